/*
 * Dagger members injector for ForgetTwoFragment. Each injectMembers call takes a ForgetPresenter
 * from the provider and stores it as the fragment's mPresenter through the base-fragment injector.
 */
package com.quabevo.storymer.module.login.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.login.mvp.ForgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetTwoFragment_MembersInjector implements MembersInjector<ForgetTwoFragment> {
  private final Provider<ForgetPresenter> mPresenterProvider;

  public ForgetTwoFragment_MembersInjector(Provider<ForgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetTwoFragment> create(
      Provider<ForgetPresenter> mPresenterProvider) {
    return new ForgetTwoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetTwoFragment instance) {
    // Provider.get() is called once per injection, so the provider's scope decides whether
    // fragments share one presenter instance.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
