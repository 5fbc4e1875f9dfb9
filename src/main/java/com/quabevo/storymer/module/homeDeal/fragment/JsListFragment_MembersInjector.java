/*
 * Injects JsListFragment's presenter through Dagger's MembersInjector, pulling a JsPresenter from
 * the held provider whenever injectMembers runs.
 */
package com.quabevo.storymer.module.homeDeal.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.homeDeal.mvp.JsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JsListFragment_MembersInjector implements MembersInjector<JsListFragment> {
  private final Provider<JsPresenter> mPresenterProvider;

  public JsListFragment_MembersInjector(Provider<JsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JsListFragment> create(
      Provider<JsPresenter> mPresenterProvider) {
    return new JsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JsListFragment instance) {
    // The presenter is assigned by the base-fragment helper, the same one the other list fragments
    // use, with one provider call per injection.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
