/*
 * Contract for loading a DealRateBean: getRate takes the request params, and the view adds no
 * callbacks beyond its DealRateBean-typed base view.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.DealRateBean

interface RateContacts{
    interface IView:BaseMvp.BaseView<DealRateBean>{

    }
    abstract class AbPresent:BaseMvp.RxPresenter<IView>(){
        abstract fun getRate(params: HashMap<String, String>)
    }
}
