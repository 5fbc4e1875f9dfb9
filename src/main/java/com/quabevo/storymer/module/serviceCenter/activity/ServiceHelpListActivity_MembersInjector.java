/*
 * Supplies ServiceHelpListActivity with a ServiceHelpListPresenter. Both create and the
 * constructor only store the Provider; the presenter is requested from it when injectMembers runs
 * and is then passed to the base-activity injector.
 */
package com.quabevo.storymer.module.serviceCenter.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceHelpListActivity_MembersInjector implements MembersInjector<ServiceHelpListActivity> {
  private final Provider<ServiceHelpListPresenter> mPresenterProvider;

  public ServiceHelpListActivity_MembersInjector(
      Provider<ServiceHelpListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceHelpListActivity> create(
      Provider<ServiceHelpListPresenter> mPresenterProvider) {
    return new ServiceHelpListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceHelpListActivity instance) {
    // Whether several activities share one presenter depends entirely on the Provider passed in,
    // since this injector holds nothing else.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
