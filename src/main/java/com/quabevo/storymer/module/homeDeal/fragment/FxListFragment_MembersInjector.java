/*
 * Injects FxListFragment's presenter through Dagger's MembersInjector, pulling an FxPresenter from
 * the held provider whenever injectMembers runs.
 */
package com.quabevo.storymer.module.homeDeal.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.homeDeal.mvp.FxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxListFragment_MembersInjector implements MembersInjector<FxListFragment> {
  private final Provider<FxPresenter> mPresenterProvider;

  public FxListFragment_MembersInjector(Provider<FxPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxListFragment> create(
      Provider<FxPresenter> mPresenterProvider) {
    return new FxListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxListFragment instance) {
    // The value from the provider is handed to the shared base-fragment helper, which assigns the
    // inherited presenter field.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
