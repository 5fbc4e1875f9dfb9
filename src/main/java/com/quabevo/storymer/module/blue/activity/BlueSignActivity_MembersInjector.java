/*
 * Gives a BlueSignActivity its BluePresenter through Dagger's MembersInjector. The stored Provider
 * is queried on each injectMembers call, and the activity base injector's static setter writes the
 * result, so the presenter field stays unset until injection runs.
 */
package com.quabevo.storymer.module.blue.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.blue.mvp.BluePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlueSignActivity_MembersInjector implements MembersInjector<BlueSignActivity> {
  private final Provider<BluePresenter> mPresenterProvider;

  public BlueSignActivity_MembersInjector(Provider<BluePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlueSignActivity> create(
      Provider<BluePresenter> mPresenterProvider) {
    return new BlueSignActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlueSignActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
