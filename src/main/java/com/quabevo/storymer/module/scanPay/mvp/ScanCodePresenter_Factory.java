/*
 * Supplies ScanCodePresenter objects through one shared factory object; get and
 * newScanCodePresenter each call the no-argument constructor, so every request yields a fresh
 * presenter and nothing is cached.
 */
package com.quabevo.storymer.module.scanPay.mvp;

import dagger.internal.Factory;

public final class ScanCodePresenter_Factory implements Factory<ScanCodePresenter> {
  private static final ScanCodePresenter_Factory INSTANCE = new ScanCodePresenter_Factory();

  @Override
  public ScanCodePresenter get() {
    return new ScanCodePresenter();
  }

  public static ScanCodePresenter_Factory create() {
    return INSTANCE;
  }

  public static ScanCodePresenter newScanCodePresenter() {
    return new ScanCodePresenter();
  }
}
