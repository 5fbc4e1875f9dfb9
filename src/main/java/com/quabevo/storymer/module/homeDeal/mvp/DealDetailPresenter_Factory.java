/*
 * Dagger factory for DealDetailPresenter. create hands out the single shared INSTANCE, and get or
 * newDealDetailPresenter makes a new presenter each time.
 */
package com.quabevo.storymer.module.homeDeal.mvp;

import dagger.internal.Factory;

public final class DealDetailPresenter_Factory implements Factory<DealDetailPresenter> {
  private static final DealDetailPresenter_Factory INSTANCE = new DealDetailPresenter_Factory();

  @Override
  public DealDetailPresenter get() {
    return new DealDetailPresenter();
  }

  public static DealDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static DealDetailPresenter newDealDetailPresenter() {
    return new DealDetailPresenter();
  }
}
