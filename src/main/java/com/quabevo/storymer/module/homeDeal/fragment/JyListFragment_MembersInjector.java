/*
 * Injects JyListFragment's presenter through Dagger's MembersInjector, pulling a JyPresenter from
 * the held provider whenever injectMembers runs.
 */
package com.quabevo.storymer.module.homeDeal.fragment;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.module.homeDeal.mvp.JyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JyListFragment_MembersInjector implements MembersInjector<JyListFragment> {
  private final Provider<JyPresenter> mPresenterProvider;

  public JyListFragment_MembersInjector(Provider<JyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JyListFragment> create(
      Provider<JyPresenter> mPresenterProvider) {
    return new JyListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JyListFragment instance) {
    // One provider call per injection, and the field is set through SunBaseFragment's injector
    // rather than directly.
    SunBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
