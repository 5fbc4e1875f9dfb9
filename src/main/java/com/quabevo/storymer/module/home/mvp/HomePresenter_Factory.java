/*
 * Dagger factory for HomePresenter. create returns the one shared INSTANCE, while get and
 * newHomePresenter both build a new presenter on every call.
 */
package com.quabevo.storymer.module.home.mvp;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();

  @Override
  public HomePresenter get() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return INSTANCE;
  }

  public static HomePresenter newHomePresenter() {
    return new HomePresenter();
  }
}
