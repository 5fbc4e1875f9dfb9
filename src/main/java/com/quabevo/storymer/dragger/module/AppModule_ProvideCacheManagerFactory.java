/*
 * Adapts AppModule.provideCacheManager to the Factory interface. Each get goes through the static
 * proxy, which calls the module method again and rejects a null return through
 * Preconditions.checkNotNull.
 */
package com.quabevo.storymer.dragger.module;

import com.quabevo.storymer.database.manager.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCacheManagerFactory implements Factory<CacheManager> {
  private final AppModule module;

  public AppModule_ProvideCacheManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CacheManager get() {
    return proxyProvideCacheManager(module);
  }

  /**
   * Static equivalent of the constructor; it only stores the module until get is called.
   */
  public static AppModule_ProvideCacheManagerFactory create(AppModule module) {
    return new AppModule_ProvideCacheManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideCacheManager()}. */
  public static CacheManager proxyProvideCacheManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCacheManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
