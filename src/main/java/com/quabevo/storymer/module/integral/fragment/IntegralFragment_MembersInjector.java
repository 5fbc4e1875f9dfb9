/*
 * Dagger members injector for IntegralFragment. Each injectMembers call takes an IntegralPresenter
 * from the Provider and hands it to SunBaseFragment's injector, which fills the fragment's
 * inherited mPresenter field.
 */
package com.quabevo.storymer.module.integral.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.integral.mvp.IntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralFragment_MembersInjector implements MembersInjector<IntegralFragment> {
  private final Provider<IntegralPresenter> mPresenterProvider;

  public IntegralFragment_MembersInjector(Provider<IntegralPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralFragment> create(
      Provider<IntegralPresenter> mPresenterProvider) {
    return new IntegralFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralFragment instance) {
    // get runs once per injected fragment; reuse across fragments depends on the provider's scope.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
