/*
 * Fetches MsgJfBean pages with getMsgJf and tracks the next page in mPageIndex. request always
 * asks for page 1, and loadMore asks for mPageIndex. Results go to mView only while it is
 * attached.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.MsgJfBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

/**
 * Worked example: a refresh succeeds and mPageIndex becomes 2. A load-more then sends "2" and, on
 * success, raises the index to 3. If that load-more fails, the next one sends "2" again.
 */
class MsgJfPresenter @Inject constructor() : MsgJfContacts.AbPresent() {
    override fun request(params: HashMap<String, String>) {
        // A refresh always asks for page 1; the index moves only when it succeeds.
        params["page"] = "1"
        // The params map is turned into the request body by RequestBodyUtils.getParams.
        startHttpTask(ApiServiceManager
            .createApiRequestService()
            .getMsgJf(RequestBodyUtils.getInstance().getParams(params)),
            object : ServerResponseCallBack<BaseResponse<List<MsgJfBean>>>() {
                override fun onSuccess(response: BaseResponse<List<MsgJfBean>>) {
                    // A view detached before the reply arrives makes the reply be dropped
                    // silently.
                    if (null != mView) {
                        if (response.isSuccess()) {
                            // After page 1 succeeds the next load-more asks for page 2; on failure
                            // the index stays where the shown pages left it.
                            mPageIndex = 2
                            // The index is updated before the view is notified, so a load-more
                            // started from this callback asks for page 2.
                            mView?.onRefreshSuccess(response)
                        } else {
                            mView?.onRefreshFail(response)
                        }
                    }
                }

                override fun onFailure(msg: String) {
                    if (null != mView) {
                        // Network failures go to onError rather than onRefreshFail, with the same
                        // flag that loadMore uses.
                        mView?.onError(msg, true)
                    }
                }
            })
    }

    override fun loadMore(params: HashMap<String, String>) {
        // Page numbers are sent as strings because the map holds String values.
        params["page"] = mPageIndex.toString()
        startHttpTask(ApiServiceManager
            .createApiRequestService()
            .getMsgJf(RequestBodyUtils.getInstance().getParams(params)),
            object : ServerResponseCallBack<BaseResponse<List<MsgJfBean>>>() {
                override fun onSuccess(response: BaseResponse<List<MsgJfBean>>) {
                    if (null != mView) {
                        if (response.isSuccess()) {
                            // Only a successful page advances the index, so a rejected page is
                            // asked for again on the next load-more.
                            mPageIndex++
                            mView?.onLoadSuccess(response)
                        } else {
                            mView?.onLoadFail(response)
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
