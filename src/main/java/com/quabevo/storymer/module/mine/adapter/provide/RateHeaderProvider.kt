/*
 * Binds the RATE_HEADER rows of RateAdapter. Each such row holds a RecyclerView that gets a fresh
 * RateHeaderAdapter and a vertical LinearLayoutManager, then shows the bean's data list as
 * key/value rows.
 */
package com.quabevo.storymer.module.mine.adapter.provide

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.xyf.hebaomer.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.bean.RateMutBean
import com.quabevo.storymer.module.mine.adapter.RateHeaderAdapter

class RateHeaderProvider:BaseItemProvider<RateMutBean>() {
    override fun getItemViewType(): Int {
       return RateMutBean.RATE_HEADER
    }

    override fun convert(helper: BaseViewHolder, item: RateMutBean?) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
       // A new adapter and layout manager are created on every bind, so a recycled header row
       // drops its old nested list and shows only the current item's data.
       val adapter = RateHeaderAdapter()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The nested list receives item?.data, which is null when the item or its data is null.
        adapter.setNewData(item?.data)
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_rate_header_layout
    }
}
