/*
 * Lists MsgSystemBean entries in a paged, vertical list loaded through MsgSystemPresenter. Tapping
 * an entry marks it read both locally and on the server, then opens its path under the title "详情".
 * After setup, initViews shows loading and fetches the first page, and results return through
 * onRefreshSuccess and onLoadSuccess into setData.
 */
package com.quabevo.storymer.module.mineMsg.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.Utils

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.MsgSystemBean
import com.quabevo.storymer.module.mineMsg.adapter.MsgNewSystemAdapter
import com.quabevo.storymer.module.mineMsg.mvp.MsgSystemContacts
import com.quabevo.storymer.module.mineMsg.mvp.MsgSystemPresenter

/**
 * 系统消息
 */
class MsgSystemFragment : SunBaseRecycleFragment<MsgSystemPresenter, MsgNewSystemAdapter, MsgSystemBean>(),
    MsgSystemContacts.IView {

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        hideTitle()
        mAdapter = MsgNewSystemAdapter()
        super.init(mAdapter)
        // The top margin is half of the converted value, using integer division; a result of 30
        // gives 15, and 15 gives 7.
        val padding = ScreenTools.dip2px(mContext, 10f)
        // The cast needs the RecyclerView's layout params to be SmartRefreshLayout.LayoutParams;
        // any other parent type throws ClassCastException here.
        val params = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
        params.setMargins(0, padding/2, 0, 0)
        mRecyclerView.layoutParams = params
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        // Unlike the nullable getItem lookups in the sibling fragments, this one indexes data
        // directly, so bean is non-null. Steps: set is_read, send setRead with the id under
        // "message_id", redraw the row, then launch. The row redraw happens before any reply to
        // setRead arrives.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            bean.is_read = 1
            val mParams = hashMapOf<String, String>()
            mParams["message_id"] = Utils.isEmptySetValue(bean.id)
            mPresenter?.setRead(mParams)
            mAdapter.notifyItemChanged(position)
            RouterUtils.getInstance().launchAgreen("详情", bean.path)
        }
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

    private fun request(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun onRefreshSuccess(entity: BaseResponse<List<MsgSystemBean>>) {
        setData(false, false, entity)
    }

    /**
     * true marks an appended page; refresh passes false.
     */
    override fun onLoadSuccess(entity: BaseResponse<List<MsgSystemBean>>) {
        setData(true, false, entity)
    }

}
