/*
 * Injects a BankFragment's presenter via Dagger's MembersInjector. Holding only a Provider defers
 * resolution until injectMembers, where the fragment base injector's static setter stores the
 * presenter.
 */
package com.quabevo.storymer.module.bank.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.bank.mvp.BankListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankFragment_MembersInjector implements MembersInjector<BankFragment> {
  private final Provider<BankListPresenter> mPresenterProvider;

  public BankFragment_MembersInjector(Provider<BankListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BankFragment> create(
      Provider<BankListPresenter> mPresenterProvider) {
    return new BankFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BankFragment instance) {
    // get() runs per injection, so each fragment receives whatever the provider yields then.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
