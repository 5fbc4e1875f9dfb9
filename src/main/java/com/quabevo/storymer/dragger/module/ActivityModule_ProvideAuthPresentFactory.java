/*
 * Adapts ActivityModule.provideAuthPresent to the Factory interface. Both get and the static proxy
 * call the module method on every request, so each call yields a new AuthPresenter; a null result
 * is rejected by Preconditions.checkNotNull.
 */
package com.quabevo.storymer.dragger.module;

import com.quabevo.storymer.module.mine.mvp.AuthPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAuthPresentFactory implements Factory<AuthPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideAuthPresentFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AuthPresenter get() {
    return proxyProvideAuthPresent(module);
  }

  /**
   * Static equivalent of the constructor; it only stores the module, and no presenter is built
   * until get.
   */
  public static ActivityModule_ProvideAuthPresentFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAuthPresentFactory(module);
  }

  /** Proxies {@link ActivityModule#provideAuthPresent()}. */
  public static AuthPresenter proxyProvideAuthPresent(ActivityModule instance) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideAuthPresent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
