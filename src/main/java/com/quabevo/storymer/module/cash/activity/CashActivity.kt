/*
 * Runs a withdrawal screen. On start it requests the balance info and the bank card through the
 * presenter, and the IView callbacks store them in cashInfo and bankInfo and fill the views. The
 * segmented group switches between the account balance (dayRb) and the brokerage balance
 * (monthRb). onSave checks the typed amount against the selected balance's minimum and maximum,
 * then opens CashDialog, whose listener builds the request map and calls commitCash. The commit
 * callbacks either open the result screen or show the error.
 */
package com.quabevo.storymer.module.cash.activity

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.Cfsp
import cn.renneno.sbaselib.utils.GlideUtils
import cn.renneno.sbaselib.utils.JsonUtils
import cn.renneno.sbaselib.utils.TextUtils
import cn.renneno.sbaselib.utils.Utils
import cn.renneno.sbaselib.widget.SegmentedGroup

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RequestCode
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.CashDebtBankInfo
import com.quabevo.storymer.bean.CashResultBean
import com.quabevo.storymer.bean.CashYueInfo
import com.quabevo.storymer.module.cash.dialog.CashDialog
import com.quabevo.storymer.module.cash.mvp.CashContacts
import com.quabevo.storymer.module.cash.mvp.CashPresenter
import com.quabevo.storymer.utils.ConfigUtils
import com.quabevo.storymer.utils.LocationUtils
import com.quabevo.storymer.widget.MoneyTextView

import java.util.HashMap

/**
 * 提现
 */
class CashActivity : SunBaseActivity<CashPresenter>(), CashContacts.IView {

    /**
     * Null until onRefreshSuccess runs; onSave writes cashMoney and type into it before the dialog
     * receives it.
     */
    private var cashInfo: CashYueInfo? = null
    /**
     * Set by onSuccessBank; its id is sent as card_id, so a submit made before the card loads
     * sends the value for null.
     */
    private var bankInfo: CashDebtBankInfo? = null
    /**
     * Kept so onDestroy can dismiss it; each showCash replaces it with a new instance.
     */
    private var cashDialog: CashDialog? = null

