/*
 * Submits a scan-pay deal by turning the params map into a request body and posting it to
 * commitDealCode. The reply goes to the attached view: onRefreshSuccess when isSuccess holds,
 * onRefreshFail otherwise.
 */
package com.quabevo.storymer.module.scanPay.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.ScanCodeBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.util.HashMap

import javax.inject.Inject

class ScanPayPresenter @Inject constructor():ScanPayContacts.AbPresent() {
    override fun payDeal(params: HashMap<String, String>) {
        val observable = ApiServiceManager.createApiRequestService().commitDealCode(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(observable,object:ServerResponseCallBack<BaseResponse<ScanCodeBean>>(){
            override fun onSuccess(entity: BaseResponse<ScanCodeBean>) {
                // Nothing is delivered once the view is gone.
                if (mView!=null){
                    if (entity.isSuccess){
                        mView?.onRefreshSuccess(entity)
                    }else{
                        mView?.onRefreshFail(entity)
                    }
                }
            }

            override fun onFailure(msg: String) {
                if (mView!=null){
                    // A network failure has no server response, so one holding only the error
                    // message is passed to onRefreshFail.
                    val baseResponse = BaseResponse<ScanCodeBean>()
                    baseResponse.msg=msg
                    mView?.onRefreshFail(baseResponse)
                }
            }
        })
    }
}
