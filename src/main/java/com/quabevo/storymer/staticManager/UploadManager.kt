/*
 * Sends images to the server as multipart uploads and asks the server to run OCR on a stored image
 * path, reporting each outcome through the two callback interfaces. A file path either goes
 * straight to upload or is first shrunk with Luban. A Bitmap is first written to a PNG on an IO
 * thread and then uploaded from the main thread. The compress and Bitmap paths read mContext, so
 * setContext must run before they are used.
 */
package com.quabevo.storymer.staticManager

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.retrofit.ServerResponseCallBack
import cn.renneno.sbaselib.utils.FileUtil
import cn.renneno.sbaselib.utils.LogUtils
import cn.renneno.sbaselib.utils.Utils
import com.quabevo.storymer.bean.OcrBean
import com.quabevo.storymer.bean.UploadBean
import com.quabevo.storymer.retrofit.ApiServiceManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import java.io.File
import java.util.HashMap
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class UploadManager : BaseManager() {

    /**
     * Receives an upload outcome: success carries the server's data object, and failure carries a
     * message from the server, the compressor or the transport.
     */
    interface UploadCallBack {
        fun onUploadSuccess(result: UploadBean)
        fun onUploadFailed(msg: String)
    }

    /**
     * Success also receives the type that was sent, so one callback can tell OCR requests apart.
     */
    interface OcrCallBack {
        fun onOcrSuccess(result: OcrBean,type:Int)
        fun onOcrFailed(msg: String)
    }


    /**
     * Only the Luban and FileUtil calls read this; the file upload and ocr paths work without it.
     */
    var mContext: Context? = null

    fun setContext(context: Context) {
        this.mContext = context
    }

    class SingletonHolder {
        companion object {
            val instance: SingletonHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SingletonHolder() }
        }
    }

    /**
     * 上传文件
     */
    fun upload(file: File, imgPath: String, uploadCallBack: UploadCallBack) {

        // An empty imgPath becomes "avatar" in the "path" part, so "" sends "avatar" while "cover"
        // is sent as is.
        val builder = MultipartBody.Builder()
                .addFormDataPart("path", if (TextUtils.isEmpty(imgPath)) "avatar" else imgPath)
                .setType(MultipartBody.FORM)
        // The file part is always labelled image/jpg, including the PNG written by the Bitmap
        // path.
        val body = RequestBody.create(MediaType.parse("image/jpg"), file)
        builder.addFormDataPart("file", file.name, body)
        val list = builder.build().parts()
        startHttpTask(ApiServiceManager.createWapRequestService().upload(list), object : cn.renneno.sbaselib.retrofit.ServerResponseCallBack<cn.renneno.sbaselib.base.BaseResponse<UploadBean>>() {
            override fun onSuccess(response: cn.renneno.sbaselib.base.BaseResponse<UploadBean>) {
                // A reply that reached the client but is flagged unsuccessful is reported as a
                // failure with the server's own message.
                if (response.isSuccess) {
                    uploadCallBack.onUploadSuccess(response.data!!)
                } else {
                    uploadCallBack.onUploadFailed(response.msg!!)
                }
            }

            override fun onFailure(msg: String) {
                uploadCallBack.onUploadFailed(msg)
            }
        })
    }

    /**
     * An empty filePath fails at once without any I/O; otherwise isCompress chooses between a
     * Luban pass and sending the original file.
     */
    fun onCompress(filePath: String, isCompress: Boolean, imgPath: String, uploadCallBack: UploadCallBack) {
        if (TextUtils.isEmpty(filePath)) {
            uploadCallBack.onUploadFailed("图片地址不存在")
            return
        }
        if (isCompress) {//压缩上传
            Luban.with(mContext)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getComprePath(mContext))
                .filter { path ->
                    !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                        .endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File) {
                        // The compressed copy is uploaded with the caller's imgPath and callback,
                        // so the result reaches the same listener.
                        upload(file, imgPath, uploadCallBack)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        LogUtils.e(e)
                        // A null exception message reaches the callback as the text "null".
                        uploadCallBack.onUploadFailed(e.message.toString())
                    }
                }).launch()
        } else {//原图上传
            upload(File(filePath), imgPath, uploadCallBack)
        }
    }


    /**
     * bitmap 转file 并上传
     */
    fun upload(bitmap: Bitmap, pathImage: String, uploadCallBack: UploadCallBack) {
        val observable = object : io.reactivex.observers.DisposableObserver<String>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                LogUtils.e("失败:$e")
                // An error without a message logs but does not notify the callback.
                e.message?.let { uploadCallBack.onUploadFailed(it) }
            }

            override fun onComplete() {}

            override fun onNext(path: String) {

                // The saved PNG is always uploaded under the path part "sign".
                upload(File(path), "sign", uploadCallBack)
            }
        }
        // The PNG is named "sign" plus the current milliseconds, so repeated calls do not
        // overwrite each other. It is written on the io scheduler, and the path is delivered on
        // the main thread.
        io.reactivex.Observable.just(bitmap).map {
            FileUtil.saveBitmap(
                FileUtil.getRootFilePath(mContext),
                "sign" + System.currentTimeMillis() + ".png", it)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observable)//订阅事件
        // The observer is handed to addObserver after subscribing.
        addObserver(observable)
    }

    /**
     * ocr 识别
     */
    fun ocr(path: String, type: Int, ocrCallBack: OcrCallBack) {
        val map: MutableMap<String, String> = HashMap()
        map["img_path"] = Utils.isEmptySetValue(path)
        // The type is sent as its decimal text, so 2 becomes "2".
        map["img_type"] = type.toString()
        startHttpTask(ApiServiceManager.createApiRequestService().ocr(RequestBodyUtils.getInstance().getParams(map)),
            object : ServerResponseCallBack<BaseResponse<OcrBean>>() {
                override fun onSuccess(response: BaseResponse<OcrBean>) {
                    if (response.isSuccess) {
                        ocrCallBack.onOcrSuccess(response.data!!,type)
                    } else {
                        ocrCallBack.onOcrFailed(response.msg!!)
                    }
                }

                override fun onFailure(msg: String) {
                    ocrCallBack.onOcrFailed(msg)
                }
            })
    }


}
