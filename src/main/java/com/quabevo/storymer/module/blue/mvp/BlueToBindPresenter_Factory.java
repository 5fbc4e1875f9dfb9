/*
 * Dagger factory for BlueToBindPresenter, whose constructor takes no arguments, so one shared
 * factory is enough and each get() or newBlueToBindPresenter() call returns a separate, uncached
 * presenter.
 */
package com.quabevo.storymer.module.blue.mvp;

import dagger.internal.Factory;

public final class BlueToBindPresenter_Factory implements Factory<BlueToBindPresenter> {
  private static final BlueToBindPresenter_Factory INSTANCE = new BlueToBindPresenter_Factory();

  @Override
  public BlueToBindPresenter get() {
    return new BlueToBindPresenter();
  }

  public static BlueToBindPresenter_Factory create() {
    return INSTANCE;
  }

  public static BlueToBindPresenter newBlueToBindPresenter() {
    return new BlueToBindPresenter();
  }
}
