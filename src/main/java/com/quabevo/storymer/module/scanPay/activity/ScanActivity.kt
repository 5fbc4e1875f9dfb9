/*
 * Lets a user key in an amount on a custom keypad, pick a pay type, and then either scan a
 * customer's QR code or pass the amount on, depending on the routed type. The keypad listener
 * feeds setValue, deleteValue and onSlot. onSlot stores the amount in money, checks the 10 minimum
 * and calls getPermission, which needs the permissions and location services to be on before it
 * branches. For type 0 the scan result arrives in onActivityResult and goes to commit, whose
 * presenter reply ends in onRefreshSuccess or onRefreshFail, each opening the result screen and
 * closing this one.
 */
package com.quabevo.storymer.module.scanPay.activity

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.Cfsp
import cn.renneno.sbaselib.utils.TextUtils
import cn.renneno.sbaselib.utils.ToastUtil
import cn.renneno.sbaselib.utils.Utils

import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.integration.android.IntentIntegrator
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.PayWayBean
import com.quabevo.storymer.bean.ScanCodeBean
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.scan.activity.CustomCaptureActivity
import com.quabevo.storymer.module.scanPay.adapter.ScanPayWayAdapter
import com.quabevo.storymer.module.scanPay.mvp.ScanPayContacts
import com.quabevo.storymer.module.scanPay.mvp.ScanPayPresenter
import com.quabevo.storymer.utils.LocationUtils
import com.quabevo.storymer.widget.KeyboardPayView

