/*
 * Item provider for COMMON_CONTENT rows in CommonMutAdapter. It fills the row's nested vertical
 * RecyclerView with the bean's list through CommonKeyAdapter, the same binding CommonAdapter
 * performs but without a title.
 */
package com.quabevo.storymer.module.common.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.renneno.sbaselib.utils.ScreenTools
import cn.xyf.hebaomer.R

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.bean.CommonBean
import com.quabevo.storymer.module.common.adapter.CommonKeyAdapter

class CommonContentAdapter : BaseItemProvider<CommonBean>() {
    override fun getItemViewType(): Int {
        return CommonBean.COMMON_CONTENT
    }

    override fun getLayoutId(): Int {
        return com.quabevo.storymer.R.layout.common_content_item_layout
    }

    override fun convert(helper: BaseViewHolder, item: CommonBean?) {
        val view = helper.getView<RecyclerView>(R.id.recyclerView)
        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = CommonKeyAdapter()
        view.adapter = adapter
        // The 20 dp bottom padding is converted with ScreenTools.dip2px, so the gap scales with
        // screen density. It is reapplied on every bind together with the new adapter.
        view.setPadding(0, 0, 0, ScreenTools.dip2px(context, 20f))
        adapter.setNewData(item?.list)
    }
}
