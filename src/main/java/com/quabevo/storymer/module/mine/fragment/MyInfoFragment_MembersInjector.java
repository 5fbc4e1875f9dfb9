/*
 * Supplies a MyInfoFragment with its MInfoPresenter for Dagger. create wraps the provider, and
 * injectMembers fetches a presenter from it and passes it to the base fragment's injector, which
 * sets mPresenter.
 */
package com.quabevo.storymer.module.mine.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.mine.mvp.MInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoFragment_MembersInjector implements MembersInjector<MyInfoFragment> {
  private final Provider<MInfoPresenter> mPresenterProvider;

  public MyInfoFragment_MembersInjector(Provider<MInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInfoFragment> create(Provider<MInfoPresenter> mPresenterProvider) {
    return new MyInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInfoFragment instance) {
    // The provider is asked on every call, so injecting a second fragment may yield a different
    // presenter.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
