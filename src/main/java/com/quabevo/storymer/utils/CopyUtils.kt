/*
 * Copies text to the system clipboard as plain text and shows a toast. One overload copies later
 * instead, by arming a long-click listener on a view.
 */
package com.quabevo.storymer.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import cn.renneno.sbaselib.utils.ToastUtil
import com.quabevo.storymer.R

object CopyUtils {

    /**
     * 复制终端号
     */
    fun copySn(context: Context, copy: String) {
        copy(context, copy)
        ToastUtil.showToast(context, R.string.toast_pl_sn_copy)
    }

    /**
     * 复制
     */
    private fun copy(context: Context, copy: String) {
        // If the clipboard service is unavailable, nothing is copied, yet the callers still show
        // their toast.
        val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText("Label", copy)
        systemService?.run {
            systemService.setPrimaryClip(clipData)
        }
    }

    /**
     * 复制订单号
     */
    fun copyOrderNum(context: Context, copy: String) {
        copy(context, copy)
        ToastUtil.showToast(context, R.string.toast_pl_copy)
    }

    fun copyOrderNum(context: Context, copy: String, view:View) {
        view.setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                // The copy runs on each long press, not when the method is called; returning true
                // consumes the press.
                copy(context, copy)
                ToastUtil.showToast(context, R.string.toast_pl_copy)
                return true
            }

        })
    }
}
