/*
 * Loads help categories: request builds a body from the parameter map and runs getServiceHelpCate
 * through startHttpTask. A reply flagged isSuccess goes to onRefreshSuccess, any other reply goes
 * to onRefreshFail, and an onFailure message goes to onError.
 */
package com.quabevo.storymer.module.serviceCenter.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.ServiceHelpBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import javax.inject.Inject

class ServiceHelpCatePresenter @Inject constructor() : ServiceHelpCateContacts.AbPresent() {

    override fun request(params: HashMap<String, String>) {
        val disposable = ApiServiceManager.createApiRequestService()
                .getServiceHelpCate(RequestBodyUtils.getInstance().getParams(params))
        startHttpTask(disposable, object : ServerResponseCallBack<BaseResponse<List<ServiceHelpBean>>>() {
            override fun onSuccess(response: BaseResponse<List<ServiceHelpBean>>) {
                // A reply that arrives after the view is gone is dropped, because every branch
                // goes through the nullable mView.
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
