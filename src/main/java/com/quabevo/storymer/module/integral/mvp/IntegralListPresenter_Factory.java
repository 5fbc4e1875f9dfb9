/*
 * Dagger factory for IntegralListPresenter, which has no dependencies, so create returns a single
 * static factory. get and newIntegralListPresenter both construct a fresh presenter on every call.
 */
package com.quabevo.storymer.module.integral.mvp;

import dagger.internal.Factory;

public final class IntegralListPresenter_Factory implements Factory<IntegralListPresenter> {
  private static final IntegralListPresenter_Factory INSTANCE = new IntegralListPresenter_Factory();

  @Override
  public IntegralListPresenter get() {
    return new IntegralListPresenter();
  }

  public static IntegralListPresenter_Factory create() {
    return INSTANCE;
  }

  public static IntegralListPresenter newIntegralListPresenter() {
    return new IntegralListPresenter();
  }
}
