/*
 * Dagger members injector for IntegralListFragment. It keeps a Provider of IntegralListPresenter,
 * and injectMembers fetches one and gives it to SunBaseFragment's static injector, which writes it
 * into the base-class mPresenter field.
 */
package com.quabevo.storymer.module.integral.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.integral.mvp.IntegralListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralListFragment_MembersInjector implements MembersInjector<IntegralListFragment> {
  private final Provider<IntegralListPresenter> mPresenterProvider;

  public IntegralListFragment_MembersInjector(Provider<IntegralListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralListFragment> create(
      Provider<IntegralListPresenter> mPresenterProvider) {
    return new IntegralListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralListFragment instance) {
    // get runs on each call, so every injected fragment receives whatever the provider returns at
    // that moment.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
