/*
 * Declares the contract between the debt bank binding screen and its presenter. Each presenter
 * request reports back through its own success and fail callback on the view. Commit results
 * arrive through the base view's refresh callbacks instead.
 */
package com.quabevo.storymer.module.debtBind.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.DebtBankInitBean

import java.io.File

interface DebtBankBindContacts {
    interface IView : BaseMvp.BaseView<Any>{
        fun onSuccessCom(file: File)
        fun onFailCom(error:String)

        fun onSuccessInit(entity: BaseResponse<DebtBankInitBean?>)
        fun onFailInit(entity: BaseResponse<DebtBankInitBean?>)

        fun onSuccessDataSource(entity: BaseResponse<Any>)
        fun onFailDataSource(entity: BaseResponse<Any>)
    }

    abstract class AbPresent : BaseMvp.RxPresenter<IView>(){
        abstract fun commit(params: Map<String,String>)

        abstract fun onCompress(file: String)

        abstract fun initDebtBank(params: HashMap<String, String>)

        abstract fun getDataSource(params: HashMap<String, String>)
    }
}
