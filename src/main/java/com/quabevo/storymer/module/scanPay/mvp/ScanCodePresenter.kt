/*
 * Sends two scan-code requests and passes each reply to the attached view. payDeal turns the
 * params map into a request body, posts it to commitDealCode and answers through onRefreshSuccess
 * or onRefreshFail. getResult does the same through getCodeResult and answers through
 * onSuccessResult or onFailResult. In both, a reply whose isSuccess is false goes to the fail
 * callback with the server's own response.
 */
package com.quabevo.storymer.module.scanPay.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.ScanCodeBean
import com.quabevo.storymer.bean.ScanResultBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.util.HashMap

import javax.inject.Inject

class ScanCodePresenter @Inject constructor():ScanCodeContacts.AbPresent() {
    override fun payDeal(params: HashMap<String, String>) {
        val observable = ApiServiceManager.createApiRequestService().commitDealCode(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(observable,object:ServerResponseCallBack<BaseResponse<ScanCodeBean>>(){
            override fun onSuccess(entity: BaseResponse<ScanCodeBean>) {
                // Replies that arrive after the view has been detached are dropped.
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
                    // A transport failure has no server response, so an empty one carrying only
                    // the error message is built to reuse the fail callback.
                    val baseResponse = BaseResponse<ScanCodeBean>()
                    baseResponse.msg=msg
                    mView?.onRefreshFail(baseResponse)
                }
            }
        })
    }

    override fun getResult(params: HashMap<String, String>) {
        val observable = ApiServiceManager.createApiRequestService().getCodeResult(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(observable,object :ServerResponseCallBack<BaseResponse<ScanResultBean>>(){
            override fun onSuccess(entity: BaseResponse<ScanResultBean>) {
                if (mView!=null){
                    if (entity.isSuccess){
                        mView?.onSuccessResult(entity)
                    }else{
                        mView?.onFailResult(entity)
                    }
                }
            }

            override fun onFailure(msg: String) {
                // Mirrors the failure path of payDeal: only msg is filled in.
                if (mView!=null){
                    val baseResponse = BaseResponse<ScanResultBean>()
                    baseResponse.msg=msg
                    mView?.onFailResult(baseResponse)
                }
            }

        })
    }
}
