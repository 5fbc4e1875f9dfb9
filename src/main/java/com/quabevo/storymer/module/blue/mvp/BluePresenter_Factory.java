/*
 * Supplies BluePresenter objects to Dagger; create() returns the single stateless factory, while
 * get() and newBluePresenter() each construct a new presenter per call.
 */
package com.quabevo.storymer.module.blue.mvp;

import dagger.internal.Factory;

public final class BluePresenter_Factory implements Factory<BluePresenter> {
  private static final BluePresenter_Factory INSTANCE = new BluePresenter_Factory();

  @Override
  public BluePresenter get() {
    return new BluePresenter();
  }

  public static BluePresenter_Factory create() {
    return INSTANCE;
  }

  public static BluePresenter newBluePresenter() {
    return new BluePresenter();
  }
}
