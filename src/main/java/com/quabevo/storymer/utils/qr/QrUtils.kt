/*
 * Renders a string as a QR code bitmap in an ImageView. createCode does this directly with ZXing's
 * MultiFormatWriter and BarcodeEncoder, while createCodeAndLogo launches a coroutine on this
 * object's scope and hands the work to ZXingUtils.
 */
package com.quabevo.storymer.utils.qr

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView

import cn.renneno.sbaselib.utils.LogUtils

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.quabevo.storymer.staticManager.BaseKtCs

import kotlinx.coroutines.launch

object QrUtils : BaseKtCs() {

    fun createCode(qrImage: ImageView, path: String?) {
        // A null or empty path returns before any encoding and leaves the ImageView's current
        // image untouched.
        if (TextUtils.isEmpty(path)) {
            return
        }
        // The matrix is sized from the view's size at call time, so the bitmap matches the view as
        // it is then laid out.
        val width = qrImage.width
        val height = qrImage.height
        val writer = MultiFormatWriter()
        try {
            val matrix = writer.encode(path, BarcodeFormat.QR_CODE, width, height)
            val encoder = BarcodeEncoder()
            val bitmap = encoder.createBitmap(matrix)
            qrImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
            LogUtils.e(e)
        }
    }

    fun createCodeAndLogo(context: Context, qrImage: ImageView, path: String?, logoPath: String) {
        launch {
            LogUtils.i("当前线程：${Thread.currentThread()}")
            LogUtils.i("当前主线程：${Looper.getMainLooper().thread}")

            // An empty logo path takes the plain QR route with a null logo; otherwise ZXingUtils
            // sets the image itself.
            if (TextUtils.isEmpty(logoPath)) {
                qrImage.setImageBitmap(ZXingUtils.createQRImage(qrImage, path, null))
            } else {
                ZXingUtils.createQRImageS(context, qrImage, path, logoPath)

            }
        }
    }


    /**
     * 单例模式
     */
    class SingletonHolder private constructor() {
        companion object {
            val instance: SingletonHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                SingletonHolder()
            }
        }
    }

}
