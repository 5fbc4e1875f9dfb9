/*
 * Dagger injector for DebtTsBankBindActivity. Each injectMembers call takes a fresh get() from the
 * DebtTsPresenter provider and from the CacheManager provider and writes the results into the
 * activity. Whether those are shared instances depends on the providers, not on this class.
 */
package com.quabevo.storymer.module.debtBind.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.debtBind.mvp.DebtTsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebtTsBankBindActivity_MembersInjector implements MembersInjector<DebtTsBankBindActivity> {
  private final Provider<DebtTsPresenter> mPresenterProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public DebtTsBankBindActivity_MembersInjector(Provider<DebtTsPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<DebtTsBankBindActivity> create(
      Provider<DebtTsPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new DebtTsBankBindActivity_MembersInjector(mPresenterProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(DebtTsBankBindActivity instance) {
    // The presenter lands in the field declared by the base activity, via that class's static
    // injector. The cache manager goes into this activity's own field through injectCacheManager.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(DebtTsBankBindActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
