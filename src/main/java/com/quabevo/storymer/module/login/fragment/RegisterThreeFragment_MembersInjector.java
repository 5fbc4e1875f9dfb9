/*
 * Dagger members injector for RegisterThreeFragment. Each injectMembers call takes a
 * RegisterPresenter from the provider and stores it as the fragment's mPresenter through the
 * base-fragment injector.
 */
package com.quabevo.storymer.module.login.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.login.mvp.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterThreeFragment_MembersInjector implements MembersInjector<RegisterThreeFragment> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterThreeFragment_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterThreeFragment> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterThreeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterThreeFragment instance) {
    // Provider.get() is called once per injection, so the provider's scope decides whether
    // fragments share one presenter instance.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
