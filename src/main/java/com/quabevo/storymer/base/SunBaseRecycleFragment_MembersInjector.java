/*
 * Injects the presenter into a SunBaseRecycleFragment by taking one instance from the Provider and
 * passing it to SunBaseFragment_MembersInjector.injectMPresenter. The list type parameters T2 and
 * T3 play no part in injection.
 */
package com.quabevo.storymer.base;

import cn.renneno.sbaselib.mvp.BaseMvp;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SunBaseRecycleFragment_MembersInjector<P extends BaseMvp.RxPresenter, T2 extends BaseQuickAdapter, T3> implements MembersInjector<SunBaseRecycleFragment<P, T2, T3>> {
  private final Provider<P> mPresenterProvider;

  public SunBaseRecycleFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BaseMvp.RxPresenter, T2 extends BaseQuickAdapter, T3> MembersInjector<SunBaseRecycleFragment<P, T2, T3>> create(
      Provider<P> mPresenterProvider) {
    return new SunBaseRecycleFragment_MembersInjector<P, T2, T3>(mPresenterProvider);
  }

  @Override
  public void injectMembers(SunBaseRecycleFragment<P, T2, T3> instance) {
    // get() runs on each injectMembers call, so whether fragments share a presenter depends on the
    // provider's scope.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
