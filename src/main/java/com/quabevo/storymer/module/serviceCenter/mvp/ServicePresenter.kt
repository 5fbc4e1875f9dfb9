/*
 * Loads the service-center data: request converts the parameter map with RequestBodyUtils, calls
 * getServiceCenter and lets startHttpTask run the call. A reply flagged isSuccess goes to
 * onRefreshSuccess, any other reply goes to onRefreshFail, and an onFailure message goes to
 * onError with true.
 */
package com.quabevo.storymer.module.serviceCenter.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.ServiceBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class ServicePresenter @Inject constructor() : ServiceContacts.AbPresent() {

    override fun request(params: HashMap<String, String>) {
        val disposable = ApiServiceManager.createApiRequestService()
                .getServiceCenter(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(disposable, object : ServerResponseCallBack<BaseResponse<ServiceBean>>() {
            override fun onSuccess(response: BaseResponse<ServiceBean>) {
                // Both reply branches need an attached view; when mView is null, the ServiceBean
                // is discarded.
                mView?.let {
                    if (response.isSuccess) {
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
}
