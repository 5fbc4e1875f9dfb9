/*
 * Fetches a TerminalSnBean list from the getBindInfo endpoint and hands the outcome to the
 * attached view. The string map becomes a request body, startHttpTask runs it, and results go to
 * onRefreshSuccess or onRefreshFail.
 */
package com.quabevo.storymer.module.blue.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.TerminalSnBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils
import javax.inject.Inject

class BlueBindPresenter @Inject constructor() : BlueBindContacts.AbPresent() {
    override fun getBindInfo(params: HashMap<String, String>) {

        val api = ApiServiceManager.createApiRequestService().getBindInfo(RequestBodyUtils.getInstance().getParams(params))

        startHttpTask(api, object : ServerResponseCallBack<BaseResponse<List<TerminalSnBean>>>() {
            override fun onSuccess(response: BaseResponse<List<TerminalSnBean>>) {

                // With no attached view the result is dropped, and a response whose isSuccess is
                // false also goes to onRefreshFail.
                mView?.let {
                    if (response.isSuccess) {
                        it.onRefreshSuccess(response)
                    } else {
                        it.onRefreshFail(response)
                    }
                }

            }

            override fun onFailure(msg: String) {
                // A bare error message is wrapped into a BaseResponse so that onRefreshFail
                // receives a single type.
                mView?.onRefreshFail((BaseResponseUtils.onFail<List<TerminalSnBean>>(msg)))
            }
        })

    }
}
