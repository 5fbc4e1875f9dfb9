/*
 * Fetches pages of HomeDealJyBean data for a JylListContacts view and sends each reply to the
 * view's refresh or load callbacks. request always asks for page 1, while loadMore asks for the
 * page held in the inherited mPageIndex, which this class changes only on successful replies. Both
 * methods write the page into the caller's map, send the map through RequestBodyUtils to
 * getJyList, and skip every callback while mView is null.
 */
package com.quabevo.storymer.module.homeDeal.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.HomeDealJyBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import java.util.HashMap
import javax.inject.Inject

class JyPresenter @Inject constructor() : JylListContacts.AbPresent() {
    override fun request(params: HashMap<String, String>) {
        // Overwrites any page key already in the caller's map, so reusing one map after loadMore
        // still restarts at page 1.
        params["page"] = "1"
        startHttpTask(ApiServiceManager.createApiRequestService().getJyList(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<HomeDealJyBean>>() {
                    override fun onSuccess(response: BaseResponse<HomeDealJyBean>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // Page 1 has just been shown, so the next loadMore must ask for
                                // page 2; a failed refresh leaves mPageIndex as it was.
                                mPageIndex = 2
                                mView.onRefreshSuccess(response)
                            } else {
                                mView.onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            // The flag is true here and false in loadMore, so the view can tell a
                            // failed refresh from a failed page load.
                            mView.onError(msg, true)
                        }
                    }
                })
    }

    override fun loadMore(params: HashMap<String, String>) {
        // Sends the page after the last one loaded; e.g. after a successful refresh mPageIndex is
        // 2, so this asks for page 2 and, on success, moves to 3.
        params["page"] = mPageIndex.toString() + ""
        startHttpTask(ApiServiceManager.createApiRequestService().getJyList(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<HomeDealJyBean>>() {
                    override fun onSuccess(response: BaseResponse<HomeDealJyBean>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // Advancing only on success makes a failed or rejected load ask
                                // for the same page again on the next call.
                                mPageIndex++
                                mView.onLoadSuccess(response)
                            } else {
                                mView.onLoadFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            mView.onError(msg, false)
                        }
                    }
                })
    }
}
