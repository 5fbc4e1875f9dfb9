/*
 * Shows an amount and a QR code for a customer to scan. After ARouter fills money and payType,
 * initViews displays the amount and calls getData, which sends a pay_model "03" request through
 * the presenter with the stored location. onRefreshSuccess draws the returned qrcode string into
 * codeIv. onSuccessResult and onFailResult open the result screen with the outcome and money, set
 * RESULT_OK and close.
 */
package com.quabevo.storymer.module.scanPay.activity

import android.app.Activity

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.Cfsp

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.ScanCodeBean
import com.quabevo.storymer.bean.ScanResultBean
import com.quabevo.storymer.module.scanPay.adapter.ScanPayWayAdapter
import com.quabevo.storymer.module.scanPay.mvp.ScanCodeContacts
import com.quabevo.storymer.module.scanPay.mvp.ScanCodePresenter
import com.quabevo.storymer.utils.Utils
import com.quabevo.storymer.utils.qr.QrUtils

import kotlinx.android.synthetic.main.scan_pay_code_activity.*

class ScanCodeActivity : SunBaseActivity<ScanCodePresenter>(), ScanCodeContacts.IView {

    @JvmField
    var money: String? = null

    @JvmField
    var payType: String? = null

    val adapter = ScanPayWayAdapter()

    override fun initInject() {
        activityComponent.inject(this)
    }


    override fun initViews() {
        super.initViews()
        // 跳转页面传值设定 必写
        ARouter.getInstance().inject(this)


        // money is passed through Utils.isEmptySetDouble because the extra may be null, then
        // formatted with the unit_money1 pattern.
        moneyTv.text = String.format(getString(R.string.unit_money1), Utils.isEmptySetDouble(money))
        memNameTv.text = "商户名称:示例商户"

        // The dialog stays up until onRefreshSuccess dismisses it.
        showDialog()
        getData()
    }


    // Coordinates come from the SP_LOCATION_LONGITUDE and SP_LOCATION_LATITUDE values stored in
    // Cfsp; isEmptySetValue keeps every map value a non-null String.
    override fun getData() {
        var params: HashMap<String, String> = HashMap()
        params["pay_model"] = "03"
        params["pay_type"] = Utils.isEmptySetValue(payType)
        params["longitude"] = Utils.isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LONGITUDE"))
        params["latitude"] = Utils.isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LATITUDE"))
        params["money"] = Utils.isEmptySetValue(money)
        mPresenter?.payDeal(params)
    }


    override fun initImerBar() {
        ImmersionBar.with(mContext)
            .keyboardEnable(false)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.color_transparent)
            .init()
    }

    // Returns to the previous screen without setting a result.
    @OnClick(R.id.setMoneyTv)
    fun onSetMoney() {
        finish()
    }


    override fun onSuccessResult(entity: BaseResponse<ScanResultBean>) {
        RouterUtils.getInstance().launchSlotResult(mContext, true, money)
        // RESULT_OK is set on both outcomes, so a caller cannot tell success from failure by the
        // result code.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFailResult(entity: BaseResponse<ScanResultBean>) {
        RouterUtils.getInstance().launchSlotResult(mContext, false, money)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onRefreshSuccess(entity: BaseResponse<ScanCodeBean>?) {
        dismissDialog()
        // codeStr is null when the response or its data is null, and it is passed to QrUtils
        // together with a remote logo image.
        var codeStr = entity?.data?.qrcode
        QrUtils.createCodeAndLogo(mContext, codeIv, codeStr, "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2055680573,3089421073&fm=26&gp=0.jpg")
    }

    override fun getLayoutId(): Int {
        return R.layout.scan_pay_code_activity
    }

}
