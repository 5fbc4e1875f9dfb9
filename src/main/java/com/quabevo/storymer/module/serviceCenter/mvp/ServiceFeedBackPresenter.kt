/*
 * Sends feedback: request turns the parameter map into a body through RequestBodyUtils, calls
 * feedBack and hands the call to startHttpTask. The view gets onRefreshSuccess or onRefreshFail
 * depending on the response's isSuccess flag, or onError with the failure message.
 */
package com.quabevo.storymer.module.serviceCenter.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class ServiceFeedBackPresenter @Inject constructor() : ServiceFeedBackContacts.AbPresent() {

    override fun request(params: HashMap<String, String>) {
        val disposable = ApiServiceManager.createApiRequestService()
                .feedBack(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(disposable, object : ServerResponseCallBack<BaseResponse<Any>>() {
            override fun onSuccess(response: BaseResponse<Any>) {
                // If no view is attached when the reply arrives, the result is dropped without any
                // notice.
                mView?.let {
                    if (response.isSuccess) {
                        it.onRefreshSuccess(response)
                    } else {
                        it.onRefreshFail(response)
                    }
                }
            }

            override fun onFailure(msg: String) {
                mView?.onError(msg, true)
            }
        }
        )
    }
}
