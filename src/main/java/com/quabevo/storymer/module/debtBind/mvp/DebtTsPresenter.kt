/*
 * Sends the data source, code and commit requests for the view in DebtTsContacts and routes each
 * reply by isSuccess. getDataSource and getCode send a transport failure to the view's generic
 * onError with true, so their fail callbacks only see replies the server answered. commit instead
 * wraps the failure with BaseResponseUtils.onFail and reports it through onRefreshFail. Every
 * callback checks mView first and drops the reply while it is null.
 */
package com.quabevo.storymer.module.debtBind.mvp

import android.content.Context

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class DebtTsPresenter @Inject constructor(private val mContext: Context) : DebtTsContacts.AbPresent() {
    /**
     * Sends the same getLocalDataSource request as DebtBankBindPresenter.getDataSource and routes
     * the reply in the same way.
     */
    override fun getDataSource(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getLocalDataSource(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<Any>>(){
                    override fun onSuccess(response: BaseResponse<Any>) {
                        if (mView != null) {
                            if (response.isSuccess()){
                                mView!!.onSuccessDataSource(response)
                            }else{
                                mView!!.onFailDataSource(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            mView!!.onError(msg, true)
                        }
                    }
                })
    }

    /**
     * Requests a code using the caller's parameters. A reply the server rejects goes to onFailCode
     * with the full response, so the view can read the message the response carries.
     */
    override fun getCode(params: Map<String, String>) {    startHttpTask(
            ApiServiceManager.createApiRequestService().getCode(RequestBodyUtils.getInstance().getParams(params)),
            object : ServerResponseCallBack<BaseResponse<Any>>() {
                override fun onSuccess(enity: BaseResponse<Any>) {
                    if (mView != null) {
                        if (enity.isSuccess()){
                            mView!!.onSuccessCode(enity)
                        }else{
                            mView!!.onFailCode(enity)
                        }
                    }
                }

                override fun onFailure(msg: String) {
                    if (mView != null) {
                        mView!!.onError(msg, true)
                    }
                }
            }
    )
    }

    /**
     * Submits the form through commitTs. Success reaches onRefreshSuccess and a server rejection
     * reaches onRefreshFail, the same pair that DebtBankBindPresenter.commit uses.
     */
    override fun commit(params: Map<String, String>) {
        startHttpTask(
                ApiServiceManager.createApiRequestService().commitTs(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<Any>>() {
                    override fun onSuccess(response: BaseResponse<Any>) {
                        if (mView != null) {
                            if (response.isSuccess()){
                                mView!!.onRefreshSuccess(response)
                            }else{
                                mView!!.onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            mView!!.onRefreshFail(BaseResponseUtils.onFail(msg))
                        }
                    }
                }
        )
    }
}
