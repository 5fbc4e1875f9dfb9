/*
 * Contract for loading the user's MyInfoBean; getBaseInfo reports through the base view's refresh
 * callbacks.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.MyInfoBean

interface MInfoContacts{
    interface IView:BaseMvp.BaseView<MyInfoBean>{

    }
    abstract class AbPresent:BaseMvp.RxPresenter<IView>(){
        abstract fun getBaseInfo(params: HashMap<String,String>)
    }
}
