/*
 * Binds a CommonBean as a titled card: the name goes into titleTv and the bean's list feeds a
 * nested vertical RecyclerView, where CommonKeyAdapter draws one key/value row per entry.
 */
package com.quabevo.storymer.module.common.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.renneno.sbaselib.utils.ScreenTools
import cn.renneno.sbaselib.utils.Utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.CommonBean

class CommonAdapter : BaseQuickAdapter<CommonBean, BaseViewHolder>(R.layout.common_item_layout) {

    override fun convert(helper: BaseViewHolder, item: CommonBean?) {
        helper.setText(R.id.titleTv, Utils.isEmptySetValue(item?.name))
        val view = helper.getView<RecyclerView>(cn.xyf.hebaomer.R.id.recyclerView)
        // A fresh layout manager and CommonKeyAdapter are built on every bind, so a recycled card
        // never keeps the previous item's rows.
        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = CommonKeyAdapter()
        view.adapter = adapter
        view.setPadding(0, 0, 0, ScreenTools.dip2px(context, 20f))
        adapter.setNewData(item?.list)
    }
}
