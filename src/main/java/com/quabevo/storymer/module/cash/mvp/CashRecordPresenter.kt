package com.quabevo.storymer.module.cash.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.CashRecordBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class CashRecordPresenter @Inject constructor() : CashRecordContacts.AbPresent() {
    override fun request(params: HashMap<String, String>) {
        // A refresh always asks for page 1; the index moves only when it succeeds, so a failed
        // refresh leaves load-more on the page after those shown.
        params["page"] = "1"
        startHttpTask(ApiServiceManager.createApiRequestService().getCashRecord(RequestBodyUtils.getInstance().getParams(params))
                , object : ServerResponseCallBack<BaseResponse<List<CashRecordBean>>>() {
            override fun onSuccess(response: BaseResponse<List<CashRecordBean>>) {

                mView?.let {
                    if (response.isSuccess()) {
                        // After page 1 succeeds, the next loadMore asks for page 2. A failed
                        // refresh leaves the index where the shown pages left it.
                        mPageIndex = 2
                        it.onRefreshSuccess(response)
                    } else
                        it.onRefreshFail(response)
                }
            }

            override fun onFailure(msg: String) {
                mView?.onError(msg, true)
            }
        })
    }

    override fun loadMore(params: HashMap<String, String>) {
        // Sends the current index; it only advances on success, so a failed load-more retries the
        // same page.
        params["page"] = mPageIndex.toString()
        startHttpTask(ApiServiceManager.createApiRequestService().getCashRecord(RequestBodyUtils.getInstance().getParams(params))
                , object : ServerResponseCallBack<BaseResponse<List<CashRecordBean>>>() {
            override fun onSuccess(response: BaseResponse<List<CashRecordBean>>) {
                mView?.let {
                    if (response.isSuccess()) {
                        mPageIndex++
                        it.onLoadSuccess(response)
                    } else
                        it.onLoadFail(response)
                }
            }

            override fun onFailure(msg: String) {
                // False marks a load-more failure, while a first-page failure in request passes
                // true.
                mView?.onError(msg, false)
            }
        })
    }

}
