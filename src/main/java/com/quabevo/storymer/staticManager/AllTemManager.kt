package com.quabevo.storymer.staticManager

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import com.quabevo.storymer.bean.MsgBean
import com.quabevo.storymer.bean.UserBaseInfo
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

class AllTemManager : BaseManager() {
    /**
     * A lazily created singleton whose construction is synchronized, so concurrent first access
     * yields a single instance.
     */
    class AllTemManager_2 private constructor() {
        companion object {
            val instance: AllTemManager_2 by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AllTemManager_2() }
        }
    }
    fun getMsg() {
        // The unread-message data is broadcast on the default EventBus, so subscribers receive it
        // by its MsgBean type; failures are ignored.
        startHttpTask(ApiServiceManager.createApiRequestService().getMsgCount(RequestBodyUtils.getInstance().getParams(HashMap())), object : ServerResponseCallBack<BaseResponse<MsgBean?>>() {
            override fun onSuccess(response: BaseResponse<MsgBean?>) {
                if (response.isSuccess()){
                    EventBus.getDefault().post(response.data)
                }
            }

            override fun onFailure(msg: String) {

            }
        })
    }

    fun getUserInfo() {
        // Refreshes the stored user info; an unsuccessful response or a network failure leaves the
        // stored info unchanged.
        startHttpTask(ApiServiceManager.createApiRequestService().getUserInfo(RequestBodyUtils.getInstance().getParams(HashMap())), object : ServerResponseCallBack<BaseResponse<UserBaseInfo?>>() {
            override fun onSuccess(enity: BaseResponse<UserBaseInfo?>) {
                if (enity.isSuccess()){
                    UserInfoManager.saveInfo(enity.data)
                }
            }

            override fun onFailure(msg: String) {

            }
        })
    }
    interface  OnAuthListener{
        fun onSuccess()
        fun onFail()
    }
    /**
     * The listener gets onSuccess only after the info is saved. A response that arrives with
     * isSuccess false triggers neither callback, so callers waiting on the listener can hang.
     */
    fun getUserInfo(mOnAuthListener: OnAuthListener) {
        startHttpTask(ApiServiceManager.createApiRequestService().getUserInfo(RequestBodyUtils.getInstance().getParams(HashMap())), object : ServerResponseCallBack<BaseResponse<UserBaseInfo?>>() {
            override fun onSuccess(enity: BaseResponse<UserBaseInfo?>) {
                if (enity.isSuccess()){
                    UserInfoManager.saveInfo(enity.data)
                    mOnAuthListener.onSuccess()
                }
            }

            override fun onFailure(msg: String) {
                mOnAuthListener.onFail()
            }
        })
    }
}
