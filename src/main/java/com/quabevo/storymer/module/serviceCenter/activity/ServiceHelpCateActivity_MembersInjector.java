/*
 * Gives a ServiceHelpCateActivity its presenter. The constructor keeps a Provider of
 * ServiceHelpCatePresenter, and injectMembers draws one presenter from it and hands it to the
 * base-activity injector, which assigns the field.
 */
package com.quabevo.storymer.module.serviceCenter.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpCatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceHelpCateActivity_MembersInjector implements MembersInjector<ServiceHelpCateActivity> {
  private final Provider<ServiceHelpCatePresenter> mPresenterProvider;

  public ServiceHelpCateActivity_MembersInjector(
      Provider<ServiceHelpCatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceHelpCateActivity> create(
      Provider<ServiceHelpCatePresenter> mPresenterProvider) {
    return new ServiceHelpCateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceHelpCateActivity instance) {
    // Each injection draws a value from the Provider instead of reusing one held here; this
    // injector stores nothing but the Provider.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
