/*
 * Defines the splash screen's MVP contract: a presenter that fetches data from a parameter map,
 * and a view that receives SplashBean results.
 */
package com.quabevo.storymer.module.splash.mvp

import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.SplashBean
import java.util.HashMap

interface SplashContacts {
    abstract class AbPresent: BaseMvp.RxPresenter<IView>(){
        abstract fun getData(params: HashMap<String,String?>)
    }
    interface IView : BaseMvp.BaseView<SplashBean>
}
