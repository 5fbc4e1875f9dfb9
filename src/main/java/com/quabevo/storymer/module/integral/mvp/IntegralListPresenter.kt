package com.quabevo.storymer.module.integral.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack

import com.quabevo.storymer.bean.IntegralListBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.util.HashMap

import javax.inject.Inject

class IntegralListPresenter @Inject
constructor() : IntegralListContacts.AbPresent() {


    override fun request(params: HashMap<String, String>) {
        // A refresh always asks for page 1; the index moves only when it succeeds, so a failed
        // refresh leaves load-more on the page after those shown.
        // The "page" key is written into the caller's map, so a reused map carries the last page
        // number until it is overwritten.
        params.put("page", "1")
        val flowable = ApiServiceManager.createApiRequestService()
                .getIntegralList(RequestBodyUtils.getInstance().getParams(params))


        startHttpTask(flowable, object : ServerResponseCallBack<BaseResponse<List<IntegralListBean>>>() {

            override fun onSuccess(response: BaseResponse<List<IntegralListBean>>) {

                if (mView != null) {
                    if (response.isSuccess) {
                        // first page loaded, the next loadMore asks for page 2
                        mPageIndex = 2;
                        mView!!.onRefreshSuccess(response)
                    } else {
                        mView!!.onRefreshFail(response)
                    }
                }
            }

            override fun onFailure(msg: String) {
                if (mView != null) {
                    // The true flag marks this as a refresh error, while loadMore passes false for
                    // the same kind of failure.
                    mView!!.onError(msg, true)
                }

            }
        })

    }

    override fun loadMore(params: HashMap<String, String>) {
        // Uses the page the last success left behind; a failed load does not advance it, so
        // retrying asks for the same page again.
        params.put("page", mPageIndex.toString())
        val flowable = ApiServiceManager.createApiRequestService()
                .getIntegralList(RequestBodyUtils.getInstance().getParams(params))

        startHttpTask(flowable, object : ServerResponseCallBack<BaseResponse<List<IntegralListBean>>>() {
            override fun onSuccess(response: BaseResponse<List<IntegralListBean>>) {
                if (mView != null) {
                    if (response.isSuccess) {
                        // Advance only after a successful page, so page numbers stay in step with
                        // what the view has shown.
                        mPageIndex++
                        mView!!.onLoadSuccess(response)
                    } else {
                        mView!!.onLoadFail(response)
                    }
                }
            }

            override fun onFailure(msg: String) {
                if (mView != null) {
                    mView!!.onError(msg, false)
                }
            }
        })

    }


}
