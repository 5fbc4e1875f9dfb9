/*
 * Dagger members injector for ForgetOneFragment. It holds a ForgetPresenter provider and, on each
 * injectMembers call, takes an instance from it and stores it in the fragment's inherited
 * presenter field through SunBaseFragment_MembersInjector.
 */
package com.quabevo.storymer.module.login.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.login.mvp.ForgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetOneFragment_MembersInjector implements MembersInjector<ForgetOneFragment> {
  private final Provider<ForgetPresenter> mPresenterProvider;

  public ForgetOneFragment_MembersInjector(Provider<ForgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetOneFragment> create(Provider<ForgetPresenter> mPresenterProvider) {
    return new ForgetOneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetOneFragment instance) {
    // The provider is asked for a presenter on every injection; its scope decides whether
    // fragments share one instance.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
