/*
 * Switches a LoadingPage into a jump-style empty state when the merchant is not ready for a
 * product, and wires its button to the next step. loadPage covers two cases: no user info leads to
 * onboarding, and an unbound terminal leads to terminal binding. loadPageAuth covers only the
 * missing-user case. Onboarding runs only after the permissions in
 * PermissionUtils.READAANDWIRTE_LOCATION are granted, and opens the URL built by NetInUtils. A
 * denied request shows the app settings dialog.
 */
package com.quabevo.storymer.staticManager

import android.app.Activity
import android.view.View
import cn.renneno.sbaselib.widget.title.LoadingPage
import cn.renneno.sbaselib.widget.title.LoadingStatus
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.manager.UserInfoManager
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import pub.devrel.easypermissions.AppSettingsDialog

object LoadingPageUtils {
    @JvmStatic
    fun loadPage(mContext: Activity, loadPage: LoadingPage, productId: String?) {
        // Null user info for this product means the merchant has not been onboarded. Non-null info
        // goes on to the terminal binding check.
        val userInfo = UserInfoManager.getUserInfo(productId)
        if (userInfo == null) {
            // Product id "1" gets the e-signature merchant wording. Any other id, null included,
            // gets the POS merchant wording.
            val desc = if ("1" == productId)  {
                "还未入网电签商户"
            } else {
                "还未入网POS商户"
            }
            // The jump-empty status is set first, and its description view and button view are
            // then filled in.
            loadPage.setStatus(LoadingStatus.STATUS_EMPTY_JUMP, 0, "", false)
            loadPage.jumpDescView.text = desc
            loadPage.jumpClickView.text = "去入网"
            loadPage.jumpClickView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    // The permission request runs on each click, not when the page is set up. Only
                    // a grant opens the onboarding page, titled for merchant onboarding, with a
                    // URL built from productId.
                    AndPermission.with(mContext).runtime()
                            .permission(PermissionUtils.READAANDWIRTE_LOCATION)
                            .onGranted(object : Action<List<String>> {
                                override fun onAction(permissions: List<String>?) {
                                    RouterUtils.getInstance().launchAgreen("商户入网", NetInUtils.getNetUrl(productId), true, productId)

                                }
                            }).onDenied(object : Action<List<String>> {
                                override fun onAction(permissions: List<String>?) {
                                    // On denial the user is pointed to the settings dialog instead
                                    // of being asked again here.
                                    AppSettingsDialog.Builder(mContext).setTitle(R.string.per_title_settings_dialog).setRationale(R.string.per_rationale_ask_again).build().show()
                                }
                            }).start()
                }
            })
        } else {
            // Only an is_bind of "0" changes the page. Any other value, null included, leaves the
            // page's status as it was.
            if ("0" == userInfo.is_bind) {
                loadPage.setStatus(LoadingStatus.STATUS_EMPTY_JUMP, 0, "", false)
                loadPage.jumpDescView.text = "还未绑定终端"
                loadPage.jumpClickView.text = "绑定终端"
                loadPage.jumpClickView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {

                        // Unlike the onboarding route, the binding route is opened without a
                        // permission check.
                        RouterUtils.getInstance().launchToBlueBind(productId)
                    }
                })
            }
        }
    }


    /**
     * Works like loadPage's missing-user branch, but takes a non-null productId and skips the
     * binding check. When user info exists, the page is left untouched.
     */
    fun loadPageAuth(mContext: Activity, loadPage: LoadingPage, productId: String) {
        val userInfo = UserInfoManager.getUserInfo(productId)
        if (userInfo == null) {
            val desc: String = if ("1" == productId) {
                "还未入网电签商户"
            } else {
                "还未入网POS商户"
            }
            loadPage.setStatus(LoadingStatus.STATUS_EMPTY_JUMP, 0, "", false)
            loadPage.jumpDescView.text = desc
            // Only the button wording differs from loadPage. The permission flow, title and
            // onboarding URL are the same.
            loadPage.jumpClickView.text = "去入网认证"
            loadPage.jumpClickView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    AndPermission.with(mContext).runtime()
                            .permission(PermissionUtils.READAANDWIRTE_LOCATION)
                            .onGranted(object : Action<List<String>> {
                                override fun onAction(permissions: List<String>?) {
                                    RouterUtils.getInstance().launchAgreen("商户入网", NetInUtils.getNetUrl(productId), true, productId)

                                }
                            }).onDenied(object : Action<List<String>> {
                                override fun onAction(permissions: List<String>?) {
                                    AppSettingsDialog.Builder(mContext).setTitle(R.string.per_title_settings_dialog).setRationale(R.string.per_rationale_ask_again).build().show()
                                }
                            }).start()
                }
            })
        }

    }
}