import kotlinx.android.synthetic.main.scan_pay_activity.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ScanActivity : SunBaseActivity<ScanPayPresenter>(),
    ScanPayContacts.IView {


    /**
     * Filled from the "type" intent extra by ARouter injection; 0 means scan the customer's code,
     * 1 means pass the amount to RouterUtils.launchScanCode.
     */
    @JvmField
    var type: Int = 0

    val adapter = ScanPayWayAdapter()

    /**
     * Amount captured by onSlot; commit sends it, and both presenter callbacks pass it to the
     * result screen.
     */
    var money: String? = ""

    override fun initInject() {
        activityComponent.inject(this)
    }


    override fun initViews() {
        super.initViews()
        // 跳转页面传值设定 必写
        ARouter.getInstance().inject(this)

        // Any type other than 0 or 1 leaves the title unset.
        when (type) {
            0 -> {
                setTitleId(R.string.title_scan_pay)
            }

            1 -> {
                setTitleId(R.string.title_scan_sk)
            }
        }

        keyboardPay.setKeyboardListener(object : KeyboardPayView.KeyboardListener {
            override fun onValue(value: String) {
                setValue(value)
            }

            override fun onPay() {
                onSlot()
            }

            override fun onDelete() {
                deleteValue()
            }
        })


        // Tapping the background hides the keypad, and tapping the amount text brings it back.
        rootPaents.setOnClickListener {
            keyboardPay.visibility = View.GONE
        }
        cleanTv.setOnClickListener {
            keyboardPay.visibility = View.VISIBLE
        }

        keyboardPay.bindTextView(cleanTv)

        // 支付方式列表
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // Starts from an empty list so that setData can append only the enabled pay types.
        adapter.setNewData(ArrayList())

        // The lambda's adapter parameter shadows the field, hence this.adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.selected(position)
        }

        setData()
    }


    /**
     * Appends a keypad character to the display text, which must start with the slot_card_money
     * prefix; text without that prefix is replaced by the prefix plus the character. Once a dot is
     * present, a second dot or any digit past two decimals is ignored: "12.3" takes "4" to become
     * "12.34", then refuses "5".
     */
    fun setValue(value: String) {

        var str = cleanTv.text.toString().trim()
        if (str.startsWith(getString(R.string.slot_card_money))) {
            if (str.contains(".") && (value == "." || str.split(".")[1].length >= 2)) {

            } else {
                str += value
            }
        } else {
            str = getString(R.string.slot_card_money) + value
        }
        cleanTv.text = str
    }


    /**
     * Turns the display text into a plain number string: it drops the first character, drops a
     * trailing dot, and puts 0 before a leading dot, so a prefix then "12." gives "12" and a
     * prefix then ".5" gives "0.5". Empty text gives an empty string.
     */
    fun getValue(): String {
        var value = cleanTv.text.toString().trim()
        var result = ""
        if (TextUtils.isEmpty(value)) {
            return result
        }
        result = value.substring(1, value.length)
        if (result.endsWith(".")) {
            result = result.substring(0, result.length - 1)
        }

        if (result.startsWith(".")) {
            result = "0" + result
        }

        return result
    }

    /**
     * Removes the last character; at two characters or fewer the whole text is cleared, so a
     * prefix and one digit becomes empty rather than the bare prefix.
     */
    fun deleteValue() {
        var value = cleanTv.text.toString().trim()
        var result = ""
        if (value.length <= 2) {
            result = ""
        } else {
            result = value.substring(0, value.length - 1)
        }
        cleanTv.text = result
    }

    /**
     * Reached both from the slot button and from the keypad's pay key.
     */
    @OnClick(R.id.slot)
    fun onSlot() {

        // Ignores rapid repeat taps, as judged by Utils.isFastClick.
        if (Utils.isFastClick()) {
            return
        }

        money = getValue()
        // Amounts below 10 stop here: "9.99" is rejected and "10" passes.
        if (com.quabevo.storymer.utils.Utils.isEmptySetDouble(money).toDouble() < 10) {
            showToast("最低收款10元")
            return
        }

        getPermission()

    }

    /**
     * EasyPermissions calls this again for request code 100 once all requested permissions are
     * granted, so it repeats its own checks instead of relying on onSlot.
     */
    @AfterPermissionGranted(100)
    fun getPermission() {

        if (!EasyPermissions.hasPermissions(mContext, *PermissionUtils.READAANDWIRTE_SCAN)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_call_all),
                100,
                *PermissionUtils.READAANDWIRTE_SCAN
            )
        } else {
            // Location services must be on; otherwise the system location settings open, and
            // because onActivityResult has no branch for request code 0, returning from settings
            // starts nothing.
            if (LocationUtils.isOpen(this)) {
                LocationUtils.getInstance().getLocationGaode(this)
            } else {
                ToastUtil.showToast(mContext, R.string.dialog_permission_content);
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 0)
                return
            }

            val value = getValue()
            // Re-checks the current amount; type 1 uses this value, while commit still sends the
            // money captured in onSlot.
            if (com.quabevo.storymer.utils.Utils.isEmptySetDouble(value).toDouble() < 10) {
                showToast("最低收款10元")
                return
            }

            when (type) {
                0 -> {
                    // Opens CustomCaptureActivity through the zxing integrator on camera 0; the
                    // result comes back under request code 0xc0de.
                    val intentIntegrator = IntentIntegrator(mContext)
                    intentIntegrator.setCaptureActivity(CustomCaptureActivity::class.java)
                    intentIntegrator.setPrompt("请扫描二维码")
                    intentIntegrator.setCameraId(0)
                    intentIntegrator.setBeepEnabled(true)
                    intentIntegrator.setBarcodeImageEnabled(true)
                    startActivityForResult(intentIntegrator.createScanIntent(), 0xc0de)
                }
                1 -> {
                    // The selected pay type can be null when the list is empty.
                    RouterUtils.getInstance().launchScanCode(mContext, value, adapter.getSelected()?.payType)
                }
            }

        }
    }


    /**
     * Presenter reply to the payDeal call in commit; success and failure both open the result
     * screen with money and close this screen.
     */
    override fun onRefreshSuccess(entity: BaseResponse<ScanCodeBean>?) {
        RouterUtils.getInstance().launchSlotResult(mContext, true, money)
        finish()
    }

    override fun onRefreshFail(entity: BaseResponse<*>?) {
        RouterUtils.getInstance().launchSlotResult(mContext, false, money)
        finish()
    }


    override fun getLayoutId(): Int {
        return R.layout.scan_pay_activity
    }


    /**
     * Adds one entry for each transaction flag equal to 1 on the user record, in the fixed order
     * of pay types 2, 3 and 4, then selects position 0. With no user record nothing is added.
     */
    fun setData() {
        val userMp = UserInfoManager.getUserMp()

        if (userMp != null && userMp!!.is_wechat_transaction == 1) {
            adapter.addData(PayWayBean("2", "微信支付", R.drawable.ic_scan_wechat, false))
        }
        if (userMp != null && userMp!!.is_alipay_transaction == 1) {
            adapter.addData(PayWayBean("3", "支付宝", R.drawable.ic_scan_alipay, false))
        }
        if (userMp != null && userMp!!.is_unionpay_transaction == 1) {
            adapter.addData(PayWayBean("4", "银联云闪付", R.drawable.ic_scan_ysf, false))
        }

        adapter.selected(0)
    }

    /**
     * Sends a pay_model "04" payDeal with the scanned code, the selected pay type, the coordinates
     * stored in Cfsp and the money from onSlot; isEmptySetValue keeps every map value a non-null
     * String.
     */
    fun commit(url: String) {
        showDialog()
        var params: HashMap<String, String> = HashMap()
        params["pay_model"] = "04"
        params["pay_type"] = com.quabevo.storymer.utils.Utils.isEmptySetValue(adapter.getSelected()?.payType)
        params["longitude"] = com.quabevo.storymer.utils.Utils.isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LONGITUDE"))
        params["latitude"] = com.quabevo.storymer.utils.Utils.isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LATITUDE"))
        params["money"] = com.quabevo.storymer.utils.Utils.isEmptySetValue(money)
        params["qr_code"] = com.quabevo.storymer.utils.Utils.isEmptySetValue(url)
        mPresenter?.payDeal(params)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so a cancelled scan does nothing and a blank scan
        // result is dropped. Request code 101 also closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0xc0de -> {
                    val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                    if (result != null) {
                        if (!android.text.TextUtils.isEmpty(result.contents)) {
                            commit(result.contents)
                        }

                    }
                }
                101 -> {
                    finish()
                }
            }
        }
    }


}
