/*
 * Requests the message count with getMsgCount and reports it as a single MsgBean. A successful
 * response goes to onRefreshSuccess, a rejected one to onRefreshFail, and a transport failure to
 * onError, but only while mView is attached.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.MsgBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class MsgPresenter @Inject constructor() : MsgContacts.AbPresent() {

    /**
     * This call does no paging; params are passed through getParams unchanged.
     */
    override fun getMsgCount(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager
            .createApiRequestService()
            .getMsgCount(RequestBodyUtils.getInstance().getParams(params)),
            object : ServerResponseCallBack<BaseResponse<MsgBean>>() {
                override fun onSuccess(response: BaseResponse<MsgBean>) {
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
}
