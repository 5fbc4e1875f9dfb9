/*
 * Provides ServiceFeedBackPresenter through one shared, stateless factory. Both get and
 * newServiceFeedBackPresenter call the no-argument constructor, so every request yields a separate
 * presenter and none is cached.
 */
package com.quabevo.storymer.module.serviceCenter.mvp;

import dagger.internal.Factory;

public final class ServiceFeedBackPresenter_Factory implements Factory<ServiceFeedBackPresenter> {
  private static final ServiceFeedBackPresenter_Factory INSTANCE = new ServiceFeedBackPresenter_Factory();

  @Override
  public ServiceFeedBackPresenter get() {
    return new ServiceFeedBackPresenter();
  }

  public static ServiceFeedBackPresenter_Factory create() {
    return INSTANCE;
  }

  public static ServiceFeedBackPresenter newServiceFeedBackPresenter() {
    return new ServiceFeedBackPresenter();
  }
}
