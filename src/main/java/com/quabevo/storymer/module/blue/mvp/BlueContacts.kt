/*
 * The presenter offers three requests that take string maps. The view receives SnBindBean results
 * through the base refresh callbacks and commitDeal outcomes through onSuccessDeal and onFailDeal.
 */
package com.quabevo.storymer.module.blue.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.SnBindBean

interface BlueContacts {
    interface IView : BaseMvp.BaseView<SnBindBean> {
        fun onSuccessDeal(entity: BaseResponse<Any>)
        fun onFailDeal(entity: BaseResponse<Any>)
    }

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        abstract fun bindPos(params: HashMap<String, String>)
        abstract fun posSign(params: Map<String, String>)
        abstract fun commitDeal(params: Map<String, String>)
    }
}
