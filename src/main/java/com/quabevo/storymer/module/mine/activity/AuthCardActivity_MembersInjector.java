/*
 * Dagger members injector for AuthCardActivity. It supplies only the AuthPresenter, passing it to
 * SunBaseActivity's shared presenter injector.
 */
package com.quabevo.storymer.module.mine.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.mine.mvp.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthCardActivity_MembersInjector implements MembersInjector<AuthCardActivity> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthCardActivity_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthCardActivity> create(
      Provider<AuthPresenter> mPresenterProvider) {
    return new AuthCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthCardActivity instance) {
    // The provider is queried on every injection.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
