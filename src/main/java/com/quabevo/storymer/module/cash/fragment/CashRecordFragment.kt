/*
 * Shows a paged list of cash records, filtered by date, month and bill type, in a recycler view.
 * ARouter fills date and type from the fragment arguments during initViews, and then the first
 * page is requested. Refresh and load-more both build their parameters from the current field
 * values, so setData changes the filter by updating those fields and then refreshing. The
 * presenter reports back through onRefreshSuccess and onLoadSuccess, which pass the page to the
 * base class's setData with a different first flag.
 */
package com.quabevo.storymer.module.cash.fragment

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.CashRecordBean
import com.quabevo.storymer.module.cash.adapter.CashAdapter
import com.quabevo.storymer.module.cash.mvp.CashRecordContacts
import com.quabevo.storymer.module.cash.mvp.CashRecordPresenter
import com.quabevo.storymer.utils.Utils

class CashRecordFragment : SunBaseRecycleFragment<CashRecordPresenter, CashAdapter, CashRecordBean>(),
        CashRecordContacts.IView {
    @JvmField
    @Autowired
    var date: String? = null
    @JvmField
    @Autowired
    var type: String? = null
    /**
     * Month is not autowired, so only setData sets it; until setData is called, the first request
     * sends month as whatever isEmptySetValue makes of null.
     */
    var month: String? = null
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // This must run before getData below, or the first request would use null for date and
        // type instead of the argument values.
        ARouter.getInstance().inject(this)
        hideTitle()
        mAdapter = CashAdapter()
        init(mAdapter!!)

        // Sets a 10dp margin on the left and right and a 12dp margin on the top and bottom around
        // the list.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dip2px = ScreenTools.dip2px(mContext, 10f)
        val dip2px1 = ScreenTools.dip2px(mContext, 12f)
        params.setMargins(dip2px, dip2px1, dip2px, dip2px1)
        mRecyclerView.layoutParams = params
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        showLoading()
        getData()
    }


    override fun getData() {
        super.getData()
        mPresenter?.request(request())
    }

    override fun getLoadMore() {
        super.getLoadMore()
        mPresenter?.loadMore(request())
    }

    /**
     * A new map is built on each call, so the "page" key that the presenter writes into it never
     * carries over to the next request.
     */
    private fun request(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["create_time"] = Utils.isEmptySetValue(date)
        map["month"] = Utils.isEmptySetValue(month)
        map["bill_type"] = Utils.isEmptySetValue(type)
        return map
    }


    /**
     * Type is left as ARouter set it; only date and month change. The list then reloads from page
     * 1.
     */
    fun setData(createTime: String, month: String) {
        showDialog()
        date = createTime
        this.month = month
        getData()
    }

    override fun onRefreshSuccess(entity: BaseResponse<List<CashRecordBean>>?) {
        setData(false, false, entity)
    }

    override fun onLoadSuccess(entity: BaseResponse<List<CashRecordBean>>?) {
        setData(true, false, entity)
    }

}
