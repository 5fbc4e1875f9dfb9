/*
 * Contract for the deal detail screen: a view that receives one HomeDealDetailBean, and a
 * presenter offering three detail requests, each taking a string parameter map.
 */
package com.quabevo.storymer.module.homeDeal.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.HomeDealDetailBean

import java.util.HashMap

interface DealDetailContacts {

    interface IView : BaseMvp.BaseView<HomeDealDetailBean>

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {

        abstract fun getJsDetail(params: HashMap<String, String>)

        abstract fun getJyDetail(params: HashMap<String, String>)

        abstract fun getFxDetail(params: HashMap<String, String>)

    }

}
