/*
 * Lists the questions of one help category with refresh and load-more. The category id is injected
 * from the route and sent with every request, and tapping a question routes to its detail with
 * both the question id and `cateId`. Replies from refresh and load-more both pass through
 * `setReonse`. It unwraps the page's `list` into the response shape that `setData` takes,
 * appending only for load-more.
 */
package com.quabevo.storymer.module.serviceCenter.activity

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.base.SunBaseRecycleActivity
import com.quabevo.storymer.bean.ServiceHelpListBean
import com.quabevo.storymer.module.serviceCenter.adapter.ServiceListAdapter
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpListContacts
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpListPresenter
import com.quabevo.storymer.utils.Utils

import java.util.HashMap

/**
 * Help center: lists the questions of one help category.
 */
class ServiceHelpListActivity : SunBaseRecycleActivity<ServiceHelpListPresenter, ServiceListAdapter, ServiceHelpListBean.InfoBean>(),
        ServiceHelpListContacts.IView {
    @JvmField
    var cateId: String? = null

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // This must precede `getData`, so the first request already carries the category id.
        ARouter.getInstance().inject(this)
        setTitleId(R.string.title_help_center)
        mAdapter = ServiceListAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean = mAdapter.data[position] as ServiceHelpListBean.InfoBean
                // `cateId` is passed on so the detail page knows the category.
                RouterUtils.getInstance().launchHelpListDetail(bean.id, cateId)
            }
        })
        initHeader()
        showLoading()
        getData()
    }

    fun initHeader() {
        val header = View.inflate(mContext, R.layout.service_help_header_layout, null)
        val kfTv = header.findViewById<TextView>(R.id.kfTv)
        // The header reuses the categories page layout, with its `kfTv` text replaced by a fixed
        // prompt.
        kfTv.text = "请选择相应的问题"
        mAdapter.addHeaderView(header)
    }

    override fun getData() {
        super.getData()
        mPresenter?.request(request())
    }

    override fun getLoadMore() {
        super.getLoadMore()
        // `request()` holds no page number or offset, so refresh and load-more send identical
        // maps.
        mPresenter?.loadMore(request())
    }

    private fun request(): HashMap<String, String> {
        val param = HashMap<String, String>()
        param["category_id"] = Utils.isEmptySetValue(cateId)
        // The page size is sent as the string "10" because the map is `String` to `String`.
        param["limit"] = "10"
        return param
    }
    override fun onRefreshSuccess(entity: BaseResponse<ServiceHelpListBean>) {
        // Passing false replaces the list.
        setReonse(false,entity)
    }

    override fun onLoadSuccess(entity: BaseResponse<ServiceHelpListBean>) {
        // Passing true appends the page.
        setReonse(true,entity)
    }

    fun setReonse(isloadMore:Boolean,entity: BaseResponse<ServiceHelpListBean>?){
        // Only `data` is copied into this new response. Other fields of `entity` are not carried
        // over.
        val response= BaseResponse<List<ServiceHelpListBean.InfoBean>>()
        val data=entity?.data
        // A null entity or null payload leaves `response.data` unset, and it is still handed to
        // `setData`.
        if (null!=data){
            response.data=data.list
        }
        setData(isloadMore,false,response)
    }
    override fun onSuccessResolve(entity: BaseResponse<Any>) {
        
    }


    override fun onFailResolve(entity: BaseResponse<Any>) {
        
    }


}
