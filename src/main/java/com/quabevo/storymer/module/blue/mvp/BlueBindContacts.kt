/*
 * Pairs a view that receives a List of TerminalSnBean with a presenter whose getBindInfo requests
 * that list from string parameters.
 */
package com.quabevo.storymer.module.blue.mvp

import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.TerminalSnBean

interface BlueBindContacts {
    interface IView : BaseMvp.BaseView<List<TerminalSnBean>> {
    }

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        abstract fun getBindInfo(params: HashMap<String, String>)

    }
}
