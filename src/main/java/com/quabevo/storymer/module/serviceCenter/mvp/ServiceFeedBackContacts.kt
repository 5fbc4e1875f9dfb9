/*
 * Pairs a feedback view that expects an untyped reply body with a presenter that takes form
 * parameters.
 */
package com.quabevo.storymer.module.serviceCenter.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

interface ServiceFeedBackContacts{

    interface IView :BaseMvp.BaseView<Any> {
    }

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        abstract fun request(params: HashMap<String, String>)
    }
}
