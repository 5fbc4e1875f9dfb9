/*
 * Supplies BankListPresenter objects that need no dependencies. create hands out one static
 * factory shared by all callers, while get and newBankListPresenter construct a new presenter on
 * each call.
 */
package com.quabevo.storymer.module.bank.mvp;

import dagger.internal.Factory;

public final class BankListPresenter_Factory implements Factory<BankListPresenter> {
  private static final BankListPresenter_Factory INSTANCE = new BankListPresenter_Factory();

  @Override
  public BankListPresenter get() {
    return new BankListPresenter();
  }

  public static BankListPresenter_Factory create() {
    return INSTANCE;
  }

  public static BankListPresenter newBankListPresenter() {
    return new BankListPresenter();
  }
}