    /**
     * Filled from the "type" intent extra in initViews; 0 preselects the account balance and any
     * other value the brokerage balance.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.cash_activity
    }

    override fun initViews() {
        super.initViews()
        // Runs before the balance request is sent, so type already holds the intent value when
        // onRefreshSuccess reads it.
        ARouter.getInstance().inject(this)
        LocationUtils.getInstance().getLocationGaode(mContext)
        // Only the balance callback dismisses this loading dialog; the bank callbacks leave it
        // alone.
        showDialog()
        getData()

    }

    override fun getData() {
        super.getData()
        mPresenter?.getCashInfo(HashMap())
        getBank()

    }

    private fun getBank() {
        mPresenter?.getBank(HashMap())

    }

    @OnClick(R.id.cashAllTv)
    fun onAll() {
        // Fills the field with the whole balance of the selected kind.
        if (findViewById<RadioButton>(R.id.dayRb).isChecked) {
            findViewById<MoneyTextView>(R.id.cashMoneyEt).setText(Utils.isEmptySetDouble(cashInfo?.account_money))
        } else {
            findViewById<MoneyTextView>(R.id.cashMoneyEt).setText(Utils.isEmptySetDouble(cashInfo?.brokerage_money))
        }
    }

    @OnClick(R.id.saveTv)
    fun onSave() {
        // Trimmed, so input made only of spaces is treated as empty.
        val money = findViewById<MoneyTextView>(R.id.cashMoneyEt).text.toString().trim()
        if (TextUtils.isEmpty(money)) {
            showToast(R.string.toast_input_cash_money)
            return
        }
        // Example: "0" or "-5" parses to a value of 0 or less and is rejected here.
        val double = Utils.isEmptySetDouble(money).toDouble()
        if (double <= 0) {
            showToast(R.string.toast_input_cash_money_mach)
            return
        }
        // Stored as the raw trimmed text even if a later check rejects it; only the dialog reads
        // it.
        cashInfo?.cashMoney = money
        if (findViewById<RadioButton>(R.id.dayRb).isChecked) {
            // Example: account_start_money "1000" gives a minimum of 10.0, so 9.5 shows the
            // too-low toast with "10.0".
            val minValue =
                Utils.isEmptySetDouble(cashInfo?.account_start_money).toDouble()
                    .div(100)
            if (double < minValue) {
                showToast(String.format(getString(R.string.toast_input_cash_money_to_low), minValue.toString()))
                return
            }
            // The upper bound is the whole account balance, so any amount above it is refused.
            val maxValue =
                Utils.getSetDouble2(cashInfo?.account_money)

            if (double > maxValue) {
                showToast(R.string.toast_input_cash_money_no)
                return
            }
            // In cashInfo, 0 marks the account balance and 1 the brokerage balance; the request
            // map uses its own codes.
            cashInfo?.type = 0
            showCash()
        } else {
            val minValue =
                Utils.isEmptySetDouble(cashInfo?.brokerage_start_money).toDouble().div(100)
            if (double < minValue) {
                showToast(String.format(getString(R.string.toast_input_cash_money_to_low), minValue.toString()))
                return
            }
            val maxValue =
                Utils.getSetDouble2(cashInfo?.brokerage_money)
            if (double > maxValue) {
                showToast(R.string.toast_input_cash_money_no)
                return
            }
            cashInfo?.type = 1
            showCash()
        }

    }

    private fun showCash() {
        cashDialog = CashDialog(mContext)
        // Skips showing the dialog when the activity is already closing.
        if (!isFinishing) {
            cashDialog?.show()
            cashDialog?.initData(cashInfo)
            // Of the listener's arguments, only money is used; type, name and num are ignored.
            cashDialog?.setYueListener { type, name, num, money ->
                showDialog()
                val map = HashMap<String, String>()

                var longitude = Cfsp.getInstance().getString("SP_LOCATION_LONGITUDE")
                longitude = com.quabevo.storymer.utils.Utils.isEmptySetValue(longitude)
                map["longitude"] = longitude


                var latitude = Cfsp.getInstance().getString("SP_LOCATION_LATITUDE")
                latitude = com.quabevo.storymer.utils.Utils.isEmptySetValue(latitude)
                map["latitude"] = latitude


                val json = JsonUtils.toJson(ConfigUtils())
                map["mobileInfo"] = json


                map["money"] = Utils.isEmptySetValue(money)
                map["card_id"] = Utils.isEmptySetValue(bankInfo?.id)
                // Read from the radio button at submit time: the account balance sends "1" and the
                // brokerage balance sends "2".
                if (findViewById<RadioButton>(R.id.dayRb).isChecked) {
                    map["type"] = "1"
                } else {
                    map["type"] = "2"
                }
                mPresenter?.commitCash(map)

            }
        }
    }

    @OnClick(R.id.bankTv)
    fun onBank() {
        // Tapping the bank row only requests the card again and redraws it.
        getBank()
    }

    private fun initBank() {
        GlideUtils.loadImageCircle(mContext, bankInfo?.bank_logo, findViewById(R.id.bankIv))
        findViewById<TextView>(R.id.bankNameTv).text = bankInfo?.bank_name
        findViewById<TextView>(R.id.bankTypeTv).text =
            Utils.isEmptySetValue(bankInfo?.card_number)


    }

    override fun onSuccessBank(entity: BaseResponse<CashDebtBankInfo>) {
        // Replaces the card and redraws it; null data leaves the views with null text.
        bankInfo = entity.data
        initBank()
    }

    override fun onFailBank(entity: BaseResponse<CashDebtBankInfo>) {
        // The previous card stays in bankInfo.
        showToast(entity.msg)

    }

    override fun onSuccessCashInfo(enity: BaseResponse<CashResultBean>) {
        dismissDialog()
        // Handles the commit response and passes its data to the result screen.
        RouterUtils.getInstance().launchCashResult(mContext, enity.data)

    }

    override fun onFailCashInfo(enity: BaseResponse<CashResultBean>) {
        dismissDialog()
        showToast(enity.msg)

    }


    override fun onRefreshSuccess(entity: BaseResponse<CashYueInfo>?) {
        dismissDialog()
        // A null response leaves cashInfo null.
        cashInfo = entity?.data
        if (type == 0) {
            // The listener is attached only after this check, so the field is filled explicitly
            // here.
            findViewById<SegmentedGroup>(R.id.segmentedGroup).check(cn.xyf.hebaomer.R.id.dayRb)
            setCash(cashInfo?.account_money)
        } else {
            findViewById<SegmentedGroup>(R.id.segmentedGroup).check(R.id.monthRb)
            setCash(cashInfo?.brokerage_money)
        }
        // Attached again on every refresh, replacing the previous listener.
        findViewById<SegmentedGroup>(R.id.segmentedGroup).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                cn.xyf.hebaomer.R.id.dayRb -> {
                    setCash(cashInfo?.account_money)
                }
                R.id.monthRb -> {
                    setCash(cashInfo?.brokerage_money)
                }
            }

        }


    }

    private fun setCash(money: String?) {
        findViewById<MoneyTextView>(R.id.cashMoneyEt).setText(Utils.isEmptySetDouble(money))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed detail request closes this screen and passes RESULT_OK to its caller.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.REQUEST_CODE_CASH_DETAIL) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the last dialog shown, if any.
        Utils.dismiss(cashDialog)
    }


}
