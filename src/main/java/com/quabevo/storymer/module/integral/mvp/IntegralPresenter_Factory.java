/*
 * Dagger factory for IntegralPresenter. With no dependencies it shares one static instance through
 * create, and get or newIntegralPresenter returns a new presenter each time.
 */
package com.quabevo.storymer.module.integral.mvp;

import dagger.internal.Factory;

public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
  private static final IntegralPresenter_Factory INSTANCE = new IntegralPresenter_Factory();

  @Override
  public IntegralPresenter get() {
    return new IntegralPresenter();
  }

  public static IntegralPresenter_Factory create() {
    return INSTANCE;
  }

  public static IntegralPresenter newIntegralPresenter() {
    return new IntegralPresenter();
  }
}
