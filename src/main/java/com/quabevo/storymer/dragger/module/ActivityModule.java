/*
 * Supplies Activity-bound objects to the injector: the module keeps the Activity given to its
 * constructor and hands it out directly and as the constructor argument of each presenter it
 * builds.
 */
package com.quabevo.storymer.dragger.module;

import android.app.Activity;

import com.quabevo.storymer.dragger.scope.ActivityScope;
import com.quabevo.storymer.module.debtBind.mvp.DebtBankBindPresenter;
import com.quabevo.storymer.module.debtBind.mvp.DebtTsPresenter;
import com.quabevo.storymer.module.mine.mvp.AuthPresenter;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity){
        this.mActivity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity(){
        return mActivity;
    }


    /**
     * Unscoped, so every injection builds a new presenter that shares this module's Activity.
     */
    @Provides
    public AuthPresenter provideAuthPresent() {
        return new AuthPresenter(mActivity);
    }




    @Provides
    public DebtTsPresenter provideDebtTsPresenter() {
        return new DebtTsPresenter(mActivity);
    }

    @Provides
    public DebtBankBindPresenter provideDebtBankBindPresent() {
        return new DebtBankBindPresenter(mActivity);
    }

}
