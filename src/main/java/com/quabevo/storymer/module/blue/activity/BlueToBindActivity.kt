/*
 * Binds a terminal serial number (SN) to the merchant. The user types the SN or scans it with the
 * camera through ZXing's IntentIntegrator, and the scanned text is written into memNameTv. bindSn
 * checks that the field is not blank, then bind sends terminal_sn and the merchant number for
 * productId to BlueToBindPresenter. On success the user info is reloaded through AllTemManager,
 * and the screen closes whether that reload works or not.
 */
package com.quabevo.storymer.module.blue.activity

import android.app.Activity
import android.content.Intent

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.TextUtils
import cn.renneno.sbaselib.utils.Utils

import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.integration.android.IntentIntegrator
import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.blue.mvp.BlueToBindContacts
import com.quabevo.storymer.module.blue.mvp.BlueToBindPresenter
import com.quabevo.storymer.module.scan.activity.CustomCaptureActivity
import com.quabevo.storymer.staticManager.AllTemManager
import com.quabevo.storymer.widget.editFilter.AllCapTransformationMethod

import kotlinx.android.synthetic.main.blue_bind_to_activity.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class BlueToBindActivity : SunBaseActivity<BlueToBindPresenter>(), BlueToBindContacts.IView {

    /**
     * Product id used to look up the merchant number; the injector replaces this default with the
     * "id" extra.
     */
    @JvmField
    var productId: String? = "3"

    override fun getLayoutId(): Int {
        return R.layout.blue_bind_to_activity
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        // This only changes how the text is displayed. memNameTv.text keeps the case the user
        // typed, and that is what bind sends.
        memNameTv.transformationMethod = AllCapTransformationMethod()

    }

    private fun bind() {
        if (Utils.isFastClick()) {
            return
        }
        showDialog("绑定终端")
        val map = HashMap<String, String>()
        // The SN is trimmed before sending, matching the blank check in bindSn.
        map["terminal_sn"] = com.quabevo.storymer.utils.Utils.isEmptySetValue(memNameTv.text.toString().trim())
        map["merchant_number"] = com.quabevo.storymer.utils.Utils.isEmptySetValue(
            UserInfoManager.getMerchantNumber(
                productId
            )
        )
        mPresenter?.bindSn(
            map
        )
    }


    /**
     * Called after a successful bind. It reloads the user info and calls finish in both the
     * success and failure callbacks.
     */
    override fun onRefreshSuccess(entity: BaseResponse<Any>) {

        AllTemManager().getUserInfo(object : AllTemManager.OnAuthListener {
            override fun onSuccess() {
                finish()
            }

            override fun onFail() {
                finish()
            }
        })
    }

    @OnClick(R.id.btnNext)
    fun bindSn() {
        if (TextUtils.isEmpty(memNameTv.text.toString().trim())) {
            showToast("请输入SN后，再绑定")
            return
        }
        bind()
    }

    @OnClick(R.id.ivScanCode)
    fun scanCode() {
        getPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are parsed, and only for IntentIntegrator.REQUEST_CODE, so a cancelled
        // scan leaves the field as it was.
        if (resultCode == Activity.RESULT_OK) {
            val requestCodes: Int = IntentIntegrator.REQUEST_CODE
            when (requestCode) {
                requestCodes -> {
                    val scanningResult = IntentIntegrator.parseActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                    //获取解析到的字符串，文本信息将在这里返回
                    scanningResult?.let {
                        val str = it.contents
                        // An empty scan result does not clear what the user already typed.
                        if (!android.text.TextUtils.isEmpty(str)) {
                            memNameTv.setText(com.quabevo.storymer.utils.Utils.isEmptySetValue(str))
                        }
                    }
                }
            }
        }
    }

    /**
     * EasyPermissions calls this again once the permissions requested with code 100 are granted,
     * so the scan starts without a second tap.
     */
    @AfterPermissionGranted(100)
    fun getPermission() {
        if (EasyPermissions.hasPermissions(
                mContext, *PermissionUtils.PER_CAMERA
            )
        ) {
            // Uses CustomCaptureActivity, camera 0, a beep and saving of the barcode image. The
            // result comes back to onActivityResult under REQUEST_CODE.
            val integrator = IntentIntegrator(mContext)
            integrator.setCaptureActivity(CustomCaptureActivity::class.java)
            integrator.setPrompt("请扫描二维码")
            integrator.setCameraId(0)
            integrator.setBeepEnabled(true) // 开启声音
            integrator.setBarcodeImageEnabled(true) // 保存扫描到的条码图片
            startActivityForResult(integrator.createScanIntent(), IntentIntegrator.REQUEST_CODE)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_call_all),
                100,
                *PermissionUtils.READAANDWIRTE_SCAN
            )
        }
    }

}
