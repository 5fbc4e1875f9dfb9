/*
 * Dagger members injector for ForgetThreeFragment. Each injectMembers call takes a ForgetPresenter
 * from the provider and stores it as the fragment's mPresenter through the base-fragment injector.
 */
package com.quabevo.storymer.module.login.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.login.mvp.ForgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetThreeFragment_MembersInjector implements MembersInjector<ForgetThreeFragment> {
  private final Provider<ForgetPresenter> mPresenterProvider;

  public ForgetThreeFragment_MembersInjector(Provider<ForgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetThreeFragment> create(
      Provider<ForgetPresenter> mPresenterProvider) {
    return new ForgetThreeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetThreeFragment instance) {
    // Provider.get() is called once per injection, so the provider's scope decides whether
    // fragments share one presenter instance.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
