/*
 * Hosts a two-tab pager of rate fragments under a sliding tab strip. initViews creates one
 * fragment per tab through RouterUtils.getRateFrament and feeds them with their titles to
 * SimpleFragmentPagerAdapter. It then attaches the SlidingTabLayout to the ViewPager and selects
 * the tab position kept in UserInfoManager.
 */
package com.quabevo.storymer.module.mine.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.renneno.sbaselib.mvp.BaseMvp
import cn.renneno.sbaselib.widget.tablayout.SlidingTabLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.home.adapter.SimpleFragmentPagerAdapter

/**
 * Description:费率及交易信息
 */

class MyRateActivity : SunBaseActivity<BaseMvp.RxPresenter<*>>() {
    /**
     * Titles match mFragmentData by index, so both lists need the same length and order.
     */
    private val titleList = arrayListOf<String>("POS", "电签")
    private val mFragmentData = ArrayList<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.common_base_activity
    }

    override fun initInject() {

    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        mComTitle.setTitle(R.string.title_my_rate)

        mFragmentData.add(RouterUtils.getInstance().getRateFrament("2"))
        mFragmentData.add(RouterUtils.getInstance().getRateFrament("1"))
        val adapter = SimpleFragmentPagerAdapter(supportFragmentManager, 1, mFragmentData, titleList)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        findViewById<SlidingTabLayout>(R.id.xTabLayout).setViewPager(viewPager)
        // Example: a stored position of 0 opens the "2" fragment under POS, and 1 opens the "1"
        // fragment under 电签.
        viewPager.currentItem = UserInfoManager.getTabPosition()
    }

}
