/*
 * Dagger members injector for MyLimitActivity. It gives the activity a LimitPresenter through
 * SunBaseActivity's shared presenter injector.
 */
package com.quabevo.storymer.module.mine.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.mine.mvp.LimitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLimitActivity_MembersInjector implements MembersInjector<MyLimitActivity> {
  private final Provider<LimitPresenter> mPresenterProvider;

  public MyLimitActivity_MembersInjector(Provider<LimitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyLimitActivity> create(
      Provider<LimitPresenter> mPresenterProvider) {
    return new MyLimitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyLimitActivity instance) {
    // Asks the provider again on each injection.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
