/*
 * Dagger members injector for LoginActivity that fills two fields: the inherited presenter, set
 * through SunBaseActivity's injector, and the activity's own cacheManager field. injectMembers
 * fetches one value from each provider and assigns them in that order.
 */
package com.quabevo.storymer.module.login.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.login.mvp.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so that field cannot be made private. The static
   * form lets other injectors reuse this assignment.
   */
  public static void injectCacheManager(LoginActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
