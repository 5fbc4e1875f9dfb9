/*
 * Hosts two CashRecordFragment tabs in a ViewPager and lets the user filter the visible tab by
 * date, using a picker opened from the title bar's calendar icon. initViews builds both fragments,
 * pairs them by index with titleList and binds the pager to xTabLayout. showTimer builds a new
 * picker on each tap. Its selection callback reads xTabLayout's current tab and passes the
 * formatted date to the matching fragment, so srFr and zcFr must already be set by initViews.
 */
package com.quabevo.storymer.module.cash.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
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
import com.quabevo.storymer.module.cash.fragment.CashRecordFragment
import com.quabevo.storymer.module.home.adapter.SimpleFragmentPagerAdapter
import com.quabevo.storymer.utils.DateUtils
import kotlinx.android.synthetic.main.integral_list_activity.*
import java.util.Calendar
import java.util.Date

class CashRecordActivity : SunBaseActivity<BaseMvp.RxPresenter<*>>() {

    /**
     * Both are assigned in initViews and read by the picker callback; srFr sits at index 0 of
     * mFragmentData and titleList, zcFr at index 1.
     */
    lateinit var srFr: CashRecordFragment
    lateinit var zcFr: CashRecordFragment
    private val titleList = arrayListOf("收入", "支出")
    private val mFragmentData = ArrayList<Fragment>()


    override fun initInject() {
    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)

        //标题栏
        mComTitle.setTitle(R.string.title_cash_record)
        mComTitle.apply {
            setRightIv(R.drawable.ic_integral_calendar)
            rightIv.setOnClickListener {
                showTimer()
            }
        }

        // The second argument picks the record type, "1" for the first tab and "2" for the second;
        // the cast throws if the route returns another fragment type.
        srFr = RouterUtils.getInstance().getCashRecord(null, "1") as CashRecordFragment
        zcFr = RouterUtils.getInstance().getCashRecord(null, "2") as CashRecordFragment

        mFragmentData.add(srFr)
        mFragmentData.add(zcFr)
        // Fragments and titles are matched by list position, and with this behavior only the
        // fragment on screen reaches the resumed state.
        viewPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmentData, titleList)
        xTabLayout.setViewPager(viewPager)
        viewPager.currentItem = 0
    }

    //显示时间选择器
    var pvCustomTime: TimePickerView? = null
    private fun showTimer() {

        ///时间选择器
        //当前日期
        val selectedDate = Calendar.getInstance()
        // Sets year, month and day to their current values, so the time of day is unchanged.
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE))
        ////时间范围
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so month 1 is February: with current year Y the earliest
        // selectable day is February 1 of Y-2.
        startDate.set(selectedDate.get(Calendar.YEAR) - 2, 1, 1)
        val endDate = Calendar.getInstance()
        // Year and month come from endDate and the day from selectedDate, all taken from today, so
        // the range ends on the current date.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE))

        pvCustomTime = TimePickerBuilder(mContext, object : OnTimeSelectListener, OnTimeSelectChangeListener {
            override fun onTimeSelect(date: Date, v: View?) {//选中事件回调

                val time: String
                var time2 = ""
                //是否显示日期
                if (pvCustomTime != null && pvCustomTime!!.isCheckDay()) {
                    time = DateUtils.getTime(date, DateUtils.FORMAT_ONE)
                } else {
                    time2 = DateUtils.getTime(date, DateUtils.FORMAT_YEAR_MM)
                    time = ""
                }
                // Any index other than 0 or 1 updates neither fragment, but the picker is still
                // dismissed.
                val currentTab = xTabLayout.currentTab
                when (currentTab) {
                    0 -> srFr.setData(time, time2)
                    1 -> zcFr.setData(time, time2)
                }
                Utils.dismiss(pvCustomTime)
            }

            override fun onTimeSelectChanged(date: Date) {
            }
        }).setDate(selectedDate)// 默认选中日期
                .setTitleBgColor(mContext.resources.getColor(R.color.white))// 标题背景颜色
                .setCancelColor(mContext.resources.getColor(R.color.color_b8b8b8))// 取消按钮文字颜色
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setContentTextSize(18)
                .setSubmitColor(mContext.resources.getColor(R.color.color_4e7bf5))// 确定按钮文字颜色
                .setSelectedDateOrMonth(true)
                .setOutSideCancelable(false)// default is true
                .setTitleText("选择时间")
                .setSubmitText("确认")
                .setType(booleanArrayOf(true, true, true, false, false, false))// 显示年月日
                .setLabel("年", "月", "", "", "", "")
                .setLineSpacingMultiplier(2.3f)// 设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)//设置X轴倾斜角度[ -90 , 90°]
                .isCenterLabel(false) //是否只显示中间的label
                .setDividerColor(-0x424243)
                .build()
        pvCustomTime?.show()
    }

    override fun getLayoutId(): Int = R.layout.integral_list_activity
}
