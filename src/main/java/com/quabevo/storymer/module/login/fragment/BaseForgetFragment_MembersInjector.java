/*
 * Dagger members injector for BaseForgetFragment. It holds a ForgetPresenter provider and, on each
 * injectMembers call, takes an instance from it and stores it in the fragment's inherited
 * presenter field through SunBaseFragment_MembersInjector.
 */
package com.quabevo.storymer.module.login.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.login.mvp.ForgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseForgetFragment_MembersInjector implements MembersInjector<BaseForgetFragment> {
  private final Provider<ForgetPresenter> mPresenterProvider;

  public BaseForgetFragment_MembersInjector(Provider<ForgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseForgetFragment> create(
      Provider<ForgetPresenter> mPresenterProvider) {
    return new BaseForgetFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseForgetFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
