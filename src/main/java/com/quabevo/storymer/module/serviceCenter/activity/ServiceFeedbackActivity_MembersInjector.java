/*
 * Sets the presenter on a ServiceFeedbackActivity. The Provider given at construction is kept, and
 * each injectMembers call takes one ServiceFeedBackPresenter from it and hands it to the
 * base-activity injector.
 */
package com.quabevo.storymer.module.serviceCenter.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceFeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFeedbackActivity_MembersInjector implements MembersInjector<ServiceFeedbackActivity> {
  private final Provider<ServiceFeedBackPresenter> mPresenterProvider;

  public ServiceFeedbackActivity_MembersInjector(Provider<ServiceFeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceFeedbackActivity> create(
      Provider<ServiceFeedBackPresenter> mPresenterProvider) {
    return new ServiceFeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceFeedbackActivity instance) {
    // Because the presenter is fetched at injection time, the activity keeps the instance the
    // Provider returns for this particular call.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
