/*
 * Shows a vertical, paged list of MsgJsBean items loaded through MsgSyPresenter, and opens a
 * detail screen when one is tapped. Setup in initViews creates the adapter, attaches a vertical
 * LinearLayoutManager, shows loading and calls getData. Refresh and load-more results come back
 * through onRefreshSuccess and onLoadSuccess into setData.
 */
package com.quabevo.storymer.module.mineMsg.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse

import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.MsgJsBean
import com.quabevo.storymer.module.mineMsg.adapter.MsgSyAdapter
import com.quabevo.storymer.module.mineMsg.mvp.MsgSyContacts
import com.quabevo.storymer.module.mineMsg.mvp.MsgSyPresenter

/**
 * 消息
 */
class MsgSyFragment : SunBaseRecycleFragment<MsgSyPresenter, MsgSyAdapter, MsgJsBean>(), MsgSyContacts.IView {

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        hideTitle()
        mAdapter = MsgSyAdapter()
        super.init(mAdapter)
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        // The read flag changes only in the local list, followed by a redraw of that one row. The
        // bean may be null, and launchDealDetailFx then still receives 2, a null data_id and "1".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            bean?.is_read = 1
            mAdapter.notifyItemChanged(position)
            RouterUtils.getInstance().launchDealDetailFx(
                2,
                bean?.data_id,
               "1")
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
     * A new empty map is built on every call, so the page key the presenter adds never carries
     * over into a later call.
     */
    private fun request(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun onRefreshSuccess(entity: BaseResponse<List<MsgJsBean>>) {
        setData(false, false, entity)
    }

    /**
     * The first argument is true here and false in onRefreshSuccess.
     */
    override fun onLoadSuccess(entity: BaseResponse<List<MsgJsBean>>) {
        setData(true, false, entity)
    }
}
