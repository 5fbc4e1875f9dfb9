/*
 * Dagger member injector for RegisterTwoFragment. It holds a RegisterPresenter provider, and
 * injectMembers assigns the provided presenter to the mPresenter field through the base fragment's
 * injector.
 */
package com.quabevo.storymer.module.login.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.login.mvp.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterTwoFragment_MembersInjector implements MembersInjector<RegisterTwoFragment> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterTwoFragment_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that wraps the provider without calling it.
   */
  public static MembersInjector<RegisterTwoFragment> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterTwoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterTwoFragment instance) {
    // Calls the provider on every injection. Whether that yields a new presenter depends on the
    // provider.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
