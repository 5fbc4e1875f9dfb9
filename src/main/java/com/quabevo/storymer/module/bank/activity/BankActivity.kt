/*
 * Shows a titled bank card screen with two tabs, "POS" and "电签", each holding a bank fragment
 * obtained from RouterUtils with the argument "2" or "1". A ViewPager carries the fragments,
 * xTabLayout follows it, and the pager opens on the tab index that UserInfoManager stores.
 */
package com.quabevo.storymer.module.bank.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.renneno.sbaselib.mvp.BaseMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.home.adapter.SimpleFragmentPagerAdapter
import kotlinx.android.synthetic.main.common_base_activity.*

/**
 * desc: 银行卡管理
 */
class BankActivity : SunBaseActivity<BaseMvp.RxPresenter<*>>() {
    // Titles are matched to fragments by index, so this order must stay the same as the order of
    // the adds below.
    private val titleList = arrayListOf("POS","电签")
    private val mFragmentData = ArrayList<Fragment>()

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        mComTitle.setTitle(R.string.title_mine_bank)

        //tab对应tabPosition
        mFragmentData.add(RouterUtils.getInstance().getBankFragment("2"))
        mFragmentData.add(RouterUtils.getInstance().getBankFragment("1"))
        //ViewPager
        viewPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,mFragmentData, titleList)
        xTabLayout.setViewPager(viewPager)
        // The stored position is an index into mFragmentData: 0 opens the "2" fragment and 1 opens
        // the "1" fragment.
        viewPager.currentItem = UserInfoManager.getTabPosition()
    }

    override fun initInject() {}

    override fun getLayoutId(): Int { return R.layout.common_base_activity}

}
