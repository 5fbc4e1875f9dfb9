/*
 * Shows withdrawal details from an injected CashResultBean and returns RESULT_OK however the page
 * is left. initViews runs ARouter injection before it reads cash. Missing values fall back through
 * the Utils isEmpty helpers, and money amounts are formatted with unit_money1. finishPage, the
 * sure button and back all go through sure().
 */
package com.quabevo.storymer.module.cash.activity

import android.app.Activity
import butterknife.OnClick
import cn.renneno.sbaselib.mvp.BaseMvp
import cn.renneno.sbaselib.utils.Utils
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.CashResultBean
import kotlinx.android.synthetic.main.cash_detail_activity.*

class CashResultActivity : SunBaseActivity<BaseMvp.RxPresenter<*>>() {

    // Exposed as a plain Java field so the injector class can assign it straight from the intent.
    @JvmField
    var cash: CashResultBean? = null



    override fun initInject() {

    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)

        //提现金额
        cashTv.text = String.format(getString(R.string.unit_money1), Utils.isEmptySetDouble2(cash?.true_money))
        //手续费
        cashSdTv.text = String.format(getString(R.string.unit_money1), Utils.isEmptySetDouble2(cash?.collection_fee))
        //服务费
        cashServiceCl.text = String.format(getString(R.string.unit_money1), Utils.isEmptySetDouble2(cash?.service_fee))
        //提现银行卡
        cashBankCardTv.text = Utils.isEmptySetValue(cash?.card_info)
        //预计到账时间
        cashArriveTimeTv.text = Utils.isEmptySetValue(cash?.end_date)
    }

    override fun finishPage() {
        //关闭页面
        sure()
    }

    @OnClick(R.id.sureTv)
    fun sure() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        //关闭页面
        sure()
        // The result is already set inside sure() before the default back handling runs.
        super.onBackPressed()
    }


    override fun getLayoutId(): Int = R.layout.cash_detail_activity
}
