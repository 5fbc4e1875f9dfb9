/*
 * Creates ServiceHelpListPresenter, the type both help-list activity injectors request. Calls to
 * get or newServiceHelpListPresenter return a new object each time, while create always returns
 * the same stateless factory.
 */
package com.quabevo.storymer.module.serviceCenter.mvp;

import dagger.internal.Factory;

public final class ServiceHelpListPresenter_Factory implements Factory<ServiceHelpListPresenter> {
  private static final ServiceHelpListPresenter_Factory INSTANCE = new ServiceHelpListPresenter_Factory();

  @Override
  public ServiceHelpListPresenter get() {
    return new ServiceHelpListPresenter();
  }

  public static ServiceHelpListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ServiceHelpListPresenter newServiceHelpListPresenter() {
    return new ServiceHelpListPresenter();
  }
}
