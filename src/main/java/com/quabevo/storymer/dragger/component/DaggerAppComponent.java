/*
 * Builds the application-level graph from one AppModule. initialize wraps the module's App and
 * CacheManager factories in DoubleCheck, so each provider method runs at most once per component,
 * and getContext and getCacheManager return those same instances on every later call.
 * DaggerActivityComponent reaches the CacheManager through getCacheManager.
 */
package com.quabevo.storymer.dragger.component;

import com.quabevo.storymer.App;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.dragger.module.AppModule;
import com.quabevo.storymer.dragger.module.AppModule_ProvideApplicationContextFactory;
import com.quabevo.storymer.dragger.module.AppModule_ProvideCacheManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private DaggerAppComponent(AppModule appModule) {
    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModule) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModule));
    this.provideCacheManagerProvider =
        DoubleCheck.provider(AppModule_ProvideCacheManagerFactory.create(appModule));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public CacheManager getCacheManager() {
    return provideCacheManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule(...) was never called. A null passed to appModule
     * fails earlier with a NullPointerException.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
