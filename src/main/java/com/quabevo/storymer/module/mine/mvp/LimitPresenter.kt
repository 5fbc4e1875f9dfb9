/*
 * Fetches the LimitBean list and submits face authentication, each as one HTTP task whose callback
 * forwards to the attached view. Both requests build their body from the params map with
 * RequestBodyUtils and start through startHttpTask from the RxPresenter base. Every outcome,
 * including a network failure, reaches the view as a BaseResponse, so the view handles one
 * response type for both success and error.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.LimitBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils
import javax.inject.Inject

class LimitPresenter @Inject constructor() : LimitContacts.AbPresent() {
    override fun getLimit(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getLimit(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<List<LimitBean>>>() {
                    override fun onSuccess(response: BaseResponse<List<LimitBean>>) {
                        mView?.run {
                            if (response.isSuccess) {
                                onRefreshSuccess(response)
                            } else {
                                onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        mView?.run{
                            // A transport failure has no server body, so a BaseResponse carrying
                            // only the error message is built and sent down the same onRefreshFail
                            // path as a server-side rejection.
                            val response = BaseResponse<List<LimitBean>>()
                            response.msg = msg
                            onRefreshFail(response)
                        }
                    }
                })
    }

    override fun faceAuth(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().faceAuth(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<Any>>() {
                    override fun onSuccess(response: BaseResponse<Any>) {
                        mView?.run {
                            if(response.isSuccess){
                                onSuccessFace(response)
                            }else{
                                onFailFace(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        // Here BaseResponseUtils.onFail builds the failure response from the
                        // message, and it lands in onFailFace alongside rejected replies.
                        mView?.onFailFace(BaseResponseUtils.onFail(msg))
                    }
                })
    }
}
