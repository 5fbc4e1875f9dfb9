/*
 * Loads a paged list of MsgJsBean items from the getMsgSy endpoint and passes each result to the
 * attached view. request always sends page 1 and, on success, sets mPageIndex to 2. loadMore sends
 * the current mPageIndex and advances it only on success, so request must succeed before loadMore
 * for pages to follow in order. Every callback checks mView first, so a response that arrives with
 * no view attached has no effect.
 */
package com.quabevo.storymer.module.mineMsg.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.MsgJsBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import java.util.HashMap
import javax.inject.Inject

class MsgSyPresenter @Inject constructor() : MsgSyContacts.AbPresent() {

    /**
     * Asks for page 1 and writes it into the caller's map, so the same map must not be reused
     * expecting its old page value.
     */
    override fun request(params: HashMap<String, String>) {
        params["page"] = "1"
       // The request body is built from the map after the page key is set, so the forced page 1 is
       // part of what is sent.
       startHttpTask(ApiServiceManager.createApiRequestService().getMsgSy(
                RequestBodyUtils.getInstance().getParams(params)), object : ServerResponseCallBack<BaseResponse<List<MsgJsBean>>>() {

            // A reply whose isSuccess is false goes to onRefreshFail with the whole response,
            // while a failed call goes to onFailure instead.
            override fun onSuccess(response: BaseResponse<List<MsgJsBean>>) {
                if (mView != null) {
                    if (response.isSuccess) {
                        // the first page is loaded, the next load fetches page 2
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
        // Example: after a successful refresh mPageIndex is 2, so this sends "2", and it becomes 3
        // if that page succeeds.
        params["page"] = "$mPageIndex"
        startHttpTask(ApiServiceManager.createApiRequestService().getMsgSy(
                RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<List<MsgJsBean>>>() {

                    override fun onSuccess(response: BaseResponse<List<MsgJsBean>>) {
                        if (mView != null) {
                            if (response.isSuccess) {
                                // The index moves only on success, so after a failed page the next
                                // loadMore asks for the same page number again.
                                mPageIndex++
                                mView!!.onLoadSuccess(response)
                            } else {
                                mView!!.onLoadFail(response)
                            }
                        }
                    }

                    // A failed call leaves mPageIndex unchanged and reports through the same
                    // onError call, with the same flag, as a failed refresh.
                    override fun onFailure(msg: String) {
                        if (null != mView) {
                            mView!!.onError(msg, true)
                        }
                    }
                })
    }

}
