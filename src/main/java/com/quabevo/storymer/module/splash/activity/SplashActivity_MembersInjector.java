/*
 * Dagger injector for SplashActivity, with the same presenter type as GuideActivity. Every
 * injectMembers call fetches a SplashPresenter and a CacheManager from the providers and places
 * them in the activity's fields, so instance sharing follows the providers' scoping.
 */
package com.quabevo.storymer.module.splash.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.splash.mvp.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The inherited presenter field is filled through the base class's static helper first. The
    // activity's own cacheManager field is set next through injectCacheManager.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(SplashActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
