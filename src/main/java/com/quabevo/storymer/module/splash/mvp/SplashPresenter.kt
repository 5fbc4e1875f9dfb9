/*
 * Requests splash data from the server and passes the result to the attached view. The response's
 * isSuccess flag chooses between the view's success and failure callbacks, and a transport failure
 * goes to onError with its message.
 */
package com.quabevo.storymer.module.splash.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.SplashBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import java.util.HashMap
import javax.inject.Inject

class SplashPresenter @Inject constructor():SplashContacts.AbPresent(){
    override fun getData(params: HashMap<String, String?>) {
        // The raw parameter map is turned into a request body by RequestBodyUtils before the
        // getSplash call is handed to startHttpTask.
        startHttpTask(ApiServiceManager.createApiRequestService().getSplash(RequestBodyUtils.getInstance().getParams(params)),object : ServerResponseCallBack<BaseResponse<SplashBean>>() {
            override fun onSuccess(enity: BaseResponse<SplashBean>) {
                // mView can be null, for example after the view detaches, and the response is then
                // dropped without any callback.
                mView?.apply {
                    if (enity.isSuccess) {
                        onRefreshSuccess(enity)
                    } else {
                        onRefreshFail(enity)
                    }
                }
            }
            override fun onFailure(msg: String) {
                mView?.onError(msg, true)
            }
        })
    }

}
