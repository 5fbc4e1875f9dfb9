/*
 * Pairs a view that receives a ServiceBean with a presenter whose request(params) fetches that
 * data.
 */
package com.quabevo.storymer.module.serviceCenter.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.ServiceBean

interface ServiceContacts{

    interface IView : BaseMvp.BaseView<ServiceBean> {
    }

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        /**
         * 请求服务中心信息
         */
        abstract fun request(params: HashMap<String, String>)
    }
}
