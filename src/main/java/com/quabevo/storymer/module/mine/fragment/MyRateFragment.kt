/*
 * Shows settlement rates in two tabs, T+1 and T+S, each held by a DealRateFragment inside a
 * ViewPager that stays in sync with a tab layout. initViews links the tab layout and the pager in
 * both directions. It then fetches data only if a terminal is bound for productId, and otherwise
 * shows the loading page. request sends product_id and terminal_id to the presenter. The first
 * successful response builds the pager, and later ones refresh the same two fragments in place.
 * reGetData lets a caller fetch again and choose the page shown afterward, and a failure builds a
 * dialog whose button finishes the host activity.
 */
package com.quabevo.storymer.module.mine.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.renneno.sbaselib.base.BaseDialog
import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.LogUtils
import cn.renneno.sbaselib.utils.Utils
import cn.renneno.sbaselib.widget.tablayout.listener.CustomTabEntity
import cn.renneno.sbaselib.widget.tablayout.listener.OnTabSelectListener
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.bean.DealRateBean
import com.quabevo.storymer.bean.TabEntity
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.home.adapter.SimpleFragmentPagerAdapter
import com.quabevo.storymer.module.mine.mvp.RateContacts
import com.quabevo.storymer.module.mine.mvp.RatePresenter
import com.quabevo.storymer.staticManager.LoadingPageUtils
import com.quabevo.storymer.widget.dialog.ComDialog
import kotlinx.android.synthetic.main.mine_rate_fragment.*

/**
 * 我的费率
 */
class MyRateFragment : SunBaseFragment<RatePresenter>(), RateContacts.IView {


    // Holds the t0 rates, shown on the T+S tab at page index 1.
    private var teamMemFrDealRate: DealRateFragment? = null
    // Holds the t1 rates, shown on the T+1 tab at page index 0.
    private var teamMemFrDealRate1: DealRateFragment? = null
    // The titles and the fragments are parallel lists filled once, with index 0 for T+1 and index
    // 1 for T+S.
    private val mTitleList = ArrayList<String>()//页卡标题集合
    private val mFragmentDatas = ArrayList<Fragment>()//页卡内容集合


    override fun getLayoutId(): Int {
        return R.layout.mine_rate_fragment
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        //监听事件
        xTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // This tab listener and the page listener below mirror each other, so a tap or a swipe
            // moves both views to the same index.
            override fun onTabSelect(position: Int) {
                viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

        //设置ViewPager变化监听器
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(i: Int) {
                xTabLayout.currentTab = i
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // Without a bound terminal no request is made, because request needs the terminal id for
        // this product.
        if (UserInfoManager.isBindTerminal(productId)) {
            showLoading()
            getData()
        } else {
            LoadingPageUtils.loadPage(mContext, mLoadPage, productId)
        }

    }

    override fun getData() {
        super.getData()
        request()
    }

    // @JvmField lets the ARouter injector write the "id" argument here; "3" stays only when that
    // argument is missing.
    @JvmField
    var productId = "3"

    //费率页面请求费率的接口
    private fun request() {
        val hashMap = HashMap<String, String>()
        hashMap["product_id"] = com.quabevo.storymer.utils.Utils.isEmptySetValue(productId)
        hashMap["terminal_id"] = com.quabevo.storymer.utils.Utils.isEmptySetValue(UserInfoManager.getTerminalId(productId))
        mPresenter?.getRate(hashMap)
    }

    var data: DealRateBean? = null
    var currentPos: Int = 0
    // Stores the page to restore after the response; for example, reGetData(1) leaves the pager on
    // T+S once setListData runs.
    fun reGetData(currentPos: Int) {
        this.currentPos = currentPos
        request()
    }

    // A response with null data leaves the existing tabs unchanged.
    override fun onRefreshSuccess(entity: BaseResponse<DealRateBean>) {
        dismissDialog()
        showCompleted()
        data = entity.data
        if (data != null) {
            setListData(data!!)
        }
    }

    private fun setListData(data: DealRateBean) {
        val primarySections = data.t0
        val secondarySections = data.t1


        // An empty fragment list means this is the first response, so the pager, adapter and tabs
        // are created here; every later response goes to the else branch.
        if (!Utils.checkListNotNull(mFragmentDatas)) {
            //T+S
            teamMemFrDealRate = RouterUtils.getInstance().getTeamMemFrDealRate(primarySections, 0)
            //T+1
            teamMemFrDealRate1 = RouterUtils.getInstance().getTeamMemFrDealRate(secondarySections, 1)

            LogUtils.i("teamMemFrDealRate", teamMemFrDealRate.hashCode())
            LogUtils.i("teamMemFrDealRate1", teamMemFrDealRate1.hashCode())
            // The T+1 fragment is added first, so adapter page order matches mTitleList and the
            // tab entities below.
            mFragmentDatas.add(teamMemFrDealRate1!!)
            mFragmentDatas.add(teamMemFrDealRate!!)

            mTitleList.add("T+1")
            mTitleList.add("T+S")

            //实例化适配器
            val mAdapter = SimpleFragmentPagerAdapter(childFragmentManager, 1, mFragmentDatas, mTitleList)
            //设置适配器
            viewPager.adapter = mAdapter
            //标题
            val mTabEntities = ArrayList<CustomTabEntity>()
            mTabEntities.add(TabEntity("T+1", R.drawable.ic_dr_t1, R.drawable.ic_dr_t1))
            mTabEntities.add(TabEntity("T+S", R.drawable.ic_dr_t0, R.drawable.ic_dr_t0))
            xTabLayout.setTabData(mTabEntities)
        } else {
            // Refreshes the existing fragments instead of creating new ones, which keeps the
            // adapter and the pages it already holds.
            setFragmentData(primarySections, teamMemFrDealRate as DealRateFragment)
            setFragmentData(secondarySections, teamMemFrDealRate1 as DealRateFragment)
        }
        // currentPos starts at 0, so the T+1 tab shows unless reGetData chose another page.
        viewPager.currentItem = currentPos
    }

    // Replaces the fragment's arguments with a new bundle whose "data" key holds the list, then
    // asks the fragment to reload from it.
    private fun setFragmentData(data: List<DealRateBean.TType>?, fragment: DealRateFragment) {
        val b = Bundle()
        b.putParcelableArrayList("data", data as java.util.ArrayList<out Parcelable?>)
        fragment.arguments = b
        fragment.reSetData()
    }


    // Dismisses the loading dialog, shows the error page with the server message, and builds a
    // single-button dialog whose right button finishes the host activity.
    override fun onRefreshFail(entity: BaseResponse<*>?) {
        dismissDialog()
        showError(entity?.msg)
        mComToastDialog = ComDialog.Builder(mContext)
            .setStatus(ComDialog.DIALOG_STYTLE_ONE)
            .setRight(getString(R.string.dialog_know))
            .setContext(entity?.msg).build()
        mComToastDialog.setOnclickListener(object : BaseDialog.OnclickListener {
            override fun rightListener() {
                mContext.finish()
            }

            override fun leftListener() {

            }
        })
    }

    // Dismisses the failure dialog so it does not outlive the fragment.
    override fun onDestroy() {
        super.onDestroy()
        Utils.dismiss(mComToastDialog)
    }
}
