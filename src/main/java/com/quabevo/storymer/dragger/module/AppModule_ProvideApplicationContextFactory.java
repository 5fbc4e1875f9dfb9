/*
 * Dagger factory that yields the App held by an AppModule. Each get() goes through the static
 * proxy, which calls provideApplicationContext again without caching.
 */
package com.quabevo.storymer.dragger.module;

import com.quabevo.storymer.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return proxyProvideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /** Proxies {@link AppModule#provideApplicationContext()}. */
  public static App proxyProvideApplicationContext(AppModule instance) {
    // checkNotNull turns a null App into an immediate NullPointerException carrying this message,
    // so injection fails at the provider rather than later.
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
