/*
 * Dagger factory for RegisterPresenter. create() returns one shared factory instance, while get()
 * and newRegisterPresenter() build a new presenter on every call.
 */
package com.quabevo.storymer.module.login.mvp;

import dagger.internal.Factory;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  @Override
  public RegisterPresenter get() {
    return newRegisterPresenter();
  }

  public static RegisterPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterPresenter newRegisterPresenter() {
    return new RegisterPresenter();
  }

  /**
   * The holder class is loaded on the first create(), so the JVM's class initialisation creates
   * INSTANCE lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final RegisterPresenter_Factory INSTANCE = new RegisterPresenter_Factory();
  }
}
