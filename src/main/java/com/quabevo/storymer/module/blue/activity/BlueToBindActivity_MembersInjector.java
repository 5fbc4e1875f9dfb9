/*
 * Hands a BlueToBindActivity its BlueToBindPresenter via Dagger's MembersInjector. Resolution is
 * deferred to injectMembers, which pulls from the Provider and passes the result to the activity
 * base injector's static setter; create is a static shortcut for the constructor.
 */
package com.quabevo.storymer.module.blue.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.blue.mvp.BlueToBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlueToBindActivity_MembersInjector implements MembersInjector<BlueToBindActivity> {
  private final Provider<BlueToBindPresenter> mPresenterProvider;

  public BlueToBindActivity_MembersInjector(Provider<BlueToBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlueToBindActivity> create(
      Provider<BlueToBindPresenter> mPresenterProvider) {
    return new BlueToBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlueToBindActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
