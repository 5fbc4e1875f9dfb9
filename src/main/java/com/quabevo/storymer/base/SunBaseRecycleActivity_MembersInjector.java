/*
 * Dagger member injector for SunBaseRecycleActivity that fills only the presenter. injectMembers
 * takes a new presenter from the provider for each instance and assigns it through
 * SunBaseActivity_MembersInjector.injectMPresenter, reusing the parent class's injector. The
 * adapter and item type parameters play no part in injection.
 */
package com.quabevo.storymer.base;

import cn.renneno.sbaselib.mvp.BaseMvp;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SunBaseRecycleActivity_MembersInjector<P extends BaseMvp.RxPresenter, T2 extends BaseQuickAdapter, T3> implements MembersInjector<SunBaseRecycleActivity<P, T2, T3>> {
  private final Provider<P> mPresenterProvider;

  public SunBaseRecycleActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BaseMvp.RxPresenter, T2 extends BaseQuickAdapter, T3> MembersInjector<SunBaseRecycleActivity<P, T2, T3>> create(
      Provider<P> mPresenterProvider) {
    return new SunBaseRecycleActivity_MembersInjector<P, T2, T3>(mPresenterProvider);
  }

  @Override
  public void injectMembers(SunBaseRecycleActivity<P, T2, T3> instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
