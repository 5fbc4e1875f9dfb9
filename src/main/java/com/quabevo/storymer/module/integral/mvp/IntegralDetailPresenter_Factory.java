/*
 * Dagger factory for IntegralDetailPresenter, which has a no-argument constructor. create returns
 * one shared factory instance, while get and the static helper each build a new presenter.
 */
package com.quabevo.storymer.module.integral.mvp;

import dagger.internal.Factory;

public final class IntegralDetailPresenter_Factory implements Factory<IntegralDetailPresenter> {
  private static final IntegralDetailPresenter_Factory INSTANCE = new IntegralDetailPresenter_Factory();

  @Override
  public IntegralDetailPresenter get() {
    return new IntegralDetailPresenter();
  }

  public static IntegralDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static IntegralDetailPresenter newIntegralDetailPresenter() {
    return new IntegralDetailPresenter();
  }
}
