/*
 * Reads message settings through getMsgManager and sends switch changes through setSwitch. A
 * successful read goes to mView.onRefreshSuccess, and a rejected response goes to onRefreshFail. A
 * network failure goes to onError. The view must be attached for any of these to be delivered.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.MsgManagerBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class MsgManagerPresenter @Inject constructor() : MsgManagerContacts.AbPresent() {

    override fun getMsgManager(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager
            .createApiRequestService()
            .getMsgManager(RequestBodyUtils.getInstance().getParams(params)),
            object : ServerResponseCallBack<BaseResponse<MsgManagerBean>>() {
                override fun onSuccess(response: BaseResponse<MsgManagerBean>) {
                    // A reply that arrives after the view has detached is dropped.
                    if (null != mView) {
                        if (response.isSuccess()) {
                            mView?.onRefreshSuccess(response)
                        } else {
                            mView?.onRefreshFail(response)
                        }
                    }
                }

                override fun onFailure(msg: String) {
                    if (null != mView) {
                        mView?.onError(msg, true)
                    }
                }
            })
    }

    /**
     * Both callbacks are empty, so the outcome of a switch change, success or failure, never
     * reaches mView. The caller gets no confirmation and no refreshed MsgManagerBean from this
     * call.
     */
    override fun setSwitch(params: HashMap<String,String>) {
        startHttpTask(ApiServiceManager
            .createApiRequestService()
            .setMsgSwitch(RequestBodyUtils.getInstance().getParams(params)),
            object : ServerResponseCallBack<BaseResponse<Any>>() {
                override fun onSuccess(response: BaseResponse<Any>) {
                }

                // A transport failure is dropped here as well.
                override fun onFailure(msg: String) {
                }
            })
    }
}
