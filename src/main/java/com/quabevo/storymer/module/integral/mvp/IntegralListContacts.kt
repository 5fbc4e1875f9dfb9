/*
 * Contract for a paged list: the view receives lists of IntegralListBean, while the presenter's
 * request fetches the first page and loadMore fetches later ones.
 */
package com.quabevo.storymer.module.integral.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.IntegralListBean

import java.util.HashMap

interface IntegralListContacts {


    interface IView : BaseMvp.BaseLoadView<List<IntegralListBean>>

    abstract class AbPresent : BaseMvp.RxLoadPresenter<IView>() {
        abstract fun request(params: HashMap<String, String>)

        abstract fun loadMore(params: HashMap<String, String>)
    }
}
