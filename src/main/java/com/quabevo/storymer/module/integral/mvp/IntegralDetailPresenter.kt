/*
 * Sends the caller's parameters to the integral detail endpoint and reports the outcome to the
 * attached view. getIntegral builds the request body and hands the request to startHttpTask. Its
 * callback sends an accepted response to onRefreshSuccess, and sends both a rejected response and
 * a failed request to onRefreshFail.
 */
package com.quabevo.storymer.module.integral.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.IntegralListBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.util.HashMap

import javax.inject.Inject

class IntegralDetailPresenter @Inject
constructor() : IntegralDetailContacts.AbPresent() {


    override fun getIntegral(params: HashMap<String, String>) {
        val flowable = ApiServiceManager.createApiRequestService()
                .getIntegralDetail(RequestBodyUtils.getInstance().getParams(params))

        startHttpTask(flowable, object : ServerResponseCallBack<BaseResponse<IntegralListBean>>() {

            override fun onSuccess(response: BaseResponse<IntegralListBean>) {

                // A reply can arrive after the view has detached, so a null mView drops the
                // result.
                if (mView != null) {
                    if (response.isSuccess) {
                        mView!!.onRefreshSuccess(response)
                    } else {
                        mView!!.onRefreshFail(response)
                    }
                }

            }

            // A failed request yields only a message, which BaseResponseUtils.onFail turns into
            // the argument for onRefreshFail.
            override fun onFailure(msg: String) {
                if (mView != null) {
                    mView!!.onRefreshFail(BaseResponseUtils.onFail(msg))
                }

            }
        })
    }


}
