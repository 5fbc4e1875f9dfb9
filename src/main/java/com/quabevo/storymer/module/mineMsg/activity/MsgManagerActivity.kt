/*
 * Shows the user's message-notification settings as a list of switches under a header holding a
 * title and a description. initViews builds the adapter, the header and the switch callback, then
 * makes the first load. The presenter answers through onRefreshSuccess, which fills the header and
 * hands the list to setData. Toggling a switch sends a setSwitch request with the item's type and
 * its new state.
 */
package com.quabevo.storymer.module.mineMsg.activity

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse

import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseRecycleActivity
import com.quabevo.storymer.bean.KeyValueBean
import com.quabevo.storymer.bean.MsgManagerBean
import com.quabevo.storymer.module.mineMsg.adapter.MsgManagerAdapter
import com.quabevo.storymer.module.mineMsg.mvp.MsgManagerContacts
import com.quabevo.storymer.module.mineMsg.mvp.MsgManagerPresenter
import com.quabevo.storymer.utils.Utils

import java.util.HashMap

class MsgManagerActivity : SunBaseRecycleActivity<MsgManagerPresenter, MsgManagerAdapter, KeyValueBean>(), MsgManagerContacts.IView {

    private var descTv: TextView? = null

    private var nameTv: TextView? = null


    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initViews() {
        super.initViews()

        setTitleId(R.string.title_msg_manager)
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter = MsgManagerAdapter()
        init(mAdapter)
        // Load more is off because the whole list arrives in one response, and getData sends no
        // paging fields.
        mRefreshLayout.setEnableLoadMore(false)
        mRecyclerView.layoutManager = layoutManager

        setHeader()


        mAdapter.setOnclickSwitch(object : MsgManagerAdapter.OnclickSwitch {
            override fun setOnChecked(position: Int, isChecked: Boolean) {
                // position counts the header view, so shift by one
                val item: KeyValueBean? = mAdapter.getItem(position - 1)
                val params: HashMap<String, String> = HashMap()
                if (isChecked){
                    //打开 传1
                    params.put("is_switch", "1")
                }else{
                    //关闭 传2
                    params.put("is_switch", "2")
                }
                params.put("type", Utils.isEmptySetValue(item?.type.toString()))
                mPresenter?.setSwitch(params)
            }
        })

        showLoading()
        getData()
    }

    private fun setHeader() {
        val view = View.inflate(mContext, R.layout.msg_manager_header, null)
        // Both TextViews are kept in fields so that onRefreshSuccess can fill the header once data
        // arrives.
        nameTv = view.findViewById(cn.xyf.hebaomer.R.id.nameTv)
        descTv = view.findViewById(R.id.descTv)
        mAdapter?.run {
            // The header is added only when none is present, so calling setHeader again does not
            // stack a second copy.
            if (headerLayoutCount <= 0) {
                addHeaderView(view)
            }
        }
    }

    override fun getData() {
        super.getData()
        mPresenter?.getMsgManager(request())
    }

    /**
     * The settings list request takes no parameters, so this returns an empty map.
     */
    private fun request(): HashMap<String, String> {
        val params: HashMap<String, String> = HashMap()
        return params
    }

    override fun onRefreshSuccess(entity: BaseResponse<MsgManagerBean?>?) {

        val bean = entity?.data
        val title = Utils.isEmptySetValue(bean?.title)
        nameTv?.text = title
        val description = Utils.isEmptySetValue(bean?.descriptions)
        descTv?.text = description
        // The list is wrapped in a new BaseResponse so the base class's setData can render it; a
        // null bean gives null data.
        val base = BaseResponse<List<KeyValueBean>>()
        base.data = bean?.list
        setData(false, false, base)
    }
}
