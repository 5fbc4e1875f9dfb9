/*
 * Hosts two bound-device list pages in a ViewPager with a tab strip. Each list is built by
 * RouterUtils.getBlueBindList with its own type argument and is paired by index with titleList.
 * The opening tab is read from UserInfoManager.
 */
package com.quabevo.storymer.module.blue.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import cn.renneno.sbaselib.mvp.BaseMvp

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.home.adapter.SimpleFragmentPagerAdapter

import kotlinx.android.synthetic.main.common_base_activity.*

class BlueBindActivity : SunBaseActivity<BaseMvp.RxPresenter<*>>() {

    // Tab titles, matched to fragments by position, so their order must follow the order of the
    // adds in initViews.
    private val titleList = arrayListOf("POS", "电签")
    override fun getLayoutId(): Int {
        return R.layout.common_base_activity
    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        mComTitle.setTitle(R.string.title_blue_bind_info)
        // Page 0 is built with "2" and page 1 with "1", so they line up with the first and second
        // title.
        mFragmentData.add(RouterUtils.getInstance().getBlueBindList("2"))
        mFragmentData.add(RouterUtils.getInstance().getBlueBindList("1"))

        //  初始化适配器
        val mAdapter = SimpleFragmentPagerAdapter(
            supportFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmentData, titleList
        )
        // The adapter uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible list is
        // resumed and the other stays started.
        viewPager.adapter = mAdapter
        // The tab strip follows the pager. The start page comes from
        // UserInfoManager.getTabPosition(), and ViewPager clamps an index outside 0..1 to the
        // nearest page.
        xTabLayout.setViewPager(viewPager)
        // 设置当前显示的页
        viewPager.currentItem = UserInfoManager.getTabPosition()

    }

    // Initialized at construction, so it is already an empty list when initViews fills it, even
    // though it is declared below that method.
    private var mFragmentData: ArrayList<Fragment> = ArrayList()

    override fun initInject() {
    }
}
