/*
 * Shows two DealChildFragment pages in a tabbed ViewPager and lets the user pick a date that
 * filters the page on the current tab. initViews injects `type`, gets both fragments from
 * RouterUtils with different keys, and binds them with titles to the pager and tab layout. The
 * calendar icon in the title bar calls showTimer, which builds a new picker on every call.
 * Confirming a date formats it as a day or a month and passes it to the fragment of the selected
 * tab.
 */
package com.quabevo.storymer.module.homeDeal.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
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
import com.quabevo.storymer.module.homeDeal.fragment.DealChildFragment
import com.quabevo.storymer.utils.DateUtils
import kotlinx.android.synthetic.main.integral_list_activity.*
import java.util.Calendar
import java.util.Date

class DealListActivity :SunBaseActivity<BaseMvp.RxPresenter<*>>(){
  @JvmField
  var type:Int=0

  lateinit var dealJy: DealChildFragment
  lateinit var dealJs: DealChildFragment
  private val mFragmentData = ArrayList<Fragment>()
  /**
   * The order must match mFragmentData: the first title is for dealJy and the second for dealJs.
   */
  private val titleList = arrayListOf<String>("POS","电签")
  var pvCustomTime: TimePickerView? = null
  override fun initInject() {
  }

  override fun initViews() {
    super.initViews()
    // Must run before the getDeal calls so that type holds the intent extra.
    ARouter.getInstance().inject(this)
    mComTitle.setTitle("明细")
    mComTitle.setRightIv(R.drawable.ic_integral_calendar)
    mComTitle.getRightIv().setOnClickListener { showTimer() }
    // dealJy is added first, so it is tab 0 in onTimeSelect; dealJs is tab 1.
    dealJy=RouterUtils.getInstance().getDeal(null,"2",type) as DealChildFragment
    dealJs=RouterUtils.getInstance().getDeal(null,"1",type)as DealChildFragment


    mFragmentData.add(dealJy)
    mFragmentData.add(dealJs)

    // With this behaviour only the visible fragment is moved to the resumed state.
    val fragmentPagerAdapter: SimpleFragmentPagerAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmentData, titleList)

    viewPager.adapter = fragmentPagerAdapter
    xTabLayout.setViewPager(viewPager)

  }

  private fun showTimer() {
    val selectedDate = Calendar.getInstance()
    // Kotlin indexing calls Calendar.set(year, month, date) with today's own values, so the picker
    // opens on the current date.
    selectedDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH]] = selectedDate[Calendar.DATE]
    //时间范围
    val startDate = Calendar.getInstance()
    // Calendar months start at 0, so the range begins on 1 February two years before the current
    // year.
    startDate[selectedDate[Calendar.YEAR] - 2, 1] = 1
    val endDate = Calendar.getInstance()
    // The range ends today, so no future date can be picked.
    endDate[endDate[Calendar.YEAR], endDate[Calendar.MONTH]] = selectedDate[Calendar.DATE]

    pvCustomTime = TimePickerBuilder(mContext, object : OnTimeSelectListener, OnTimeSelectChangeListener {

      override fun onTimeSelect(date: Date, v: View?) {
        val dateTime: String
        // The picker's day or month mode decides which DateUtils format the date is sent in.
        dateTime = if (pvCustomTime?.isCheckDay() == true) {
          DateUtils.getTime(date, DateUtils.FORMAT_ONE)
        } else {
          DateUtils.getTime(date, DateUtils.FORMAT_TWO)
        }
        // Any tab index other than 0 or 1 sends the date to no fragment.
        when (xTabLayout.currentTab) {
          0 -> {
            dealJy.setData(dateTime)
          }
          1 -> {
            dealJs.setData(dateTime)
          }
        }
        Utils.dismiss(pvCustomTime)
      }

      // Left empty; the method exists only because the object also implements
      // OnTimeSelectChangeListener.
      override fun onTimeSelectChanged(date: Date) {}
    })
        .setDate(selectedDate)
        .setTitleBgColor(mContext.resources.getColor(R.color.white))
        .setCancelColor(mContext.resources.getColor(R.color.color_b8b8b8))
        .setRangDate(startDate, endDate)
        .setContentTextSize(18)
        .setSubmitColor(mContext.resources.getColor(R.color.color_4e7bf5))
        .setSelectedDateOrMonth(true)//选中日期或者月份
        .setOutSideCancelable(false) //点击外部取消
        .setTitleText("选择时间") //标题
        .setSubmitText("确认") //提交按钮
        .setType(booleanArrayOf(true, true, true, false, false, false))
        .setLabel("年", "月", "日", "", "", "") // 设置空字符串以隐藏单位提示   hide label
        .setLineSpacingMultiplier(2.3f)//设置行间距
        .setTextXOffset(0, 0, 0, 40, 0, -40)
        .isCenterLabel(false) //是否只显示中间的label
        .setDividerColor(-0x424243)
        .build()
    // Each call replaces the previous picker held in pvCustomTime.
    if (pvCustomTime != null) {
      pvCustomTime!!.show()
    }
  }


  override fun getLayoutId(): Int =R.layout.integral_list_activity


}
