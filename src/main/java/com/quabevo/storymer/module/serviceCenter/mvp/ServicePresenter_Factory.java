/*
 * Builds ServicePresenter on demand; create returns one shared factory, and get or
 * newServicePresenter construct a new presenter with no arguments on every call.
 */
package com.quabevo.storymer.module.serviceCenter.mvp;

import dagger.internal.Factory;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private static final ServicePresenter_Factory INSTANCE = new ServicePresenter_Factory();

  @Override
  public ServicePresenter get() {
    return new ServicePresenter();
  }

  public static ServicePresenter_Factory create() {
    return INSTANCE;
  }

  public static ServicePresenter newServicePresenter() {
    return new ServicePresenter();
  }
}
