/*
 * Pages through the bank list using mPageIndex, the next page number kept by the load presenter.
 * request resets paging to page 1, and loadMore sends the current index. Each one moves the index
 * only after a successful reply, so a failed page can be requested again with the same number.
 * Both write the page into the caller's map before sending, so that map keeps the last page
 * requested.
 */
package com.quabevo.storymer.module.debtBind.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.DebtBankBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class DebtBankPresenter @Inject constructor() : DebtBankContacts.AbPresent() {
    override fun request(params: HashMap<String, String>) {
        // A refresh always asks for page 1 and writes the page into the caller's map.
        params["page"] = "1"
        startHttpTask(
                ApiServiceManager.createApiRequestService().getDebtBankList(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<List<DebtBankBean>?>>() {
                    override fun onSuccess(response: BaseResponse<List<DebtBankBean>?>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // After page 1 succeeds the next loadMore asks for page 2; a
                                // failed refresh leaves the index where the shown pages left it.
                                mPageIndex = 2
                                mView!!.onRefreshSuccess(response)
                            }else{
                                mView!!.onRefreshFail(response)
                            }
                        }
                    }

                    // A transport failure on refresh reaches onError with true, while the same
                    // failure in loadMore passes false.
                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            mView!!.onError(msg, true)
                        }
                    }
                }
        )
    }

    override fun loadMore(params: HashMap<String, String>) {
        // For example, after a successful refresh the index is 2, so this sends page 2. Success
        // then moves the index to 3, while a failure leaves it at 2.
        params["page"] = mPageIndex.toString()

        startHttpTask(
                ApiServiceManager.createApiRequestService().getDebtBankList(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<List<DebtBankBean>?>>() {
                    override fun onSuccess(response: BaseResponse<List<DebtBankBean>?>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                mPageIndex++
                                mView!!.onLoadSuccess(response)
                            }else{
                                mView!!.onLoadFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            mView!!.onError(msg, false)
                        }
                    }
                }
        )
    }
}
