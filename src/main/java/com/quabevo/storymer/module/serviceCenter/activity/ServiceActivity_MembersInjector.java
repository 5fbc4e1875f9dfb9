/*
 * Fills the presenter field of a ServiceActivity. The constructor stores a Provider, and
 * injectMembers takes one ServicePresenter from it and passes that presenter to the base-activity
 * injector, which assigns the field.
 */
package com.quabevo.storymer.module.serviceCenter.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.serviceCenter.mvp.ServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<ServicePresenter> mPresenterProvider;

  public ServiceActivity_MembersInjector(Provider<ServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<ServicePresenter> mPresenterProvider) {
    return new ServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    // The presenter is fetched at injection time, not in the constructor, so the activity gets
    // whatever the Provider returns when this call runs.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
