/*
 * Builds AuthPresenter objects for Dagger, each from a Context taken from the wrapped provider at
 * the moment get runs.
 */
package com.quabevo.storymer.module.mine.mvp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final Provider<Context> contextProvider;

  public AuthPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPresenter get() {
    return new AuthPresenter(contextProvider.get());
  }

  public static AuthPresenter_Factory create(Provider<Context> contextProvider) {
    return new AuthPresenter_Factory(contextProvider);
  }

  /**
   * Static path for constructing an AuthPresenter when a Context is already in hand, without going
   * through a provider.
   */
  public static AuthPresenter newAuthPresenter(Context context) {
    return new AuthPresenter(context);
  }
}
