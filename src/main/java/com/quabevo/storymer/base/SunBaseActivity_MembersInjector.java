/*
 * Injector for SunBaseActivity: it holds a Provider for the presenter type, and on injectMembers
 * it takes one presenter from the Provider and writes it straight into the public mPresenter
 * field.
 */
package com.quabevo.storymer.base;

import cn.renneno.sbaselib.mvp.BaseMvp;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SunBaseActivity_MembersInjector<P extends BaseMvp.RxPresenter> implements MembersInjector<SunBaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public SunBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BaseMvp.RxPresenter> MembersInjector<SunBaseActivity<P>> create(Provider<P> mPresenterProvider) {
        return new SunBaseActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(SunBaseActivity<P> instance) {
        // get is called once per injected activity; whether it returns a new or a shared presenter
        // depends on how the provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends BaseMvp.RxPresenter> void injectMPresenter(SunBaseActivity<P> instance,
                                                                        P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
