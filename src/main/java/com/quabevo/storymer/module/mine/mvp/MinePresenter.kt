/*
 * Loads the current user's base info and the about content, each as a separate HTTP task that
 * forwards to the attached view. A successful user-info reply is also stored through
 * UserInfoManager before the view is told. Network failures from both calls go to the view's
 * generic onError, while server rejections go to the matching onFail callback.
 */
package com.quabevo.storymer.module.mine.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.AboutBean
import com.quabevo.storymer.bean.UserBaseInfo
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import javax.inject.Inject

class MinePresenter @Inject constructor() : MineContacts.AbPresent() {
    override fun getUserInfo(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getUserInfo(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<UserBaseInfo>>() {
                    override fun onSuccess(response: BaseResponse<UserBaseInfo>) {
                        mView?.run {
                            if (response.isSuccess) {
                                // The !! means a success reply with null data raises a
                                // NullPointerException here, before anything is saved and before
                                // onSuccessUserInfo runs.
                                UserInfoManager.saveInfo(response.data!!)
                                onSuccessUserInfo(response)
                            } else {
                                onFailUserInfo(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        mView?.onError(msg, true)
                    }

                })
    }

    override fun getAbout(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getAbout(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<AboutBean>>() {
                    override fun onSuccess(response: BaseResponse<AboutBean>) {
                        mView?.run {
                            if (response.isSuccess) {
                                onSuccessAbout(response)
                            } else {
                                onFailAbout(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        mView?.onError(msg, true)
                    }

                })
    }
}
