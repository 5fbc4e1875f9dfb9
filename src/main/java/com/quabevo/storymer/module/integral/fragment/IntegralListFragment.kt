/*
 * Shows a paged list of point records for one bill type, with optional date and month filters.
 * initViews lets ARouter fill type and date from the fragment arguments, sets up the adapter and a
 * vertical layout, then loads the first page. getData and getLoadMore both send the same filter
 * map from request() to the presenter. Its answers come back through onRefreshSuccess and
 * onLoadSuccess and go to the base class's setData. setData(createTime, month) lets a host change
 * the filters and reload.
 */
package com.quabevo.storymer.module.integral.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.renneno.sbaselib.base.BaseResponse

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleFragment
import com.quabevo.storymer.bean.IntegralListBean
import com.quabevo.storymer.module.integral.adapter.IntegralAdapter
import com.quabevo.storymer.module.integral.mvp.IntegralListContacts
import com.quabevo.storymer.module.integral.mvp.IntegralListPresenter
import com.quabevo.storymer.utils.Utils

/**
 *　 功能描述 :积分列表
 */
class IntegralListFragment : SunBaseRecycleFragment<IntegralListPresenter, IntegralAdapter, IntegralListBean>(), IntegralListContacts.IView {

    /**
     * Sent as bill_type. It stays 1 until injection replaces it with the "type" argument.
     */
    @JvmField var type = 1

    @JvmField var date:String ?= null

    /**
     * Injection does not fill this field; only setData sets it.
     */
    var month: String?= null

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        hideTitle()
        baseLine.visibility = View.GONE
        mAdapter = IntegralAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            // The detail screen gets the current type and the id of the clicked record.
            RouterUtils.getInstance().launchIntegralListDetail(type, null, bean.id)
        }
        showLoading()
        getData()
    }

    override fun getData(){
        super.getData()
        mPresenter?.request(request())
    }

    override fun getLoadMore() {
        super.getLoadMore()
        mPresenter?.loadMore(request())
    }

    private fun request(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["bill_type"] = type.toString()
        // A null date or month still gets its key, holding whatever isEmptySetValue returns.
        map["create_time"] = Utils.isEmptySetValue(date)
        map["month"] = Utils.isEmptySetValue(month)
        return map
    }

    fun setData(createTime:String,month:String){
        showDialog()
        this.date = createTime
        this.month = month
        getData()
    }

    override fun onRefreshSuccess(entity: BaseResponse<List<IntegralListBean>>?) {
        setData(false,false,entity)
    }

    override fun onLoadSuccess(entity: BaseResponse<List<IntegralListBean>>?) {
        // A load-more page passes true as the first flag, where a refresh passes false.
        setData(true,false,entity)
    }

}
