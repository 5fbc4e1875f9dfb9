/*
 * Hands out one shared factory for ScanPayPresenter; both get and the static newScanPayPresenter
 * build a new presenter on each call, and the factory keeps no state between calls.
 */
package com.quabevo.storymer.module.scanPay.mvp;

import dagger.internal.Factory;

public final class ScanPayPresenter_Factory implements Factory<ScanPayPresenter> {
  private static final ScanPayPresenter_Factory INSTANCE = new ScanPayPresenter_Factory();

  @Override
  public ScanPayPresenter get() {
    return new ScanPayPresenter();
  }

  public static ScanPayPresenter_Factory create() {
    return INSTANCE;
  }

  public static ScanPayPresenter newScanPayPresenter() {
    return new ScanPayPresenter();
  }
}
