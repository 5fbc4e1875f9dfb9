/*
 * Contract for a screen that loads a LimitBean list and runs face authentication; the list arrives
 * through the base view, face results through onSuccessFace or onFailFace.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.mvp.BaseMvp
import com.quabevo.storymer.bean.LimitBean

interface LimitContacts {
    interface IView:BaseMvp.BaseView<List<LimitBean>>{
        fun onSuccessFace(entity: BaseResponse<Any>)
        fun onFailFace(entity: BaseResponse<Any>)
    }
    abstract class AbPresent:BaseMvp.RxPresenter<IView>() {
        abstract fun getLimit(params: HashMap<String,String>)
        abstract fun faceAuth(params: HashMap<String,String>)
    }
}
