/*
 * Dagger factory for MinePresenter with no inputs: create returns the static INSTANCE, and get or
 * newMinePresenter each return a newly constructed presenter.
 */
package com.quabevo.storymer.module.mine.mvp;

import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private static final MinePresenter_Factory INSTANCE = new MinePresenter_Factory();

  @Override
  public MinePresenter get() {
    return new MinePresenter();
  }

  public static MinePresenter_Factory create() {
    return INSTANCE;
  }

  public static MinePresenter newMinePresenter() {
    return new MinePresenter();
  }
}
