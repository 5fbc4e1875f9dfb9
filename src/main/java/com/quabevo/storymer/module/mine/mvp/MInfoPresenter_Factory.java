/*
 * Dagger factory for MInfoPresenter: create always returns the single static INSTANCE, and both
 * get and newMInfoPresenter construct a fresh presenter per call.
 */
package com.quabevo.storymer.module.mine.mvp;

import dagger.internal.Factory;

public final class MInfoPresenter_Factory implements Factory<MInfoPresenter> {
  private static final MInfoPresenter_Factory INSTANCE = new MInfoPresenter_Factory();

  @Override
  public MInfoPresenter get() {
    return new MInfoPresenter();
  }

  public static MInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static MInfoPresenter newMInfoPresenter() {
    return new MInfoPresenter();
  }
}
