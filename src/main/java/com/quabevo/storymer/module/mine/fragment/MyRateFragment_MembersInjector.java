/*
 * Injects a RatePresenter into a MyRateFragment for Dagger. The presenter comes from the wrapped
 * provider and is set through the shared base fragment injector rather than by this class.
 */
package com.quabevo.storymer.module.mine.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.mine.mvp.RatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRateFragment_MembersInjector implements MembersInjector<MyRateFragment> {
  private final Provider<RatePresenter> mPresenterProvider;

  public MyRateFragment_MembersInjector(Provider<RatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyRateFragment> create(Provider<RatePresenter> mPresenterProvider) {
    return new MyRateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyRateFragment instance) {
    // get is called once per injection, so reusing this injector keeps no presenter cached between
    // fragments.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
