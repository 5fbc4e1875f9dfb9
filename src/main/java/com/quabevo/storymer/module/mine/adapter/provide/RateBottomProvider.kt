/*
 * Binds the RATE_BOTTOM rows of RateAdapter, inflating mine_rate_bottom_layout and showing the
 * bean's bottom text in bottomTv, passed through Utils.isEmptySetValue.
 */
package com.quabevo.storymer.module.mine.adapter.provide

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.RateMutBean
import com.quabevo.storymer.utils.Utils

class RateBottomProvider:BaseItemProvider<RateMutBean>() {
    override fun getItemViewType(): Int {
        return RateMutBean.RATE_BOTTOM
    }

    override fun convert(helper: BaseViewHolder, item: RateMutBean?) {
        val bottomTv = helper.getView<TextView>(R.id.bottomTv)
        // item may be null here, and the safe call then hands null to Utils.isEmptySetValue.
        bottomTv.text = Utils.isEmptySetValue(item?.bottom)
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_rate_bottom_layout
    }
}
