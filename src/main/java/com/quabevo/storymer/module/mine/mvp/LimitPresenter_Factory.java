/*
 * Creates LimitPresenter objects for Dagger. With no dependencies, one shared factory INSTANCE
 * serves every caller, while get builds a new presenter each time.
 */
package com.quabevo.storymer.module.mine.mvp;

import dagger.internal.Factory;

public final class LimitPresenter_Factory implements Factory<LimitPresenter> {
  private static final LimitPresenter_Factory INSTANCE = new LimitPresenter_Factory();

  @Override
  public LimitPresenter get() {
    return new LimitPresenter();
  }

  public static LimitPresenter_Factory create() {
    return INSTANCE;
  }

  public static LimitPresenter newLimitPresenter() {
    return new LimitPresenter();
  }
}
