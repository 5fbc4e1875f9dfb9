/*
 * A process-wide singleton that gates user actions behind checks from UserInfoManager, either
 * calling a listener right away or showing a two-button ComDialog. Callers must call build with a
 * Context first, since every dialog and string lookup reads the stored mContext. The left button
 * of each dialog only dismisses it, while the right button dismisses it and then either routes to
 * a bind screen or calls onLocal. Both check methods return the same instance, so calls can be
 * chained.
 */
package com.quabevo.storymer.widget.dialog

import android.content.Context

import cn.renneno.sbaselib.base.BaseDialog
import cn.renneno.sbaselib.utils.Utils

import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.manager.UserInfoManager

class CommonAllVerify private constructor() {

    companion object {
        /**
         * Created once, on first access, under a lock, so every caller shares this instance and
         * its mContext.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonAllVerify()
        }
    }

    /**
     * Each build call overwrites this, so a check runs against whichever Context was set last.
     */
    var mContext: Context? = null

    fun build(mContext: Context): CommonAllVerify {
        this.mContext = mContext
        return this
    }

    interface OnCallListener {
        fun onPassAll()
    }

    interface OnCallLotionListener {
        fun onPassAll()

        fun onLocal()
    }

    /**
     * 认证后跳入绑定弹窗
     */
    fun setAuthToBindSNDialog(producted: String, mOnCallLotionListener: OnCallLotionListener): CommonAllVerify {

        // Auth is checked before binding, so an unauthenticated user gets the auth prompt and
        // never sees the bind prompt.
        if (UserInfoManager.isAuth()) {
            if (!UserInfoManager.isBindTerminal(producted)) {
                val dialog: ComDialog = ComDialog.Builder(mContext)
                        .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                        .setRight(mContext?.getString(R.string.dialog_right_bind))
                        .setContext(mContext?.getString(R.string.dialog_bind_terminal)).build()

                dialog.setOnclickListener(object : BaseDialog.OnclickListener {
                    override fun leftListener() {
                        Utils.dismiss(dialog)
                    }

                    override fun rightListener() {
                        Utils.dismiss(dialog)
                        // Opens the bind screen instead of calling the listener, so neither
                        // onPassAll nor onLocal runs on this path.
                        RouterUtils.getInstance().launchToBlueBind("3")
                    }
                })
                dialog.show()
            } else {
                mOnCallLotionListener.onPassAll()
            }
        } else {
            val dialog: ComDialog = ComDialog.Builder(mContext)
                    .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                    .setRight(mContext?.getString(R.string.dialog_auth))
                    .setTitle(mContext?.getString(R.string.dialog_title_auth))
                    .setContext(mContext?.getString(R.string.dialog_auth_one))
                    .build()
            dialog.setOnclickListener(object : BaseDialog.OnclickListener {
                override fun leftListener() {
                    Utils.dismiss(dialog)
                }

                override fun rightListener() {
                    Utils.dismiss(dialog)
                    // onLocal fires only after the user taps the right button; tapping left calls
                    // neither callback.
                    mOnCallLotionListener.onLocal()
                }
            })
            dialog.show()
        }
        return this
    }


    /**
     * 没认证跳入获取认证弹窗
     */
    fun setAuthDialog(mOnCallLotionListener: OnCallLotionListener): CommonAllVerify {
        // Shows the same auth prompt as the unauthenticated branch above, but an authenticated
        // user passes without any terminal-binding check.
        if (UserInfoManager.isAuth()) {
            mOnCallLotionListener.onPassAll()
        } else {
            val dialog: ComDialog = ComDialog.Builder(mContext)
                    .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                    .setRight(mContext?.getString(R.string.dialog_auth))
                    .setTitle(mContext?.getString(R.string.dialog_title_auth))
                    .setContext(mContext?.getString(R.string.dialog_auth_one)).build()
            dialog.setOnclickListener(object : BaseDialog.OnclickListener {
                override fun leftListener() {
                    Utils.dismiss(dialog)
                }

                override fun rightListener() {
                    Utils.dismiss(dialog)
                    mOnCallLotionListener.onLocal()
                }
            })
            dialog.show()
        }
        return this
    }

}
