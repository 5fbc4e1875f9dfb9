/*
 * Defines the slot card MVP contract: a view that receives MineRateBean and a presenter taking
 * string request parameters.
 */
package com.quabevo.storymer.module.solt.mvp

import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.MineRateBean

interface SlotCardContacts  {
    interface IView:BaseMvp.BaseView<MineRateBean>{

    }
    abstract class AbPresent :BaseMvp.RxPresenter<IView>(){
       abstract fun getSlotCardInit(params:HashMap<String, String>)
    }
}
