/*
 * Supplies a BlueSlotFragment with a BluePresenter via Dagger's MembersInjector. Each
 * injectMembers call reads the stored Provider and passes the presenter to the fragment base
 * injector's static setter, which writes the field.
 */
package com.quabevo.storymer.module.blue.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.blue.mvp.BluePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlueSlotFragment_MembersInjector implements MembersInjector<BlueSlotFragment> {
  private final Provider<BluePresenter> mPresenterProvider;

  public BlueSlotFragment_MembersInjector(Provider<BluePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlueSlotFragment> create(
      Provider<BluePresenter> mPresenterProvider) {
    return new BlueSlotFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlueSlotFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
