/*
 * Injects the presenter of ServiceHelpListDetailActivity, which uses the same
 * ServiceHelpListPresenter type as the help-list screen. The stored Provider is queried in
 * injectMembers, and the result goes to the base-activity injector.
 */
package com.quabevo.storymer.module.serviceCenter.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceHelpListDetailActivity_MembersInjector implements MembersInjector<ServiceHelpListDetailActivity> {
  private final Provider<ServiceHelpListPresenter> mPresenterProvider;

  public ServiceHelpListDetailActivity_MembersInjector(
      Provider<ServiceHelpListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceHelpListDetailActivity> create(
      Provider<ServiceHelpListPresenter> mPresenterProvider) {
    return new ServiceHelpListDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceHelpListDetailActivity instance) {
    // The Provider is asked at injection time, so this screen shares a presenter with the list
    // screen only if the Provider returns a shared instance.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
