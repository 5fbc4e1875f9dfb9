/*
 * Contract whose view takes untyped Any results and whose presenter exposes bindSn with string
 * parameters.
 */
package com.quabevo.storymer.module.blue.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

interface BlueToBindContacts {
    interface IView : BaseMvp.BaseView<Any>

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        abstract fun bindSn(params: HashMap<String, String>)
    }
}
