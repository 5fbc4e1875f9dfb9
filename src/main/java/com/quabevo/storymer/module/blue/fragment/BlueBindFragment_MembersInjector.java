/*
 * Injects the BluePresenter into a BlueBindFragment under Dagger's MembersInjector contract. Each
 * injectMembers call takes a presenter from the held Provider and passes it to the fragment base
 * injector's static setter; create wraps the constructor for callers that prefer a factory method.
 */
package com.quabevo.storymer.module.blue.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.blue.mvp.BluePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlueBindFragment_MembersInjector implements MembersInjector<BlueBindFragment> {
  private final Provider<BluePresenter> mPresenterProvider;

  public BlueBindFragment_MembersInjector(Provider<BluePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlueBindFragment> create(
      Provider<BluePresenter> mPresenterProvider) {
    return new BlueBindFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlueBindFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
