/*
 * Loads a paged list of MsgSystemBean items from getMsgSystem and also marks system messages as
 * read through setReadSystem. Paging follows one pattern: request sends page 1 and sets mPageIndex
 * to 2 on success, and loadMore sends mPageIndex and increments it on success. Every load callback
 * returns early when mView is null, and errors from either load call go to onError with true.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.MsgSystemBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import java.util.HashMap
import javax.inject.Inject

class MsgSystemPresenter @Inject constructor() : MsgSystemContacts.AbPresent() {

    /**
     * Asks for page 1 and writes it into the caller's map before sending.
     */
    override fun request(params: HashMap<String, String>) {
        params["page"] = "1"
        // The body is built after page is overwritten, so any page value the caller put in the map
        // is replaced by 1.
        startHttpTask(ApiServiceManager.createApiRequestService().getMsgSystem(
                RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<List<MsgSystemBean>>>() {

                    override fun onSuccess(response: BaseResponse<List<MsgSystemBean>>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // Set to 2, not incremented, so a refresh always restarts paging
                                // no matter how many pages were loaded before.
                                mPageIndex = 2
                                mView!!.onRefreshSuccess(response)
                            } else {
                                mView!!.onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (null != mView) {
                            mView!!.onError(msg, true)
                        }
                    }
                })
    }

    override fun loadMore(params: HashMap<String, String>) {
        // Example: after a refresh and one successful loadMore, mPageIndex is 3, so "3" is sent
        // here.
        params["page"] = "$mPageIndex"
        startHttpTask(ApiServiceManager.createApiRequestService().getMsgSystem(RequestBodyUtils.
        getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<List<MsgSystemBean>>>() {

                    override fun onSuccess(response: BaseResponse<List<MsgSystemBean>>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // Incremented only when the server reports success; onLoadFail
                                // leaves the index unchanged, so the same page is retried next
                                // time.
                                mPageIndex++
                                mView!!.onLoadSuccess(response)
                            } else {
                                mView!!.onLoadFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (null != mView) {
                            mView!!.onError(msg, true)
                        }
                    }
                })
    }

    /**
     * The params map is sent as given, with no page key added, and the view is never told whether
     * the messages were marked.
     */
    override fun setRead(params: HashMap<String, String>) {
        // the result of marking messages as read is ignored
        startHttpTask(ApiServiceManager.createApiRequestService().setReadSystem(
                RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<Any>>() {

                    override fun onSuccess(response: BaseResponse<Any>) {
                    }

                    override fun onFailure(msg: String) {
                    }
                })
    }

}
