/*
 * Produces RatePresenter objects for Dagger. The dependency-free factory is shared through
 * INSTANCE, and each get or newRatePresenter call yields a new RatePresenter.
 */
package com.quabevo.storymer.module.mine.mvp;

import dagger.internal.Factory;

public final class RatePresenter_Factory implements Factory<RatePresenter> {
  private static final RatePresenter_Factory INSTANCE = new RatePresenter_Factory();

  @Override
  public RatePresenter get() {
    return new RatePresenter();
  }

  public static RatePresenter_Factory create() {
    return INSTANCE;
  }

  public static RatePresenter newRatePresenter() {
    return new RatePresenter();
  }
}
