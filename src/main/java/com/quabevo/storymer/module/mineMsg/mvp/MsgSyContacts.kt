/*
 * Declares a paged view and presenter pair for MsgJsBean lists, with refresh through request and
 * further pages through loadMore.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.MsgJsBean

import java.util.HashMap

interface MsgSyContacts {
    interface IView : BaseMvp.BaseLoadView<List<MsgJsBean>>

    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {
        abstract fun request(params: HashMap<String, String>)
        abstract fun loadMore(params: HashMap<String, String>)
    }
}
