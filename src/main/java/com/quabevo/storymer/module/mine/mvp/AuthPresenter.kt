/*
 * Compresses an image file with Luban and posts an authentication form to the server, passing each
 * outcome back to the attached view. onCompress runs asynchronously: Luban writes the smaller file
 * into the directory from FileUtil.getComprePath, and the listener hands it to onSuccessCom with
 * the caller's isFont flag unchanged. auth builds the request body from the params with
 * RequestBodyUtils and starts it through startHttpTask from the RxPresenter base.
 */
package com.quabevo.storymer.module.mine.mvp

import android.content.Context
import android.text.TextUtils
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import cn.renneno.sbaselib.utils.FileUtil
import cn.renneno.sbaselib.utils.LogUtils
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import java.io.File
import java.util.Locale
import javax.inject.Inject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AuthPresenter @Inject constructor(context: Context) : AuthContacts.AbPresent() {
    /**
     * mContext is inherited from the RxPresenter base and must be set here, because onCompress
     * passes it to both Luban and FileUtil.
     */
    init {
        this.mContext = context
    }
    override fun onCompress(file: String, isFont: Boolean) {
        // The filter lets through only non-empty paths that don't end in .gif in any letter case,
        // so GIFs are kept out of compression. ignoreBy(100) makes Luban leave files under 100 KB
        // untouched.
        Luban.with(mContext)
                .load(file)                     //传人要压缩的图片列表
                .ignoreBy(100)                  //忽略不压缩图片的大小
                .setTargetDir(FileUtil.getComprePath(mContext))     //设置压缩后文件存储位置
                .filter { path -> !(TextUtils.isEmpty(path) || path.toLowerCase(Locale.getDefault()).endsWith(".gif")) }
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        // mView can be null once the view has detached before compression
                        // finishes, and the safe call then drops the result.
                        mView?.onSuccessCom(file,isFont)
                    }
                    // Throwable.message can be null, and then the throwable's own text is
                    // passed to the view instead.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        LogUtils.e(e)
                        mView?.onFailCom(e.message ?: e.toString())
                    }
                    override fun onStart() {
                    }
                })
                .launch() //启动压缩

    }

    /**
     * A transport failure goes to the generic onError with true, while a server reply with
     * isSuccess false goes to onRefreshFail, so the view sees two different failure paths.
     */
    override fun auth(params: HashMap<String, String>) {
        startHttpTask(ApiServiceManager.createApiRequestService().authCard(RequestBodyUtils.getInstance().getParams(params)),
                object : ServerResponseCallBack<BaseResponse<Any>>() {
                    override fun onSuccess(response: BaseResponse<Any>) {
                        mView?.run {
                            if(response.isSuccess){
                                onRefreshSuccess(response)
                            }else{
                                onRefreshFail(response)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        mView?.onError(msg,true)
                    }
                })
    }

}
