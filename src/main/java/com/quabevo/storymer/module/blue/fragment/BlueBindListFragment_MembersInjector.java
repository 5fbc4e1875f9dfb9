/*
 * Gives a BlueBindListFragment its BlueBindPresenter through Dagger's MembersInjector. The held
 * Provider is only consulted inside injectMembers, which forwards the presenter to the fragment
 * base injector's static setter, so the field stays unset until injection runs.
 */
package com.quabevo.storymer.module.blue.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.blue.mvp.BlueBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlueBindListFragment_MembersInjector implements MembersInjector<BlueBindListFragment> {
  private final Provider<BlueBindPresenter> mPresenterProvider;

  public BlueBindListFragment_MembersInjector(Provider<BlueBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlueBindListFragment> create(
      Provider<BlueBindPresenter> mPresenterProvider) {
    return new BlueBindListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlueBindListFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
