package com.quabevo.storymer.module.mineMsg.activity

import androidx.fragment.app.Fragment

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.Utils

import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.bean.MsgBean
import com.quabevo.storymer.module.home.adapter.SimpleFragmentPagerAdapter
import com.quabevo.storymer.module.mineMsg.mvp.MsgContacts
import com.quabevo.storymer.module.mineMsg.mvp.MsgPresenter

import kotlinx.android.synthetic.main.msg_manager_new_activity.*

import java.util.ArrayList
import java.util.HashMap

/**
 * 消息列表
 */
class MsgNewActivity : SunBaseActivity<MsgPresenter>(), MsgContacts.IView {

    val titleList: ArrayList<String> = ArrayList()

    private val mFragmentData: ArrayList<Fragment> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.msg_manager_new_activity
    }

    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initViews() {
        super.initViews()

        // Only one page is added, yet onRefreshSuccess sets badges on tabs 0 to 2; titleList and
        // mFragmentData must stay the same length and order.
        mFragmentData.add(RouterUtils.getInstance().getMsgSys())
        titleList.add("系统通知")

        val simpleFragmentPagerAdapter = SimpleFragmentPagerAdapter(supportFragmentManager
                , 1, mFragmentData, titleList)
        viewPager.adapter = simpleFragmentPagerAdapter
        xTabLayout.setViewPager(viewPager)

        viewPager.currentItem = 0

        getData()
    }

    /**
     * type is used directly as the page index, so it must be below the number of pages.
     */
    fun refresh(type: Int) {
        viewPager.currentItem = type
    }

    override fun onResume() {
        super.onResume()
    }


    override fun getData() {
        super.getData()
        // The dialog opened here is closed in onRefreshSuccess.
        showDialog()
        mPresenter?.getMsgCount(HashMap())
    }

    override fun onRefreshSuccess(entity: BaseResponse<MsgBean?>?) {
        dismissDialog()
        val bean = entity?.data
        bean?.run {
            // income_count is passed through Utils.isEmptySetInt before toInt(), while the other
            // two counts are used as they are.
            xTabLayout.showMsg(0, Utils.isEmptySetInt(income_count).toInt())
            xTabLayout.showMsg(1, sys_msg_count)
            xTabLayout.showMsg(2, rate_msg_count)
            // Each badge gets the same offset, 0 horizontally and 10 vertically.
            setMsgMargin(0)
            setMsgMargin(1)
            setMsgMargin(2)
            xTabLayout.setTabSpaceEqual(true)
        }
    }

    private fun setMsgMargin(position: Int) {
        xTabLayout.setMsgMargin(position, 0f, 10f)
    }
}
