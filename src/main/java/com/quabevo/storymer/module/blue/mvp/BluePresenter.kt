/*
 * Sends three requests built from string maps through startHttpTask and reports each outcome to
 * the attached view. bindPos and posSign handle SnBindBean responses identically, so both reach
 * onRefreshSuccess or onRefreshFail with the same type, and the callback alone does not show which
 * request answered. commitDeal uses its own pair, onSuccessDeal and onFailDeal, which keeps its
 * results apart from the other two.
 */
package com.quabevo.storymer.module.blue.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.SnBindBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils
import javax.inject.Inject

class BluePresenter @Inject constructor() : BlueContacts.AbPresent() {

    override fun bindPos(params: HashMap<String, String>) {
        val api = ApiServiceManager.createApiRequestService().bindSn(RequestBodyUtils.getInstance().getParams(params))

        startHttpTask(api, object : ServerResponseCallBack<BaseResponse<SnBindBean>>() {
            override fun onSuccess(response: BaseResponse<SnBindBean>) {

                // If no view is attached, the response is ignored; otherwise isSuccess picks which
                // callback runs.
                mView?.let {
                    if (response.isSuccess) {
                        it.onRefreshSuccess(response)
                    } else {
                        it.onRefreshFail((response))
                    }
                }

            }

            // A failure that carries only a message is wrapped into a failed BaseResponse of
            // SnBindBean.
            override fun onFailure(msg: String) {
                mView?.onRefreshFail((BaseResponseUtils.onFail<SnBindBean>(msg)))
            }
        })
    }

    override fun posSign(params: Map<String, String>) {
        // Follows the same flow as bindPos but calls signSn, so the view gets exactly the same
        // callbacks.
        val api = ApiServiceManager.createApiRequestService().signSn(RequestBodyUtils.getInstance().getParams(params))

        startHttpTask(api, object : ServerResponseCallBack<BaseResponse<SnBindBean>>() {
            override fun onSuccess(response: BaseResponse<SnBindBean>) {

                mView?.let {
                    if (response.isSuccess) {
                        it.onRefreshSuccess(response)
                    } else {
                        it.onRefreshFail((response))
                    }
                }

            }

            override fun onFailure(msg: String) {
                mView?.onRefreshFail((BaseResponseUtils.onFail<SnBindBean>(msg)))
            }
        })
    }

    /**
     * The response body is untyped Any, and only isSuccess decides between onSuccessDeal and
     * onFailDeal.
     */
    override fun commitDeal(params: Map<String, String>) {
        val api = ApiServiceManager.createApiRequestService().commitDeal(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(api, object : ServerResponseCallBack<BaseResponse<Any>>() {
            override fun onSuccess(response: BaseResponse<Any>) {
                mView?.let {
                    if (response.isSuccess) {
                        it.onSuccessDeal(response)
                    } else {
                        it.onFailDeal(response)
                    }
                }
            }

            // Failures also go to onFailDeal rather than onRefreshFail, so commitDeal never
            // reaches the refresh callbacks.
            override fun onFailure(msg: String) {
                mView?.onFailDeal(BaseResponseUtils.onFail<Any>(msg))
            }
        })
    }


}
