/*
 * Adapts ActivityModule.provideDebtTsPresenter to the Factory interface. Get forwards to the
 * static proxy, which calls the module method each time, so every request yields a fresh
 * DebtTsPresenter built on the module's Activity, and a null result is refused.
 */
package com.quabevo.storymer.dragger.module;

import com.quabevo.storymer.module.debtBind.mvp.DebtTsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideDebtTsPresenterFactory
    implements Factory<DebtTsPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideDebtTsPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DebtTsPresenter get() {
    return proxyProvideDebtTsPresenter(module);
  }

  /**
   * Static equivalent of the constructor; it only stores the module, and nothing is built until
   * get.
   */
  public static ActivityModule_ProvideDebtTsPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDebtTsPresenterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideDebtTsPresenter()}. */
  public static DebtTsPresenter proxyProvideDebtTsPresenter(ActivityModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDebtTsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
