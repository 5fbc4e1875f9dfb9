/*
 * Declares the contract for the system-message list: the view receives List<MsgSystemBean> loads,
 * and the presenter must implement refresh, paging and read-marking requests.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.MsgSystemBean
import java.util.HashMap

interface MsgSystemContacts {

    interface IView : BaseMvp.BaseLoadView<List<MsgSystemBean>>

    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {

        abstract fun request(params: HashMap<String, String>)
        abstract fun loadMore(params: HashMap<String, String>)
        abstract fun setRead(params: HashMap<String, String>)
    }

}
