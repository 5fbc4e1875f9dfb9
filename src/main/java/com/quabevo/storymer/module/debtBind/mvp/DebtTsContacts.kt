/*
 * Declares the view and presenter contract used by DebtTsPresenter. Data source and code requests
 * each report through their own success and fail pair, while commit results arrive through the
 * base view's refresh callbacks.
 */
package com.quabevo.storymer.module.debtBind.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.mvp.BaseMvp

interface DebtTsContacts {
    interface IView: BaseMvp.BaseView<Any>{


        fun onSuccessDataSource(entity: BaseResponse<Any>)
        fun onFailDataSource(entity: BaseResponse<Any>)

        fun onSuccessCode(enity: BaseResponse<Any>)
        fun onFailCode(enity: BaseResponse<Any>)
    }


    abstract class AbPresent : BaseMvp.RxPresenter<IView>(){
        abstract fun getDataSource(params: HashMap<String, String>)
        abstract fun getCode(params: Map<String, String>)
        abstract fun commit(params: Map<String, String>)
    }
}
