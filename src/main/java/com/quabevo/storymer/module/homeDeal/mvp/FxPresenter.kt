/*
 * Loads the Fx list a page at a time, with request and loadMore sharing mPageIndex. request always
 * sends page 1 and sets the index to 2 on success. loadMore sends the current index and adds 1
 * after each successful page. Unsuccessful responses go to onRefreshFail or onLoadFail; transport
 * failures go to onError, with true from a refresh and false from a load-more.
 */
package com.quabevo.storymer.module.homeDeal.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.HomeDealFxBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.util.HashMap

import javax.inject.Inject

class FxPresenter @Inject constructor() : FxListContacts.AbPresent() {

    override fun request(params: HashMap<String, String>) {
        // A refresh always asks for page 1; the index moves only when it succeeds.
        params.put("page", "1")
        // params is the caller's map and gains the "page" key in place.
        startHttpTask(ApiServiceManager.createApiRequestService().getFxList(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<HomeDealFxBean>>() {
                    override fun onSuccess(response: BaseResponse<HomeDealFxBean>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // After page 1 succeeds the next loadMore asks for page 2; on
                                // failure the index stays where the shown pages left it.
                                mPageIndex = 2
                                mView?.onRefreshSuccess(response)
                            } else {
                                mView?.onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            // true marks the error as coming from a refresh.
                            mView?.onError(msg, true)
                        }
                    }
                })
    }

    override fun loadMore(params: HashMap<String, String>) {
        // Example: after a refresh and two successful loads the index has gone 2, 3, 4, so this
        // asks for page 4. A failed load leaves the index alone, so the next call asks for the
        // same page again.
        params.put("page", mPageIndex.toString())
        startHttpTask(ApiServiceManager.createApiRequestService().getFxList(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<HomeDealFxBean>>() {
                    override fun onSuccess(response: BaseResponse<HomeDealFxBean>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // Moves the index only after the page has arrived successfully.
                                mPageIndex += 1
                                mView?.onLoadSuccess(response)
                            } else {
                                mView?.onLoadFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            // false marks the error as coming from a load-more.
                            mView?.onError(msg, false)
                        }
                    }
                })
    }
}
