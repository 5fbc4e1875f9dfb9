/*
 * Runs the network and image work for the debt bank binding screen and passes every outcome to the
 * attached view. Each request builds its body from the caller's map with RequestBodyUtils and is
 * started through startHttpTask. A server reply is split by isSuccess into the view's success or
 * fail callback. Image compression goes through Luban into the app's compress directory and hands
 * back a File. Every asynchronous callback checks mView first, so a reply that arrives while mView
 * is null is dropped.
 */
package com.quabevo.storymer.module.debtBind.mvp

import android.content.Context
import android.text.TextUtils

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import cn.renneno.sbaselib.utils.FileUtil
import cn.renneno.sbaselib.utils.LogUtils

import com.quabevo.storymer.bean.DebtBankInitBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.BaseResponseUtils
import com.quabevo.storymer.retrofit.RequestBodyUtils

import java.io.File
import java.util.Locale

import javax.inject.Inject

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class DebtBankBindPresenter @Inject constructor(private val mContext: Context) : DebtBankBindContacts.AbPresent() {
    /**
     * Loads the local data source. A transport failure goes to the generic onError rather than to
     * onFailDataSource, so the view's fail callback only sees replies the server actually
     * answered.
     */
    override fun getDataSource(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().getLocalDataSource(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<Any>>(){
                    override fun onSuccess(response: BaseResponse<Any>) {
                        if (mView != null) {
                            if (response.isSuccess()){
                                mView!!.onSuccessDataSource(response)
                            }else{
                                mView!!.onFailDataSource(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            mView!!.onError(msg, true)
                        }
                    }
                })
    }

    /**
     * Compresses one image path. An empty path is reported through onFailCom, and the method
     * returns before Luban starts.
     */
    override fun onCompress(file: String) {
        if (TextUtils.isEmpty(file)){
            mView!!.onFailCom("图片地址不存在")
            return
        }

        Luban.with(mContext)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getComprePath(mContext))
                .filter { path ->
                    !(TextUtils.isEmpty(path) || path.toLowerCase(Locale.getDefault()).endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }
                    override fun onSuccess(file: File) {
                        if (mView != null) {
                            mView!!.onSuccessCom(file)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        LogUtils.e(e)
                        if (mView != null) {
                            // Luban delivers onError on failure; a missing message falls back to
                            // the throwable's description before reaching the view.
                            mView!!.onFailCom(e.message ?: e.toString())
                        }
                    }
                }).launch()
    }

    /**
     * Loads the initial binding data. Unlike getDataSource, a transport failure here also reaches
     * onFailInit, as an empty BaseResponse that carries only the message. The view therefore
     * handles both kinds of failure in one callback.
     */
    override fun initDebtBank(params: HashMap<String, String>) {
        startHttpTask(
                ApiServiceManager.createApiRequestService().getDebtInit(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<DebtBankInitBean?>>() {
                    override fun onSuccess(response: BaseResponse<DebtBankInitBean?>) {
                        if (mView != null) {
                            if (response.isSuccess()){
                                mView!!.onSuccessInit(response)
                            }else{
                                mView!!.onFailInit(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            val baseResponse = BaseResponse<DebtBankInitBean?>()
                            baseResponse.msg = msg
                            mView!!.onFailInit(baseResponse)
                        }
                    }
                }
        )
    }

    /**
     * Submits the binding form, and the result goes through the base view's refresh callbacks. A
     * transport failure is wrapped into a response by BaseResponseUtils.onFail, so onRefreshFail
     * receives the same type for server rejections and transport failures.
     */
    override fun commit(params: Map<String,String>) {
        startHttpTask(
                ApiServiceManager.createApiRequestService().commitDebtBind(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<Any>>() {
                    override fun onSuccess(response: BaseResponse<Any>) {
                        if (mView != null) {
                            if (response.isSuccess()){
                                mView!!.onRefreshSuccess(response)
                            }else{
                                mView!!.onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (mView != null) {
                            mView!!.onRefreshFail(BaseResponseUtils.onFail(msg))
                        }
                    }
                }
        )
    }
}
