/*
 * Dagger factory for FxPresenter. create returns the one shared INSTANCE, and every get or
 * newFxPresenter call builds a new presenter.
 */
package com.quabevo.storymer.module.homeDeal.mvp;

import dagger.internal.Factory;

public final class FxPresenter_Factory implements Factory<FxPresenter> {
  private static final FxPresenter_Factory INSTANCE = new FxPresenter_Factory();

  @Override
  public FxPresenter get() {
    return new FxPresenter();
  }

  public static FxPresenter_Factory create() {
    return INSTANCE;
  }

  public static FxPresenter newFxPresenter() {
    return new FxPresenter();
  }
}
