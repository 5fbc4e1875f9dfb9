/*
 * Dagger members injector for IntegralDetailActivity. It holds a presenter Provider, and
 * injectMembers takes one presenter from it and passes it to the SunBaseActivity injector, which
 * assigns the base class's mPresenter field.
 */
package com.quabevo.storymer.module.integral.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.integral.mvp.IntegralDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralDetailActivity_MembersInjector implements MembersInjector<IntegralDetailActivity> {
  private final Provider<IntegralDetailPresenter> mPresenterProvider;

  public IntegralDetailActivity_MembersInjector(
      Provider<IntegralDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralDetailActivity> create(
      Provider<IntegralDetailPresenter> mPresenterProvider) {
    return new IntegralDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralDetailActivity instance) {
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
