/*
 * Shows the merchant's store details as a refreshable list of two titled sections, one of identity
 * fields and one of settlement fields. initViews sets up the adapter and recycler view and fills
 * productId from the "id" route argument. Each onResume checks authorization for that product and
 * then calls getData, which asks the presenter for base info. The presenter's callback,
 * onRefreshSuccess, turns the response into CommonBean sections for the base list. Two rows in the
 * settlement section are clickable: one opens the T+S activation route, and the other goes through
 * getPermission before opening the debit-card binding route.
 */
package com.quabevo.storymer.module.mine.fragment

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.CommonBean
import com.quabevo.storymer.bean.KeyValueBean
import com.quabevo.storymer.bean.MyInfoBean
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.common.adapter.CommonAdapter
import com.quabevo.storymer.module.mine.mvp.MInfoContacts
import com.quabevo.storymer.module.mine.mvp.MInfoPresenter
import com.quabevo.storymer.staticManager.LoadingPageUtils
import com.quabevo.storymer.utils.TextUtils
import com.quabevo.storymer.utils.Utils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 我的店铺信息fragment
 */
class MyInfoFragment :
    SunBaseRecycleFragment<MInfoPresenter, CommonAdapter, CommonBean>(),
    MInfoContacts.IView {

    /**
     * Hands this fragment to the fragment component for injection; getData reaches the presenter
     * only through the null-safe mPresenter call.
     */
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // Overwrites productId with the "id" fragment argument, so the default "3" is used only
        // when that argument is missing.
        ARouter.getInstance().inject(this)
        hideTitle()
        mAdapter = CommonAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Load-more is turned off because one request returns the whole list.
        mRefreshLayout.setEnableLoadMore(false)
        // Gives 10 dp margins on the left, right and bottom with no top margin; dip2px converts dp
        // to pixels for the screen density.
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dip2px = ScreenTools.dip2px(mContext, 10f)
        lp.setMargins(dip2px, 0, dip2px, ScreenTools.dip2px(mContext, 10f))
        mRecyclerView.layoutParams = lp
        // Marks the loading page as done before any data arrives, so the empty list is visible at
        // once.
        showCompleted()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the T+S or card-binding screens fetches the
        // data again; an unauthorized product gets the auth loading page for productId instead of
        // a request.
        if (UserInfoManager.isAuth(productId)) {
            showCompleted()
            getData()
        } else {
            LoadingPageUtils.loadPageAuth(mContext, mLoadPage, productId)
        }
    }

    @JvmField
    var productId = "3"


    override fun getData() {
        super.getData()
        //获取我的店铺信息接口
        val hashMap = HashMap<String, String>()
        hashMap["product_id"] = Utils.isEmptySetValue(productId)
        mPresenter?.getBaseInfo(hashMap)
    }

    var info: MyInfoBean.InfoBean? = null
    var settlement: MyInfoBean.SettlementBean? = null

    /**
     * The response may be null; every field is read with a null-safe call, so a null response
     * still builds both sections, with each value first passed through isEmptySetValue.
     */
    override fun onRefreshSuccess(entity: BaseResponse<MyInfoBean>?) {
        val data = entity?.data
        info = data?.info
        val e = BaseResponse<List<CommonBean>>()
        val list = mutableListOf<CommonBean>()


        //添加 基本信息
        val commonBean = CommonBean()
        commonBean.name = "基本信息"
        val keyValueBeans = mutableListOf<KeyValueBean>()
        keyValueBeans.add(KeyValueBean("法人姓名", Utils.isEmptySetValue(info?.show_link_person)))
        keyValueBeans.add(KeyValueBean("商户编号", Utils.isEmptySetValue(info?.merchant_number)))
        keyValueBeans.add(KeyValueBean("商户名称", Utils.isEmptySetValue(info?.name)))
        keyValueBeans.add(KeyValueBean("手机号", Utils.isEmptySetValue(info?.show_link_phone)))
        keyValueBeans.add(KeyValueBean("身份证号", Utils.isEmptySetValue(info?.show_id_card)))
        commonBean.list = keyValueBeans
        list.add(commonBean)

        //添加 结算信息
        settlement = data?.settlement
        val commonBean1 = CommonBean()
        commonBean1.name = "结算信息"
        val keyValueBeans1 = mutableListOf<KeyValueBean>()
        //如果 is_open_ts 不为 1 则可以点击开通T+S
        if (settlement?.is_open_ts != "1") {
            keyValueBeans1.add(KeyValueBean("结算周期 ", "开通T+S", "#FF40B138", "T+1", object :
                KeyValueBean.OnclickListener {
                override fun onClick() {
                    // While isFastClick returns true the tap is ignored, which keeps quick
                    // repeated taps from opening the route twice.
                    if (!cn.renneno.sbaselib.utils.Utils.isFastClick()) {
                        RouterUtils.getInstance()
                            .launchBankTs(productId, info?.link_person, info?.show_link_person, info?.id_card, "1")
                    }
                }

                override fun onLongClick() {}
            }))
        } else {
            keyValueBeans1.add(KeyValueBean("结算周期", "T+S"))
        }

        keyValueBeans1.add(KeyValueBean("收款人姓名", Utils.isEmptySetValue(settlement?.payee_name)))
        // A non-empty show_bank_account gives the "修改" label; an empty or null one gives the "去绑卡"
        // label.
        val debtCardStr = if (!TextUtils.isEmpty(settlement?.show_bank_account)) "修改" else "去绑卡"
        val keyValueBean = KeyValueBean(
            "结算账户 ",
            Utils.isEmptySetValue(debtCardStr),
            "#FF40B138",
            Utils.isEmptySetValue(settlement?.show_bank_account),
            object : KeyValueBean.OnclickListener {
                override fun onClick() {
                    if (!cn.renneno.sbaselib.utils.Utils.isFastClick()) {
                        //绑定借记卡
                        getPermission()
                    }
                }

                override fun onLongClick() {}
            })

        keyValueBeans1.add(keyValueBean)
        keyValueBeans1.add(KeyValueBean("银行名称", Utils.isEmptySetValue(settlement?.bank_account_name)))
        commonBean1.list = keyValueBeans1
        list.add(commonBean1)

        e.data = list
        // Hands both sections to the base list as a single response, in this order: identity
        // section first, settlement section second.
        setData(false, false, e)
    }

    /**
     * EasyPermissions calls this method again once every permission for request code 100 is
     * granted, so the binding route opens without a second tap; the code here must match the one
     * passed to requestPermissions.
     */
    @AfterPermissionGranted(100)
    fun getPermission() {
        val methodName = PermissionUtils.READAANDWIRTE_LOCATION//所需权限
        if (EasyPermissions.hasPermissions(mContext, *methodName)) {
            RouterUtils.getInstance().launchBindDebtCard(productId)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_call_all),
                100,
                *PermissionUtils.READAANDWIRTE_LOCATION
            )
        }
    }


}
