/*
 * Implements the cash presenter over three API calls. Each call turns its params into a request
 * body with RequestBodyUtils and starts it with startHttpTask. Each outcome goes one of three
 * ways: if isSuccess holds, the response goes to the success callback; if it does not, it goes to
 * the matching fail callback; a failed call goes to onError with true. getBank maps to
 * onSuccessBank and onFailBank, getCashInfo to the view's refresh callbacks, and commitCash to
 * onSuccessCashInfo and onFailCashInfo.
 */
package com.quabevo.storymer.module.cash.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.CashDebtBankInfo
import com.quabevo.storymer.bean.CashResultBean
import com.quabevo.storymer.bean.CashYueInfo
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class CashPresenter @Inject constructor() : CashContacts.AbPresent() {
    override fun getBank(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getCashDebtInfo(RequestBodyUtils.getInstance().getParams(params))
                , object : ServerResponseCallBack<BaseResponse<CashDebtBankInfo>>() {
            override fun onSuccess(response: BaseResponse<CashDebtBankInfo>) {
                // When mView is null, the response is dropped and no callback runs.
                mView?.let {
                    if (response.isSuccess())
                        it.onSuccessBank(response) else it.onFailBank(response)
                }
            }

            override fun onFailure(msg: String) {
                // The paged record presenter passes false here only for load-more; every call in
                // this class passes true.
                mView?.onError(msg, true)
            }
        })
    }

    override fun getCashInfo(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getCashInfo(RequestBodyUtils.getInstance().getParams(params))
                , object : ServerResponseCallBack<BaseResponse<CashYueInfo>>() {
            override fun onSuccess(response: BaseResponse<CashYueInfo>) {
                mView?.let {
                    if (response.isSuccess())
                        // The CashYueInfo result uses the generic refresh callbacks rather than a
                        // dedicated pair, because BaseView is typed on CashYueInfo.
                        it.onRefreshSuccess(response) else it.onRefreshFail(response)
                }
            }

            override fun onFailure(msg: String) {
                mView?.onError(msg, true)
            }
        })
    }

    override fun commitCash(params: Map<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().commitCash(RequestBodyUtils.getInstance().getParams(params))
                , object : ServerResponseCallBack<BaseResponse<CashResultBean>>() {
            override fun onSuccess(response: BaseResponse<CashResultBean>) {
                mView?.let {
                    if (response.isSuccess())
                        // Withdrawal results go to the CashInfo-named callbacks, not to a
                        // commit-named pair.
                        it.onSuccessCashInfo(response) else it.onFailCashInfo(response)
                }
            }

            override fun onFailure(msg: String) {
                mView?.onError(msg, true)
            }
        })
    }
}
