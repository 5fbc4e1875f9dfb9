/*
 * Supplies a LoginBaseActivity with its presenter: the injector keeps a Provider and, each time
 * injectMembers runs, asks it for a LoginPresenter and hands it to the SunBaseActivity helper that
 * sets the presenter field.
 */
package com.quabevo.storymer.module.login.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.login.mvp.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBaseActivity_MembersInjector
    implements MembersInjector<LoginBaseActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginBaseActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginBaseActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginBaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginBaseActivity instance) {
    // A new get() runs on every call, so whether activities share one presenter depends on the
    // provider's scope.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
