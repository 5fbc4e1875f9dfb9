/*
 * Pairs a view that receives the list of ServiceHelpBean categories with a presenter that requests
 * that list.
 */
package com.quabevo.storymer.module.serviceCenter.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.ServiceHelpBean

interface ServiceHelpCateContacts{

    interface IView : BaseMvp.BaseView<List<ServiceHelpBean>> {
    }

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        /**
         * 请求帮助分类列表
         */
        abstract fun request(params: HashMap<String, String>)
    }
}
