/*
 * Injects a MinePresenter and a CacheManager into a MineChildFragment for Dagger. injectMembers
 * pulls one value from each provider. It sets the presenter through the base fragment injector and
 * then the cache manager through injectCacheManager, in that order.
 */
package com.quabevo.storymer.module.mine.fragment.child;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.mine.mvp.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineChildFragment_MembersInjector implements MembersInjector<MineChildFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MineChildFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<MineChildFragment> create(
      Provider<MinePresenter> mPresenterProvider, Provider<CacheManager> cacheManagerProvider) {
    return new MineChildFragment_MembersInjector(mPresenterProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(MineChildFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Writes the field directly, so cacheManager on MineChildFragment cannot be private. This static
   * form also lets callers set the field without a provider.
   */
  public static void injectCacheManager(MineChildFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
