/*
 * Collects a handwritten signature for a payment of the injected money and submits it. onSure
 * uploads the signature image through UploadManager, stores the returned file path under
 * "sign_img" in the injected data map and passes that map to BluePresenter.commitDeal. The
 * presenter answers through onSuccessDeal or onFailDeal. Each opens the slot result page with true
 * or false and the amount, then closes with RESULT_OK.
 */
package com.quabevo.storymer.module.blue.activity

import android.app.Activity
import android.content.Intent

import androidx.core.content.ContextCompat

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.MapSerializableBean
import com.quabevo.storymer.bean.SnBindBean
import com.quabevo.storymer.bean.UploadBean
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.blue.mvp.BlueContacts
import com.quabevo.storymer.module.blue.mvp.BluePresenter
import com.quabevo.storymer.staticManager.UploadManager
import com.quabevo.storymer.utils.Utils

import kotlinx.android.synthetic.main.blue_sign_activity.*

import me.jessyan.autosize.internal.CancelAdapt

class BlueSignActivity : SunBaseActivity<BluePresenter>(), BlueContacts.IView, CancelAdapt {
    /**
     * Required by BlueContacts.IView; this screen does nothing with it.
     */
    override fun onRefreshSuccess(entity: BaseResponse<SnBindBean>) {

    }

    @JvmField
    var money: String? = null

    @JvmField
    var data: MapSerializableBean? = null

    /**
     * Clears the pad so the user can sign again.
     */
    @OnClick(R.id.btnCancel)
    fun onCancel() {
        signPad.clear()
    }

    @OnClick(R.id.btnSure)
    fun onSure() {
        // Returns early on rapid repeat taps, as judged by isFastClick, so a quick second tap does
        // not start another upload.
        if (cn.renneno.sbaselib.utils.Utils.isFastClick()) {
            return
        }
        if (signPad.isEmpty) {
            showToast("请签名后在提交")
            return
        }
        showDialog("上传图片中...")
        val uploadManager = UploadManager()
        uploadManager.setContext(mContext)
        uploadManager.upload(signPad.getTransparentSignatureBitmap(false),
            "sign",object : UploadManager.UploadCallBack{
                override fun onUploadSuccess(result: UploadBean) {
                    changeDialogMsg("上送数据...")
                    val map = data?.map
                    // The path is added to the same map the caller passed in, so commitDeal sends
                    // the caller's fields plus sign_img. With no data extra, the map is null and
                    // nothing is sent.
                    map?.put("sign_img", Utils.isEmptySetValue(result.file_path))
                    if (map != null) {
                        mPresenter?.commitDeal(
                            map
                        )
                    }
                }

                override fun onUploadFailed(msg: String) {
                    dismissDialog()
                    showToast(msg)
                }


            })

    }

    override fun getLayoutId(): Int {
        return R.layout.blue_sign_activity
    }

    /**
     * Both outcomes end the same way, apart from the success flag passed to the result page.
     */
    override fun onSuccessDeal(entity: BaseResponse<Any>) {
        dismissDialog()
        RouterUtils.getInstance().launchSlotResult(mContext, true, money)
        finishSet()
    }

    override fun onFailDeal(entity: BaseResponse<Any>) {
        dismissDialog()
        RouterUtils.getInstance().launchSlotResult(mContext, false, money)
        finishSet()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        // Shows label and value in two colors, both sized 16dp converted to pixels. The amount
        // comes from the "KT_MONEY" extra.
        moneyTv.text = TextUtils.setTwoColors(
            "金额：",
            ScreenTools.dip2px(mContext, 16F),
            ContextCompat.getColor(mContext, R.color.color_212121),
            Utils.isEmptySetDouble1(money) + "元",
            ScreenTools.dip2px(mContext, 16F),
            ContextCompat.getColor(mContext, R.color.color_4e7bf5)
        )

        nameTv.text = TextUtils.setTwoColors(
            "商户名称：",
            ScreenTools.dip2px(mContext, 16F),
            ContextCompat.getColor(mContext, R.color.color_212121),
            Utils.isEmptySetValue(UserInfoManager.getUserMp().name),
            ScreenTools.dip2px(mContext, 16F),
            ContextCompat.getColor(mContext, R.color.color_4e7bf5)
        )

    }

    private fun finishSet() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Any returning activity closes this screen with RESULT_OK, whatever its request and result
     * codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        finishSet()
    }
}
