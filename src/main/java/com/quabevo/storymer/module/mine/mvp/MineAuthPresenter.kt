/*
 * Drives the authentication form through three independent server calls, each started with
 * startHttpTask and a request body built from a params map. getDataSource and initAuth report to
 * their own view callbacks, while commit uses the generic refresh callbacks of the base view. The
 * three calls share no state, so this code sets no order among them.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.AuthBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils
import javax.inject.Inject

class MineAuthPresenter @Inject constructor() : MineAuthContacts.AbPresent() {
    override fun getDataSource(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getLocalDataSource(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<Any>>() {
                    override fun onSuccess(response: BaseResponse<Any>) {
                        mView?.run {
                            if (response.isSuccess) {
                                onSuccessDataSource(response)
                            } else {
                                onFailDataSource(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        // A transport failure goes to onError rather than onFailDataSource, so
                        // onFailDataSource only ever sees replies the server rejected.
                        mView?.onError(msg, true)
                    }

                })
    }

    override fun initAuth(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getAuthInit(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<AuthBean>>() {
                    override fun onSuccess(response: BaseResponse<AuthBean>) {
                        mView?.run {
                            if (response.isSuccess) {
                                onSuccessInit(response)
                            } else {
                                onFailInit(response)
                            }
                        }
                    }



                    override fun onFailure(msg: String) {
                        mView?.run{
                        // For init, a transport failure is turned into a BaseResponse holding only
                        // the message and sent to onFailInit, so that callback covers both server
                        // rejections and network errors.
                        val response = BaseResponse<AuthBean>()
                        response.msg = msg
                        onFailInit(response)}
                    }

                })
    }

    /**
     * commit takes a read-only Map, unlike the other two calls, and hands it to the same getParams
     * builder.
     */
    override fun commit(params: Map<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().commitAuthInfo(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<Any>>() {
                    override fun onSuccess(response: BaseResponse<Any>) {
                        mView?.run {
                            if (response.isSuccess) {
                                onRefreshSuccess(response)
                            } else {
                                onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        // BaseResponseUtils.onFail wraps the message, so a network failure reaches
                        // onRefreshFail with the same type as a server rejection.
                        mView?.onRefreshFail(BaseResponseUtils.onFail(msg))
                    }

                })
    }
}
