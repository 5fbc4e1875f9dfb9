/*
 * Serves ServiceHelpCatePresenter from a single shared factory instance. Each call to get or
 * newServiceHelpCatePresenter constructs a brand-new presenter, because the factory holds no
 * fields besides its own instance.
 */
package com.quabevo.storymer.module.serviceCenter.mvp;

import dagger.internal.Factory;

public final class ServiceHelpCatePresenter_Factory implements Factory<ServiceHelpCatePresenter> {
  private static final ServiceHelpCatePresenter_Factory INSTANCE = new ServiceHelpCatePresenter_Factory();

  @Override
  public ServiceHelpCatePresenter get() {
    return new ServiceHelpCatePresenter();
  }

  public static ServiceHelpCatePresenter_Factory create() {
    return INSTANCE;
  }

  public static ServiceHelpCatePresenter newServiceHelpCatePresenter() {
    return new ServiceHelpCatePresenter();
  }
}
