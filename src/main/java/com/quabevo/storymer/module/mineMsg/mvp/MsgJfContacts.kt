/*
 * Declares a paged view and presenter pair for MsgJfBean lists, with refresh through request and
 * further pages through loadMore.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.MsgJfBean

import java.util.HashMap

interface MsgJfContacts {
    interface IView : BaseMvp.BaseLoadView<List<MsgJfBean>>

    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {
        abstract fun request(params: HashMap<String, String>)
        abstract fun loadMore(params: HashMap<String, String>)
    }
}
