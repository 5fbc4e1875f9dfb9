/*
 * Shows the "明细" screen: a title bar with a calendar button and a ViewPager of two
 * DealChildFragments, one per product. The tabs are POS and 电签, bound through xTabLayout. The
 * starting page comes from UserInfoManager. Tapping the calendar builds a year-month-day picker. A
 * confirmed pick is formatted and sent to the child of the current tab, which passes it on to its
 * visible list.
 */
package com.quabevo.storymer.module.homeDeal.fragment

import android.view.View

import androidx.fragment.app.Fragment

import cn.renneno.sbaselib.mvp.BaseMvp
import cn.renneno.sbaselib.utils.Utils
import cn.renneno.sbaselib.widget.pickverview.builder.TimePickerBuilder
import cn.renneno.sbaselib.widget.pickverview.listener.OnTimeSelectChangeListener
import cn.renneno.sbaselib.widget.pickverview.listener.OnTimeSelectListener
import cn.renneno.sbaselib.widget.pickverview.view.TimePickerView

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseFragment
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.module.home.adapter.SimpleFragmentPagerAdapter
import com.quabevo.storymer.utils.DateUtils

import kotlinx.android.synthetic.main.deal_list_fragment.*

import java.util.Calendar
import java.util.Date

class DealListFragment : SunBaseFragment<BaseMvp.RxPresenter<*>>() {

    @JvmField
    var type: Int = 0

    lateinit var dealJs: DealChildFragment
    lateinit var dealJy: DealChildFragment
    private val titleList = arrayListOf("POS", "电签")
    private val mFragmentData = ArrayList<Fragment>()
    var pvCustomTime: TimePickerView? = null

    override fun initInject() {

    }

    override fun getLayoutId(): Int {
        return R.layout.deal_list_fragment
    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)

        mComTitle.setTitle("明细")
        mComTitle.hideBack()
        mComTitle.setRightIv(R.drawable.ic_integral_calendar)
        mComTitle.rightIv.setOnClickListener {
            showTimer()
        }

        // The product ids "2" then "1" match the titleList order, so page 0 is POS and page 1 is
        // 电签.
        dealJy = RouterUtils.getInstance().getDeal(null, "2", 0) as DealChildFragment
        dealJs = RouterUtils.getInstance().getDeal(null, "1", 0) as DealChildFragment
        mFragmentData.add(dealJy)
        mFragmentData.add(dealJs)
        val adapter = SimpleFragmentPagerAdapter(childFragmentManager, 1, mFragmentData, titleList)
        viewPager.adapter = adapter
        xTabLayout.setViewPager(viewPager)
        // Set after the adapter and tabs are bound, so the tabs follow the restored page.
        viewPager.currentItem = UserInfoManager.getTabPosition()
    }

    /**
     * A new picker is built on every tap and stored in pvCustomTime, so onTimeSelect can read its
     * isCheckDay state and dismiss it.
     */
    private fun showTimer() {
        //时间选择器
        val startDate = Calendar.getInstance()
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH))
        val selectedDate = Calendar.getInstance()
        // Calendar months are zero-based, so in 2025 this yields February 1, 2023; the selectable
        // range runs from there to today.
        selectedDate.set(startDate.get(Calendar.YEAR) - 2, 1, 1)
        val endDate = Calendar.getInstance()
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH))
        // The picker opens on today. setType shows only the year, month and day wheels, and
        // setOutSideCancelable(false) keeps a tap outside from closing it.
        pvCustomTime = TimePickerBuilder(mContext, TimeSelectListener())
                .setDate(startDate)
                .setTitleBgColor(mContext.resources.getColor(R.color.white))
                .setCancelColor(mContext.resources.getColor(R.color.color_b8b8b8))
                .setRangDate(selectedDate, endDate)
                .setContentTextSize(18)
                .setSubmitColor(mContext.resources.getColor(R.color.color_4e7bf5))
                .setSelectedDateOrMonth(true)
                .setOutSideCancelable(false)
                .setTitleText("选择时间")
                .setSubmitText("确认")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-0x424243)
                .build()

        pvCustomTime?.show()
    }

    private inner class TimeSelectListener : OnTimeSelectChangeListener, OnTimeSelectListener {
        override fun onTimeSelectChanged(date: Date?) {

        }

        override fun onTimeSelect(date: Date?, v: View?) {

            // Chooses between DateUtils.FORMAT_ONE and FORMAT_TWO based on the picker's isCheckDay
            // flag; if pvCustomTime is null, FORMAT_TWO is used.
            val time = if (pvCustomTime != null && pvCustomTime!!.isCheckDay) {
                DateUtils.getTime(date, DateUtils.FORMAT_ONE)
            } else {
                DateUtils.getTime(date, DateUtils.FORMAT_TWO)
            }

            // Tab 0 goes to the POS child and tab 1 to the 电签 child; any other tab index sends
            // nothing, though the picker is still dismissed.
            when (xTabLayout.currentTab) {
                0 -> {
                    dealJy.setData(time)
                }
                1 -> {
                    dealJs.setData(time)
                }
            }
            Utils.dismiss(pvCustomTime)
        }
    }
}
