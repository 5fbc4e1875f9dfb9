/*
 * Supplies a LoginCodeActivity with its two injected members. It holds one Provider for the
 * presenter and one for the cache manager; injectMembers takes a value from each and writes it
 * into the activity, the presenter through the shared SunBaseActivity helper and the cache manager
 * through injectCacheManager.
 */
package com.quabevo.storymer.module.login.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.login.mvp.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCodeActivity_MembersInjector
    implements MembersInjector<LoginCodeActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public LoginCodeActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<LoginCodeActivity> create(
      Provider<LoginPresenter> mPresenterProvider, Provider<CacheManager> cacheManagerProvider) {
    return new LoginCodeActivity_MembersInjector(mPresenterProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(LoginCodeActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * A plain field write; being public and static, it can be called without an injector instance.
   */
  public static void injectCacheManager(LoginCodeActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
