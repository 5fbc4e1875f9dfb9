/*
 * Declares the detail contract: a view fed one IntegralListBean and a presenter whose getIntegral
 * fetches it from string parameters.
 */
package com.quabevo.storymer.module.integral.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.IntegralListBean

import java.util.HashMap

interface IntegralDetailContacts {

    interface IView : BaseMvp.BaseView<IntegralListBean>

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        abstract fun getIntegral(params: HashMap<String, String>)
    }
}
