/*
 * Adapts ActivityModule.provideDebtBankBindPresent to the Factory interface. Get forwards to the
 * static proxy, which calls the module method each time, so every request yields a fresh
 * DebtBankBindPresenter built on the module's Activity, and a null result is refused.
 */
package com.quabevo.storymer.dragger.module;

import com.quabevo.storymer.module.debtBind.mvp.DebtBankBindPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideDebtBankBindPresentFactory
    implements Factory<DebtBankBindPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideDebtBankBindPresentFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DebtBankBindPresenter get() {
    return proxyProvideDebtBankBindPresent(module);
  }

  /**
   * Static equivalent of the constructor; it only stores the module, and nothing is built until
   * get.
   */
  public static ActivityModule_ProvideDebtBankBindPresentFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDebtBankBindPresentFactory(module);
  }

  /** Proxies {@link ActivityModule#provideDebtBankBindPresent()}. */
  public static DebtBankBindPresenter proxyProvideDebtBankBindPresent(ActivityModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDebtBankBindPresent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
