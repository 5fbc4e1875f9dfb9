/*
 * Dagger members injector for SetActivity. injectMembers takes a MinePresenter and a CacheManager
 * from their providers, injects the presenter through SunBaseActivity's shared injector, and then
 * sets the cacheManager field directly.
 */
package com.quabevo.storymer.module.mine.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.mine.mvp.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SetActivity_MembersInjector(Provider<MinePresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<SetActivity> create(Provider<MinePresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SetActivity_MembersInjector(mPresenterProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the presenter injection, so both fields are set once injectMembers returns.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Static helper that writes the package-visible field; other generated code can call it without
   * an injector instance.
   */
  public static void injectCacheManager(SetActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
