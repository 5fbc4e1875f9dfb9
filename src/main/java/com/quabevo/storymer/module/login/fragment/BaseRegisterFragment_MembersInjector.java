/*
 * Dagger members injector for BaseRegisterFragment. It holds a RegisterPresenter provider and, on
 * each injectMembers call, takes an instance from it and stores it in the fragment's inherited
 * presenter field through SunBaseFragment_MembersInjector.
 */
package com.quabevo.storymer.module.login.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.login.mvp.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRegisterFragment_MembersInjector implements MembersInjector<BaseRegisterFragment> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public BaseRegisterFragment_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseRegisterFragment> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new BaseRegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseRegisterFragment instance) {
    // A fresh get() on every injection; whether instances are shared is decided by the provider's
    // scope.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
