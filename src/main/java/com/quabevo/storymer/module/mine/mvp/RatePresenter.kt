/*
 * Fetches rate data for the rate view. The params map is turned into a request body and sent
 * through the shared API service, and the result goes to the view's refresh callbacks.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.DealRateBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.util.HashMap

import javax.inject.Inject

class RatePresenter @Inject constructor() : RateContacts.AbPresent() {

    override fun getRate(params: HashMap<String, String>) {

        val observable = ApiServiceManager.createApiRequestService().getRate(RequestBodyUtils.getInstance().getParams(params))

        // A server-side rejection and a transport failure both end in onRefreshFail, so the view
        // handles errors through one path.
        startHttpTask(observable, object : ServerResponseCallBack<BaseResponse<DealRateBean?>>() {
            override fun onSuccess(cloudResponse: BaseResponse<DealRateBean?>) {
                mView?.run {
                    if (cloudResponse.isSuccess) {
                        onRefreshSuccess(cloudResponse)
                    } else {
                        onRefreshFail(cloudResponse)
                    }
                }
            }

            override fun onFailure(msg: String) {
                // A failure carries only a message, so it is wrapped in an empty BaseResponse to
                // fit onRefreshFail; nothing is delivered while the view is null.
                mView?.run {
                    val bean = BaseResponse<DealRateBean?>()
                    bean.msg = msg
                    onRefreshFail(bean)
                }
            }
        })
    }
}
