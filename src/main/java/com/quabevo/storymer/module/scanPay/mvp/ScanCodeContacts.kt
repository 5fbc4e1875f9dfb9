/*
 * Defines the contract for the scan-code screen. payDeal answers through the inherited
 * onRefreshSuccess and onRefreshFail, while getResult answers through onSuccessResult or
 * onFailResult.
 */
package com.quabevo.storymer.module.scanPay.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.ScanCodeBean
import com.quabevo.storymer.bean.ScanResultBean

import java.util.HashMap

interface ScanCodeContacts {
    abstract class AbPresent:BaseMvp.RxPresenter<IView?>(){
        abstract fun payDeal(params:HashMap<String,String>)
        abstract fun getResult(params: HashMap<String,String>)
    }
    interface IView:BaseMvp.BaseView<ScanCodeBean> {
        fun onSuccessResult(entity:BaseResponse<ScanResultBean>)
        fun onFailResult(entity:BaseResponse<ScanResultBean>)

    }
}
