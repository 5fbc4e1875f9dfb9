/*
 * Dagger factory for BlueBindPresenter: create() hands out one shared, stateless factory, and both
 * get() and newBlueBindPresenter() build a fresh presenter on every call.
 */
package com.quabevo.storymer.module.blue.mvp;

import dagger.internal.Factory;

public final class BlueBindPresenter_Factory implements Factory<BlueBindPresenter> {
  private static final BlueBindPresenter_Factory INSTANCE = new BlueBindPresenter_Factory();

  @Override
  public BlueBindPresenter get() {
    return new BlueBindPresenter();
  }

  public static BlueBindPresenter_Factory create() {
    return INSTANCE;
  }

  public static BlueBindPresenter newBlueBindPresenter() {
    return new BlueBindPresenter();
  }
}
