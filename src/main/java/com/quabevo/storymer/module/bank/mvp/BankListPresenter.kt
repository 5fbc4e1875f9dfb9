/*
 * Requests the bank list through ApiServiceManager, sending the parameter map as a
 * RequestBodyUtils body. Each reply is forwarded to the attached view.
 */
package com.quabevo.storymer.module.bank.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.BankListBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import javax.inject.Inject

class BankListPresenter @Inject constructor() : BankListContacts.AbPresent() {
    override fun getBankList(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getBankList(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<List<BankListBean>>>() {
                    override fun onSuccess(t: BaseResponse<List<BankListBean>>) {
                        // If the view is already detached, mView is null and the result is
                        // dropped.
                        mView?.run {
                            // A reply that reaches onSuccess still has to pass isSuccess.
                            // Otherwise it goes to onRefreshFail.
                            if (t.isSuccess()) {
                                onRefreshSuccess(t)
                            } else {
                                onRefreshFail(t)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        // When the request itself fails, the message goes to onError with the flag
                        // set to true.
                        mView?.run { onError(msg, true) }
                    }

                })
    }
}
