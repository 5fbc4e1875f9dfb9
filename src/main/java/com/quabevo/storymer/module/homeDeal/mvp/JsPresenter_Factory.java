/*
 * Dagger factory for JsPresenter. create returns the one shared INSTANCE, and every get or
 * newJsPresenter call builds a new presenter.
 */
package com.quabevo.storymer.module.homeDeal.mvp;

import dagger.internal.Factory;

public final class JsPresenter_Factory implements Factory<JsPresenter> {
  private static final JsPresenter_Factory INSTANCE = new JsPresenter_Factory();

  @Override
  public JsPresenter get() {
    return new JsPresenter();
  }

  public static JsPresenter_Factory create() {
    return INSTANCE;
  }

  public static JsPresenter newJsPresenter() {
    return new JsPresenter();
  }
}
