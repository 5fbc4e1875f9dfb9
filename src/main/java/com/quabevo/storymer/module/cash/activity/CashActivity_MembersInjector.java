/*
 * Injects a CashPresenter into a CashActivity through the base activity's injection helper, so the
 * presenter lands wherever SunBaseActivity_MembersInjector puts it.
 */
package com.quabevo.storymer.module.cash.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.cash.mvp.CashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashActivity_MembersInjector implements MembersInjector<CashActivity> {
  private final Provider<CashPresenter> mPresenterProvider;

  public CashActivity_MembersInjector(Provider<CashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashActivity> create(
      Provider<CashPresenter> mPresenterProvider) {
    return new CashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashActivity instance) {
    // The provider is asked on every injection, so whether activities share a presenter depends on
    // the provider's scope, not on this class.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
