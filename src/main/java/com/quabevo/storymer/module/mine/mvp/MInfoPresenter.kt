/*
 * Requests the user's info with the given params and forwards the MyInfoBean response to the
 * attached view. A reply with isSuccess true goes to onRefreshSuccess, and any other reply goes to
 * onRefreshFail.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.MyInfoBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import javax.inject.Inject

class MInfoPresenter @Inject constructor() : MInfoContacts.AbPresent() {
    override fun getBaseInfo(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getMineUserInfo(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<MyInfoBean>>() {
                    override fun onSuccess(response: BaseResponse<MyInfoBean>) {
                        mView?.run{
                            if(response.isSuccess){
                                onRefreshSuccess(response)
                            }else{
                                onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        mView?.run{
                            // A network failure is wrapped in a new BaseResponse holding just the
                            // message, so onRefreshFail receives the same type whether the server
                            // or the transport failed.
                            val response = BaseResponse<MyInfoBean>()
                            response.msg = msg
                            onRefreshFail(response)
                        }
                    }
                })
    }
}
