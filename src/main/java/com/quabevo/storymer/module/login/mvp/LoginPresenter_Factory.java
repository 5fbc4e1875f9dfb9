/*
 * Dagger factory for LoginPresenter. The shared INSTANCE returned by create builds a new presenter
 * on each get call.
 */
package com.quabevo.storymer.module.login.mvp;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

  @Override
  public LoginPresenter get() {
    return new LoginPresenter();
  }

  public static LoginPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Constructs a presenter directly, without the factory.
   */
  public static LoginPresenter newLoginPresenter() {
    return new LoginPresenter();
  }
}
