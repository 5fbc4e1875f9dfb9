/*
 * Fills DealDetailActivity's presenter under Dagger's MembersInjector contract, taking a
 * DealDetailPresenter from the provider given to create or the constructor.
 */
package com.quabevo.storymer.module.homeDeal.activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.module.homeDeal.mvp.DealDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealDetailActivity_MembersInjector
    implements MembersInjector<DealDetailActivity> {
  private final Provider<DealDetailPresenter> mPresenterProvider;

  public DealDetailActivity_MembersInjector(Provider<DealDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DealDetailActivity> create(
      Provider<DealDetailPresenter> mPresenterProvider) {
    return new DealDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DealDetailActivity instance) {
    // This goes through the base-activity helper rather than the fragment one, and the provider is
    // called again for each activity injected.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
