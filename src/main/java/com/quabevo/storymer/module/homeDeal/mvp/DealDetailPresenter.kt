/*
 * Fetches one deal detail through getJsDetail, getJyDetail or getFxDetail; all three handle it the
 * same way and differ only in the endpoint. Each one turns the parameter map into a request body
 * with RequestBodyUtils and runs the call through startHttpTask. It then reports to the attached
 * view. A response whose isSuccess is true goes to onRefreshSuccess; an unsuccessful one goes to
 * onRefreshFail. A failure message is wrapped by BaseResponseUtils.onFail and also goes to
 * onRefreshFail. When no view is attached, nothing is delivered.
 */
package com.quabevo.storymer.module.homeDeal.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.HomeDealDetailBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.util.HashMap

import javax.inject.Inject

class DealDetailPresenter @Inject constructor() : DealDetailContacts.AbPresent() {
    override fun getJsDetail(params: HashMap<String, String>) {

        startHttpTask(ApiServiceManager.createApiRequestService().getJsDetail(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<HomeDealDetailBean>>() {
                    override fun onSuccess(response: BaseResponse<HomeDealDetailBean>) {
                        // Skips delivery when the view has been cleared before the response
                        // arrives.
                        if (mView != null) {
                            if (response.isSuccess) {
                                mView?.onRefreshSuccess(response)
                            } else {
                                mView?.onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            // Transport failures reuse the same onRefreshFail path as server-side
                            // failures, so the view handles one failure callback for both.
                            mView?.onRefreshFail(BaseResponseUtils.onFail(msg))
                        }
                    }
                })

    }

    override fun getJyDetail(params: HashMap<String, String>) {
        // Same flow as getJsDetail; only the getJyDetail endpoint differs.
        startHttpTask(ApiServiceManager.createApiRequestService().getJyDetail(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<HomeDealDetailBean>>() {
                    override fun onSuccess(response: BaseResponse<HomeDealDetailBean>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                mView?.onRefreshSuccess(response)
                            } else {
                                mView?.onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            mView?.onRefreshFail(BaseResponseUtils.onFail(msg))
                        }
                    }
                })
    }

    override fun getFxDetail(params: HashMap<String, String>) {
        // Same flow again, against the getFxDetail endpoint.
        startHttpTask(ApiServiceManager.createApiRequestService().getFxDetail(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<HomeDealDetailBean>>() {
                    override fun onSuccess(response: BaseResponse<HomeDealDetailBean>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                mView?.onRefreshSuccess(response)
                            } else {
                                mView?.onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            mView?.onRefreshFail(BaseResponseUtils.onFail(msg))
                        }
                    }
                })
    }
}
