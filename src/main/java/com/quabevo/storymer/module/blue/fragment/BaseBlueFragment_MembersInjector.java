/*
 * Supplies BaseBlueFragment with a BluePresenter through Dagger's MembersInjector. The Provider is
 * asked on every injectMembers call, and the fragment base injector's static setter stores the
 * presenter, so the field stays unset until injection runs.
 */
package com.quabevo.storymer.module.blue.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.blue.mvp.BluePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBlueFragment_MembersInjector implements MembersInjector<BaseBlueFragment> {
  private final Provider<BluePresenter> mPresenterProvider;

  public BaseBlueFragment_MembersInjector(Provider<BluePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseBlueFragment> create(
      Provider<BluePresenter> mPresenterProvider) {
    return new BaseBlueFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseBlueFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
