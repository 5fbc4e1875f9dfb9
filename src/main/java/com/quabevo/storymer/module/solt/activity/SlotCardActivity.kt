/*
 * Runs an amount-entry screen. Keypad presses build a prefixed amount in cleanTv. Each text change
 * sends the parsed amount to the grade list adapter. The injected type sets the hint, the limits
 * and the mode that onSlot passes to launchSlotBlueManager. Grade rows come from the presenter
 * through onRefreshSuccess.
 */
package com.quabevo.storymer.module.solt.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.TextUtils
import cn.renneno.sbaselib.utils.ToastUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.MineRateBean
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.module.solt.adapter.SlotGradeAdapter
import com.quabevo.storymer.module.solt.mvp.SlotCardContacts
import com.quabevo.storymer.module.solt.mvp.SlotCardPresenter
import com.quabevo.storymer.utils.LocationUtils
import com.quabevo.storymer.utils.Utils
import com.quabevo.storymer.widget.KeyboardPayView
import com.quabevo.storymer.widget.decoration.MyDecoration

import kotlinx.android.synthetic.main.slot_card_activity.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class SlotCardActivity : SunBaseActivity<SlotCardPresenter>(), SlotCardContacts.IView {
    /**
     * Filled from the route extra by ARouter injection. This class acts only on values 1 and 3;
     * any other value makes onSlot stop after the minimum check.
     */
    @JvmField
    var type: Int = 0
    val adapter = SlotGradeAdapter()
    override fun getLayoutId(): Int = R.layout.slot_card_activity

    override fun initInject() = activityComponent.inject(this)
    override fun initViews() {
        super.initViews()
        // This must run before the hint is chosen below, because it fills in type.
        ARouter.getInstance().inject(this)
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
        // Tapping the background hides the keypad, and tapping the amount field shows it again.
        rootPaents.setOnClickListener {
            keyboardPay.visibility = View.GONE
        }
        cleanTv.setOnClickListener {
            keyboardPay.visibility = View.VISIBLE
        }

        keyboardPay.bindTextView(cleanTv)

        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(MyDecoration(mContext, RecyclerView.VERTICAL, ScreenTools.dip2px(mContext, 20f), Color.parseColor("#ffffff")))
        // Each change, from setValue or deleteValue, sends the cleaned amount from getValue to the
        // adapter.
        cleanTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                adapter.setCurMoney(getValue())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        when (type) {
            1 -> cleanTv.hint = "¥请输入10元及以上金额"
            3 -> cleanTv.hint = "¥请输入10-1000元金额"
        }
        getData()

    }

    override fun getData() {
        super.getData()
        // Asks for grade rows with an empty parameter map; the reply arrives in onRefreshSuccess.
        if (mPresenter != null) mPresenter!!.getSlotCardInit(HashMap())
    }


    /**
     * Appends one key. Text without the money prefix restarts as prefix plus key. Once a dot
     * exists, a second dot is dropped and at most two decimals are kept: 12.3 plus 4 gives 12.34,
     * and a further 5 is ignored.
     */
    fun setValue(value: String) {
        var curMony = cleanTv.text.toString().trim()

        if (curMony.startsWith(getString(R.string.slot_card_money))) {

            if (curMony.contains(".")) {
                // 最多保留两位小数
                if (value != "." && curMony.split(".")[1].length < 2) {
                    curMony += value
                }
            }else{
                curMony+=value
            }

        } else {
            curMony = getString(R.string.slot_card_money)+value
        }
        cleanTv.text = curMony
    }

    /**
     * 获取金额
     */
    fun getValue(): String {
        // Drops the first character, where setValue puts the prefix. It then trims a trailing dot
        // and pads a leading one, so 12. gives 12 and .5 gives 0.5. An empty field gives an empty
        // string.
        var money = cleanTv.text.toString().trim()
        if (TextUtils.isEmpty(money)) {
            return ""
        }
        money = money.substring(1, money.length)
        if (money.endsWith(".")) {
            money = money.substring(0, money.length - 1)
        }
        if (money.startsWith(".")) {
            money = ("0" + money)
        }

        return money
    }

    fun deleteValue() {
        var money = cleanTv.text.toString().trim()
        // Removes the last character while more than two remain; a prefix with a single digit
        // clears the field entirely.
        money = if (money.length > 2) {
            money.substring(0, money.length - 1)
        } else {
            ""
        }
        cleanTv.text = money
    }

    @OnClick(R.id.stl_bt)
    fun onSlot() {
        // Every type refuses amounts below 10, and type 3 also refuses amounts above 1000. Type 1
        // launches with mode 1 and type 3 with mode 2; both pass the amount string as read.
        val value = getValue()
        val money = Utils.isEmptySetDouble(value).toDouble()
        if (money < 10) {
            showToast("最低收款10元")
            return
        }

        when (type) {
            1 -> {
                RouterUtils.getInstance().launchSlotBlueManager(mContext, 1, value)
            }

            3 ->{
                val money = Utils.isEmptySetDouble(value).toDouble()
                if (money > 1000){
                    showToast("云闪付最大收款1000元")
                    return
                }

                RouterUtils.getInstance().launchSlotBlueManager(mContext, 2, value)
            }
        }
    }

    /**
     * 获取收款所需权限
     */
    @AfterPermissionGranted(100)
    fun getPermission() {
        // If permissions are granted and location is on, it starts a location fetch and then calls
        // onSlot. If location is off, it opens system settings, and onActivityResult then closes
        // this screen. Otherwise it requests code 100, and EasyPermissions calls this method again
        // once all permissions are granted.
        if (EasyPermissions.hasPermissions(mContext, *PermissionUtils.READAANDWIRTE_MPOS)) {

            if (LocationUtils.isOpen(this)) {
                LocationUtils.getInstance().getLocationGaode(this)
                //手机定位功能开启
                onSlot()
            } else {
                //手机定位功能未开启,引导用户去开启
                ToastUtil.showToast(mContext, R.string.dialog_permission_content)
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0)
            }


        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_all),
                    100, *PermissionUtils.READAANDWIRTE_MPOS)
        }

    }


    override fun onRefreshSuccess(entity: BaseResponse<MineRateBean>?) {
        val data = entity?.data
        val rate = data?.list
        // Flags the row whose level equals member_level; a null entity or list passes null to the
        // adapter.
        rate?.forEach {
            it.isCurrentGrade = data!!.member_level == it.level
        }
        adapter.setNewData(rate)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request or result code, including a return from location settings, closes the screen
        // with RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
