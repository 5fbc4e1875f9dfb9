/*
 * Hosts a single-tab pager holding one IntegralListFragment and lets the user filter it by date
 * from a calendar button in the title bar. initViews injects the extras, builds the pager and
 * wires the button, and showTimer builds and shows a year-month-day picker whose confirm callback
 * goes to onTimeSelected. onTimeSelected formats the picked date either as a full date or as a
 * year-month, depending on the picker's isCheckDay. It then passes both strings to the fragment's
 * setData, with the unused one left empty, and dismisses the picker.
 */
package com.quabevo.storymer.module.integral.activity

import androidx.fragment.app.Fragment
import android.view.View
import cn.renneno.sbaselib.mvp.BaseMvp
import cn.renneno.sbaselib.utils.Utils
import cn.renneno.sbaselib.widget.pickverview.builder.TimePickerBuilder
import cn.renneno.sbaselib.widget.pickverview.listener.OnTimeSelectChangeListener
import cn.renneno.sbaselib.widget.pickverview.listener.OnTimeSelectListener
import cn.renneno.sbaselib.widget.pickverview.view.TimePickerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.module.home.adapter.SimpleFragmentPagerAdapter
import com.quabevo.storymer.module.integral.fragment.IntegralListFragment
import com.quabevo.storymer.utils.DateUtils
import kotlinx.android.synthetic.main.integral_list_activity.*
import java.util.Calendar
import java.util.Date

//积分
class IntegralListActivity : SunBaseActivity<BaseMvp.RxPresenter<*>>() {

    /**
     * Index of the tab shown first, filled from the type extra by ARouter injection; it stays 0
     * when the extra is absent.
     */
    @JvmField
     var type: Int = 0
    private val titleList = arrayListOf("积分明细")

    private val mFragmentData: ArrayList<Fragment> = ArrayList()
    private var integralList: IntegralListFragment? = null

    override fun initInject() {
    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        mComTitle.setRightIv(R.drawable.ic_integral_calendar)
        mComTitle.rightIv.setOnClickListener({  showTimer() })
        // The cast allows null, and a null fragment leaves the pager with no pages, since only a
        // non-null one is added.
        integralList = RouterUtils.getInstance().getIntegralList(1, "") as IntegralListFragment?
        integralList?.let {
            mFragmentData.add(it)
        }
        val mAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, 1, mFragmentData, titleList)
        viewPager.adapter = mAdapter
        xTabLayout.setViewPager(viewPager)
        viewPager.currentItem = type
    }
    var pvCustomTime: TimePickerView?=null


    private fun showTimer() {
        val selectedDate = Calendar.getInstance()
        // Sets the calendar to its own current year, month and day, so it stays at today.
        selectedDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH]] = selectedDate[Calendar.DAY_OF_MONTH]

        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so the earliest selectable date is 1 February of the
        // year two before the current one.
        startDate[selectedDate[Calendar.YEAR] - 2, 1] = 1
        val endDate = Calendar.getInstance()
        // The end limit is today, so no future date can be picked.
        endDate[endDate[Calendar.YEAR], endDate[Calendar.MONTH]] = selectedDate[Calendar.DAY_OF_MONTH]
        // One listener object serves both the confirm and the change callbacks; only the year,
        // month and day columns are enabled, and taps outside the picker do not close it.
        pvCustomTime = TimePickerBuilder(mContext,
                object : OnTimeSelectListener, OnTimeSelectChangeListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        onTimeSelected(date)
                    }

                    override fun onTimeSelectChanged(date: Date?) {
                    }
                })
                .setDate(selectedDate)
                .setTitleBgColor(mContext.resources.getColor(R.color.white))
                .setCancelColor(mContext.resources.getColor(R.color.color_b8b8b8))
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setSubmitColor(mContext.resources.getColor(R.color.color_4e7bf5))
                .setSelectedDateOrMonth(true) //年月选择的时候有效，控制是否选择日期 true:选择单月 false只选择月和年
                .setOutSideCancelable(false)
                .setTitleText("选择时间")
                .setSubmitText("确认")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-0x424243).build()

        pvCustomTime.apply {
            this?.show()
        }
    }

    private fun onTimeSelected(date: Date?) {
        var yearStr = ""
        var mouthStr = ""
        // When isCheckDay is true only yearStr gets FORMAT_ONE text; otherwise only mouthStr gets
        // FORMAT_YEAR_MM text, and the other string stays empty.
        if (pvCustomTime != null && pvCustomTime!!.isCheckDay) {
            yearStr = DateUtils.getTime(date, DateUtils.FORMAT_ONE)
        } else {
            mouthStr = DateUtils.getTime(date, DateUtils.FORMAT_YEAR_MM)
        }
        val currentItem = xTabLayout.currentTab
        // Only tab 0 is handled; both branches make the same setData call, so the two modes differ
        // only in which string is empty.
        if (currentItem == 0) {
            if (pvCustomTime != null && pvCustomTime!!.isCheckDay) {
                integralList.apply {
                    this?.setData(yearStr, mouthStr)
                }
            } else {
                integralList.apply {
                    this?.setData(yearStr, mouthStr)
                }
            }

        }
        // Runs after every confirm, whichever tab is current.
        Utils.dismiss(pvCustomTime)


    }

    override fun getLayoutId(): Int {
        return R.layout.integral_list_activity
    }
}
