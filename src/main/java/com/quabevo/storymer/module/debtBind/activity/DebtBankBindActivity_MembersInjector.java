/*
 * Dagger injector for DebtBankBindActivity. injectMembers pulls a DebtBankBindPresenter and a
 * CacheManager from their providers and stores them in the activity's fields. The providers are
 * asked on every call, so whether the same objects come back depends on their scoping.
 */
package com.quabevo.storymer.module.debtBind.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.debtBind.mvp.DebtBankBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebtBankBindActivity_MembersInjector implements MembersInjector<DebtBankBindActivity> {
  private final Provider<DebtBankBindPresenter> mPresenterProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public DebtBankBindActivity_MembersInjector(Provider<DebtBankBindPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<DebtBankBindActivity> create(
      Provider<DebtBankBindPresenter> mPresenterProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new DebtBankBindActivity_MembersInjector(mPresenterProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(DebtBankBindActivity instance) {
    // The presenter field is inherited and is set through the base class's helper. The cache
    // manager field belongs to this activity and is set by the static method below.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(DebtBankBindActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
