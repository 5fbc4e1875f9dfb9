/*
 * Hosts a two-tab pager of info fragments under a sliding tab strip. initViews builds one fragment
 * per tab through RouterUtils and hands the fragments and their titles to
 * SimpleFragmentPagerAdapter. It then binds the SlidingTabLayout to the ViewPager and opens on the
 * tab position stored in UserInfoManager.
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

class MyInfoActivity : SunBaseActivity<BaseMvp.RxPresenter<*>>() {

    /**
     * Titles are paired with mFragmentData by index, so both lists must keep the same length and
     * order.
     */
    private val titleList = arrayListOf("POS", "电签")
    private val mFragmentData = ArrayList<Fragment>()

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        mComTitle.setTitle(R.string.title_my_info)

        mFragmentData.add(RouterUtils.getInstance().getMyInfoFragment("2"))
        mFragmentData.add(RouterUtils.getInstance().getMyInfoFragment("1"))
        val adapter = SimpleFragmentPagerAdapter(supportFragmentManager, 1, mFragmentData, titleList)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        findViewById<SlidingTabLayout>(R.id.xTabLayout).setViewPager(viewPager)
        // The stored position picks the opening tab: 0 shows the "2" fragment under POS, and 1
        // shows the "1" fragment under 电签.
        viewPager.currentItem = UserInfoManager.getTabPosition()
    }

    override fun getLayoutId(): Int {
        return R.layout.common_base_activity
    }

    override fun initInject() {

    }
}
