/*
 * Sends a bindSnNew request built from a string map and forwards the untyped response to the
 * attached view's refresh callbacks.
 */
package com.quabevo.storymer.module.blue.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils
import javax.inject.Inject

class BlueToBindPresenter @Inject constructor() : BlueToBindContacts.AbPresent() {
    override fun bindSn(params: HashMap<String, String>) {

        val api = ApiServiceManager.createApiRequestService().bindSnNew(RequestBodyUtils.getInstance().getParams(params))

        startHttpTask(api, object : ServerResponseCallBack<BaseResponse<Any>>() {
            override fun onSuccess(response: BaseResponse<Any>) {

                // Without an attached view the reply is discarded; otherwise isSuccess chooses
                // between onRefreshSuccess and onRefreshFail.
                mView?.let {
                    if (response.isSuccess) {
                        it.onRefreshSuccess(response)
                    } else {
                        it.onRefreshFail((response))
                    }
                }

            }

            override fun onFailure(msg: String) {
                // The failure message becomes a BaseResponse of Any, so the view handles it the
                // same way as a response whose isSuccess is false.
                mView?.onRefreshFail((BaseResponseUtils.onFail<Any>(msg)))
            }
        })

    }
}
