/*
 * Dagger members injector for AuthActivity. injectMembers takes a MineAuthPresenter and a
 * CacheManager from their providers. The presenter goes in through SunBaseActivity's shared
 * presenter injector, and the cache manager goes straight into the activity's field. Each call to
 * injectMembers asks both providers again, so what the activity receives depends on each
 * provider's scoping.
 */
package com.quabevo.storymer.module.mine.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.mine.mvp.MineAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<MineAuthPresenter> mPresenterProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AuthActivity_MembersInjector(Provider<MineAuthPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<MineAuthPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AuthActivity_MembersInjector(mPresenterProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The presenter is injected first, then the cache manager.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Static so that other generated code can set the field without an injector instance; it writes
   * the package-visible cacheManager field directly.
   */
  public static void injectCacheManager(AuthActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
