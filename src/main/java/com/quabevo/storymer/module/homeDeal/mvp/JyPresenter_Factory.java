/*
 * Dagger factory for JyPresenter. create returns the one shared INSTANCE, and every get or
 * newJyPresenter call builds a new presenter.
 */
package com.quabevo.storymer.module.homeDeal.mvp;

import dagger.internal.Factory;

public final class JyPresenter_Factory implements Factory<JyPresenter> {
  private static final JyPresenter_Factory INSTANCE = new JyPresenter_Factory();

  @Override
  public JyPresenter get() {
    return new JyPresenter();
  }

  public static JyPresenter_Factory create() {
    return INSTANCE;
  }

  public static JyPresenter newJyPresenter() {
    return new JyPresenter();
  }
}
