/*
 * Dagger injector for GuideActivity. injectMembers asks a SplashPresenter provider and a
 * CacheManager provider for an instance each time and assigns both to the activity. Reuse of
 * instances is decided by how those providers are scoped.
 */
package com.quabevo.storymer.module.splash.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.splash.mvp.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public GuideActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SplashPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new GuideActivity_MembersInjector(mPresenterProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // The presenter field comes from the base activity and is written by its static injector. The
    // cache manager is then written to this activity's field.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(GuideActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
