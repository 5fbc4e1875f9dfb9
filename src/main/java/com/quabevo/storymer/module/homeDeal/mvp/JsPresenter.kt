/*
 * Loads the Js list in pages, with request and loadMore sharing mPageIndex. request always sends
 * page 1 and resets the index to 2 when it succeeds. loadMore sends the current index and adds 1
 * after each successful page. Unsuccessful responses go to onRefreshFail or onLoadFail; transport
 * failures go to onError, flagged true for a refresh and false for a load-more.
 */
package com.quabevo.storymer.module.homeDeal.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.HomeDealJsBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.util.HashMap

import javax.inject.Inject

class JsPresenter @Inject constructor() : JslListContacts.AbPresent() {

    override fun request(params: HashMap<String, String>) {
        // Each refresh asks for page 1; the index moves only when it succeeds.
        params.put("page", "1")
        // The "page" key is written into the caller's own map before it becomes the request body.
        startHttpTask(ApiServiceManager.createApiRequestService().getJsList(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<HomeDealJsBean>>() {
                    override fun onSuccess(response: BaseResponse<HomeDealJsBean>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // The next loadMore will ask for page 2; a failed refresh leaves
                                // the index where the shown pages left it.
                                mPageIndex = 2
                                mView?.onRefreshSuccess(response)
                            } else {
                                mView?.onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            // true tells onError that the refresh failed.
                            mView?.onError(msg, true)
                        }
                    }
                })
    }

    override fun loadMore(params: HashMap<String, String>) {
        // Example: a refresh sets the index to 2; two successful loads ask for pages 2 and 3 and
        // leave it at 4. A failed load keeps the index, so the next call asks for the same page
        // again.
        params.put("page", mPageIndex.toString())
        startHttpTask(ApiServiceManager.createApiRequestService().getJsList(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<HomeDealJsBean>>() {
                    override fun onSuccess(response: BaseResponse<HomeDealJsBean>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // Moves the index only once the page has arrived successfully.
                                mPageIndex += 1
                                mView?.onLoadSuccess(response)
                            } else {
                                mView?.onLoadFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            // false tells onError that the load-more failed.
                            mView?.onError(msg, false)
                        }
                    }
                })
    }
}
