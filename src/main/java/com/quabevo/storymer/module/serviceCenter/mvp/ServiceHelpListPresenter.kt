/*
 * Loads the help list page by page and posts resolve reports. request and loadMore both call
 * getServiceHelpListAndDetail; they differ in the page they write into the map and in how
 * mPageIndex moves afterwards. resolve calls a separate endpoint and reports through its own
 * callbacks. Each reply reaches the view only while mView is set, and isSuccess chooses between
 * the success and fail callbacks.
 */
package com.quabevo.storymer.module.serviceCenter.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.ServiceHelpListBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class ServiceHelpListPresenter @Inject constructor() : ServiceHelpListContacts.AbPresent() {

    override fun request(params: HashMap<String, String>) {
        // A refresh always asks for page 1; the index moves only when it succeeds.
        // This writes "page" into the caller's map, so the caller's copy changes too.
        params["page"] = "1"
        val disposable = ApiServiceManager.createApiRequestService()
                .getServiceHelpListAndDetail(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(disposable, object : ServerResponseCallBack<BaseResponse<ServiceHelpListBean>>() {
            override fun onSuccess(response: BaseResponse<ServiceHelpListBean>) {
                mView?.let {
                    if (response.isSuccess) {
                        // After page 1 loads, the next page to fetch is 2, so loadMore sends
                        // page=2 next, and every refresh restarts the count.
                        mPageIndex = 2
                        it.onRefreshSuccess(response)
                    } else {
                        it.onRefreshFail(response)
                    }
                }
            }

            override fun onFailure(msg: String) {
                mView?.onError(msg, true)
            }
        }
        )
    }

    override fun loadMore(params: HashMap<String, String>) {
        // A failed refresh leaves mPageIndex alone, so this asks for the page after those shown.
        params["page"] = mPageIndex.toString()
        val disposable = ApiServiceManager.createApiRequestService()
                .getServiceHelpListAndDetail(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(disposable, object : ServerResponseCallBack<BaseResponse<ServiceHelpListBean>>() {
            override fun onSuccess(response: BaseResponse<ServiceHelpListBean>) {
                mView?.let {
                    if (response.isSuccess) {
                        // The index advances only on success, so a failed load asks for the same
                        // page again; for example, after a refresh, two good loads send pages 2
                        // and 3 and leave the index at 4.
                        mPageIndex++
                        it.onLoadSuccess(response)
                    } else {
                        it.onLoadFail(response)
                    }
                }
            }

            override fun onFailure(msg: String) {
                // Passing false here sets load-more errors apart from the true that refresh and
                // resolve errors pass.
                mView?.onError(msg, false)
            }
        }
        )
    }

    /**
     * Unlike the list calls, this does not touch the page or mPageIndex; it sends params unchanged
     * to the resolve endpoint.
     */
    override fun resolve(params: HashMap<String, String>) {
        val disposable = ApiServiceManager.createApiRequestService()
                .resolve(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(disposable, object : ServerResponseCallBack<BaseResponse<Any>>() {
            override fun onSuccess(response: BaseResponse<Any>) {
                mView?.let {
                    if (response.isSuccess) {
                        it.onSuccessResolve(response)
                    } else {
                        it.onFailResolve(response)
                    }
                }
            }

            override fun onFailure(msg: String) {
                mView?.onError(msg, true)
            }
        }
        )
    }
}
