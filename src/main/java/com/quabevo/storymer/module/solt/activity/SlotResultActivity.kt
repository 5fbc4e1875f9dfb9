/*
 * Shows the outcome of a payment. The injected isSuccessed flag picks the success or failure icon
 * and text, and only success shows the amount, formatted through Utils.isEmptySetDouble. The
 * complete button and the back key both set RESULT_OK before closing.
 */
package com.quabevo.storymer.module.solt.activity

import android.app.Activity

import butterknife.OnClick

import cn.renneno.sbaselib.mvp.BaseMvp

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.utils.Utils

import kotlinx.android.synthetic.main.blue_result_activity.*

class SlotResultActivity : SunBaseActivity<BaseMvp.RxPresenter<*>>() {
    // Both fields are JvmField, so the ARouter injector can assign them directly; they keep their
    // defaults when the extras are missing.
    @JvmField
    var money: String? = null

    @JvmField
    var isSuccessed: Boolean = false
    override fun getLayoutId(): Int = R.layout.blue_result_activity

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        if (isSuccessed) {
            resultIv.setImageResource(R.drawable.ic_slot_success)
            resultTv.text = "交易成功"
            moneyTv.text = "本次支付金额为${Utils.isEmptySetDouble(money)}元"
        } else {
            resultIv.setImageResource(R.drawable.ic_slot_fail)
            resultTv.text = "交易失败"
            moneyTv.text = ""
        }
    }

    override fun initInject() = Unit

    @OnClick(R.id.complete_btn)
    fun onComplete() = finishPage()

    override fun finishPage() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        finishPage()
        super.onBackPressed()
    }
}
