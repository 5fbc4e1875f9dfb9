/*
 * Fetches an IntegralBean from the integral endpoint using the caller's parameters and reports the
 * outcome to the attached view. A response with isSuccess set goes to onRefreshSuccess. A response
 * the server rejects and a request that fails both reach onRefreshFail, so the view handles a
 * single failure path.
 */
package com.quabevo.storymer.module.integral.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.IntegralBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.util.HashMap

import javax.inject.Inject

class IntegralPresenter @Inject
constructor() : IntegralContacts.AbPresent() {


    override fun getIntegral(params: HashMap<String, String>) {
        val flowable = ApiServiceManager.createApiRequestService()
                .getIntegral(RequestBodyUtils.getInstance().getParams(params))


        startHttpTask(flowable, object : ServerResponseCallBack<BaseResponse<IntegralBean>>() {
            override fun onSuccess(response: BaseResponse<IntegralBean>) {
                // Replies may come after the view is gone; with mView null the result is dropped.
                if (mView != null) {
                    if (response.isSuccess) {
                        mView!!.onRefreshSuccess(response)
                    } else {
                        mView!!.onRefreshFail(response)
                    }
                }
            }

            // The bare message is passed through BaseResponseUtils.onFail so it reaches the same
            // onRefreshFail as a rejected response.
            override fun onFailure(msg: String) {
                if (mView != null) {
                    mView!!.onRefreshFail(BaseResponseUtils.onFail(msg))
                }
            }
        })

    }

}
