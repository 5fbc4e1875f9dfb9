/*
 * Supplies MineAuthPresenter objects to Dagger. The factory takes no providers, so create hands
 * back one shared INSTANCE, yet every get call still constructs a separate presenter.
 */
package com.quabevo.storymer.module.mine.mvp;

import dagger.internal.Factory;

public final class MineAuthPresenter_Factory implements Factory<MineAuthPresenter> {
  private static final MineAuthPresenter_Factory INSTANCE = new MineAuthPresenter_Factory();

  @Override
  public MineAuthPresenter get() {
    return new MineAuthPresenter();
  }

  public static MineAuthPresenter_Factory create() {
    return INSTANCE;
  }

  public static MineAuthPresenter newMineAuthPresenter() {
    return new MineAuthPresenter();
  }
}
