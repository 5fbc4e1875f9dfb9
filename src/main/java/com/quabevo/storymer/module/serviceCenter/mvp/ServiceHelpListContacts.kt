/*
 * Declares a paged help-list screen: the view gets refresh and load results of ServiceHelpListBean
 * plus separate resolve callbacks, and the presenter offers refresh, next page and resolve.
 */
package com.quabevo.storymer.module.serviceCenter.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.ServiceHelpListBean

interface ServiceHelpListContacts{

    interface IView : BaseMvp.BaseLoadView<ServiceHelpListBean> {
        fun onFailResolve(entity: BaseResponse<Any>)
        fun onSuccessResolve(entity: BaseResponse<Any>)
    }

    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {
        abstract fun request(params: HashMap<String, String>)
        abstract fun loadMore(params: HashMap<String, String>)
        abstract fun resolve(params: HashMap<String, String>)
    }
}
