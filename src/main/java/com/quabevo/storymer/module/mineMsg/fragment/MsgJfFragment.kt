/*
 * Shows a vertical, paged list of MsgJfBean items loaded through MsgJfPresenter, and opens a
 * detail screen when an item is tapped. initViews builds the adapter and list, shows loading and
 * starts the first fetch. The presenter answers through onRefreshSuccess or onLoadSuccess, and
 * both pass the response to setData.
 */
package com.quabevo.storymer.module.mineMsg.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse

import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.MsgJfBean
import com.quabevo.storymer.module.mineMsg.adapter.MsgJfAdapter
import com.quabevo.storymer.module.mineMsg.mvp.MsgJfContacts
import com.quabevo.storymer.module.mineMsg.mvp.MsgJfPresenter

/**
 * 消息
 */
class MsgJfFragment : SunBaseRecycleFragment<MsgJfPresenter, MsgJfAdapter, MsgJfBean>(), MsgJfContacts.IView {

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        hideTitle()
        mAdapter = MsgJfAdapter()
        // mAdapter must be assigned before it is handed to init, because the click listener below
        // is set on the same instance.
        super.init(mAdapter)
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        // Only the local item is marked read, and the row is redrawn; no read request goes to the
        // server. If getItem returns null, nothing is marked, but the detail screen still opens
        // with a null data_id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            bean?.is_read = 1
            mAdapter.notifyItemChanged(position)
            RouterUtils.getInstance().launchIntegralListDetail(1,"1",bean?.data_id)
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

    /**
     * Each call returns a new empty map, and the presenter writes the page key into it.
     */
    private fun request(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun onRefreshSuccess(entity: BaseResponse<List<MsgJfBean>>) {
        setData(false, false, entity)
    }

    /**
     * The first setData argument is true only here, which tells appended pages apart from a
     * refresh; the second is false in both calls.
     */
    override fun onLoadSuccess(entity: BaseResponse<List<MsgJfBean>>) {
        setData(true, false, entity)
    }
}
