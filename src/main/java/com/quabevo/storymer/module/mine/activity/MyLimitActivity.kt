/*
 * Shows the user's limit tiers in a vertical list and starts upgrades from it. LimitPresenter
 * fetches the tiers when the views are built and again on every resume. onRefreshSuccess fills
 * each bean's upgradeDesc from its name and limit_level before passing the list to the base class.
 * Tapping a tier either opens card authentication or, for 金牌限额, requests permissions.
 * onSuccessFace refreshes the list, while onFailFace only shows the message.
 */
package com.quabevo.storymer.module.mine.activity

import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.Utils

import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleActivity
import com.quabevo.storymer.bean.LimitBean
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.module.mine.adapter.LimitAdapter
import com.quabevo.storymer.module.mine.mvp.LimitContacts
import com.quabevo.storymer.module.mine.mvp.LimitPresenter
import com.quabevo.storymer.utils.Utils.isEmptySetValue

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Description:我的额度
 */

class MyLimitActivity : SunBaseRecycleActivity<LimitPresenter, LimitAdapter, LimitBean>(), LimitContacts.IView {

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        title = getString(R.string.title_my_limit)
        mAdapter = LimitAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Only refresh is kept, because the whole tier list comes from one request with an empty
        // parameter map.
        mRefreshLayout.setEnableLoadMore(false)
        val linearParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // 16dp is converted to pixels for the screen density and applied as the margin on all four
        // sides of the list.
        val dp16 = ScreenTools.dip2px(mContext, 16f)
        linearParams.setMargins(dp16, dp16, dp16, dp16)
        mRecyclerView.layoutParams = linearParams
        showCompleted()
        getData()
        mAdapter.setOnClickInterface(object : LimitAdapter.OnClickInterface {
            override fun setOnclick(data: LimitBean) {
                // Rapid repeat taps are dropped, and a tier with any name other than the two
                // checked here does nothing.
                if (!Utils.isFastClick()) {
                    if (data.name.equals("银牌限额")) {
                        RouterUtils.getInstance().launchAuthCard()
                    } else if (data.name.equals("金牌限额")) {
                        // A 金牌限额 tap at level "1" is blocked with a toast; level "2" or any other
                        // value goes on to the permission request.
                        if (isEmptySetValue(data.limit_level) == "1") {
                            showToast("请先完成身份认证升为银牌额度后,\n在进行人像认证")
                        } else {
                            callTask()
                        }
                    }
                }
            }
        })
    }

    /**
     * EasyPermissions calls this method again once every permission requested with code 100 is
     * granted, so this code must match the one passed to requestPermissions.
     */
    @AfterPermissionGranted(100)
    fun callTask() {
        if (!EasyPermissions.hasPermissions(mContext, *PermissionUtils.INSTALL_READAANDWIRTE_PER)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_all),
                    100, *PermissionUtils.INSTALL_READAANDWIRTE_PER)
        }
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun getData() {
        super.getData()
        mPresenter?.getLimit(HashMap())
    }

    override fun onSuccessFace(entity: BaseResponse<Any>) {
        dismissDialog()
        showToast(entity.msg)
        getData()
    }

    override fun onFailFace(entity: BaseResponse<Any>) {
        dismissDialog()
        showToast(entity.msg)
    }

    override fun onRefreshSuccess(entity: BaseResponse<List<LimitBean>>?) {
        entity?.data?.forEach {
            // Example: at limit_level "1" both tiers get a prompt, at "2" only 金牌限额 keeps its
            // portrait-authentication prompt, and at any other level both prompts are blank.
            if (it.name.equals("银牌限额") && isEmptySetValue(it.limit_level) == "1") {
                it.upgradeDesc = "去完成身份认证升为银牌额度"
            } else if (it.name.equals("金牌限额") && (isEmptySetValue(it.limit_level) == "1" ||
                            isEmptySetValue(it.limit_level) == "2")) {
                it.upgradeDesc = "去完成人像认证升为金牌额度"
            } else {
                it.upgradeDesc = ""
            }
        }
        setData(false, true, entity)
    }
}
