/*
 * Dagger factory for ForgetPresenter. One shared factory instance builds a new presenter on every
 * get call.
 */
package com.quabevo.storymer.module.login.mvp;

import dagger.internal.Factory;

public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
  private static final ForgetPresenter_Factory INSTANCE = new ForgetPresenter_Factory();

  @Override
  public ForgetPresenter get() {
    return new ForgetPresenter();
  }

  public static ForgetPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a presenter directly, without going through the factory.
   */
  public static ForgetPresenter newForgetPresenter() {
    return new ForgetPresenter();
  }
}
