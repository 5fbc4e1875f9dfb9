/*
 * Binds the header rows of the deal-rate list, type 0 in DealRateAdapter, by putting the title of
 * the bean's type into policyNameTv.
 */
package com.quabevo.storymer.module.mine.adapter.provide

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.DealRateAdapterBean
import com.quabevo.storymer.utils.Utils

class DealRateHeaderProvider : BaseItemProvider<DealRateAdapterBean>() {
    private var itemViewType = 0
    private val layoutId = R.layout.deal_rate_header_item
    override fun getItemViewType(): Int {
        return itemViewType
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun convert(helper: BaseViewHolder, item: DealRateAdapterBean?) {
        // The item has to be non-null, because the !! throws otherwise; a null type is tolerated,
        // but setText is then skipped and policyNameTv keeps whatever text the recycled view last
        // held.
        val type = item!!.type
        if (type!=null){
            helper.setText(R.id.policyNameTv,Utils.isEmptySetValue(type.title))
        }
    }
}
