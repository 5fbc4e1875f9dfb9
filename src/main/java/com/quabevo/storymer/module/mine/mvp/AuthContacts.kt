/*
 * Declares the view callbacks and presenter operations for compressing an image and sending an
 * authentication request; results reach the attached IView.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.mvp.BaseMvp
import java.io.File

interface AuthContacts{
    interface IView:BaseMvp.BaseView<Any>{
        fun onSuccessCom(file: File, isFont: Boolean)
        fun onFailCom(error: String)
    }
    abstract class AbPresent:BaseMvp.RxPresenter<IView>(){
        abstract fun onCompress(file: String, isFont: Boolean)
        abstract fun auth(params: HashMap<String, String>)
    }
}
