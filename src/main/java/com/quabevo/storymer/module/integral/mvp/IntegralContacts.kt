/*
 * Declares the contract between a view that shows an IntegralBean and a presenter that fetches it
 * from string parameters.
 */
package com.quabevo.storymer.module.integral.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.IntegralBean

import java.util.HashMap

interface IntegralContacts {


    interface IView : BaseMvp.BaseView<IntegralBean>

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        abstract fun getIntegral(params: HashMap<String, String>)
    }
}
