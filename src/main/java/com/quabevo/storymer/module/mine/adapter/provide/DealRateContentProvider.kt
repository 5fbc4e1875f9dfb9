/*
 * Binds the content rows of the deal-rate list, type 1 in DealRateAdapter. It reads the bean's
 * typeContent and shows its title and sub_title, then a value chosen between newValue and value,
 * each passed through Utils.isEmptySetValue. The value view also gets a white background and a
 * click listener on every bind.
 */
package com.quabevo.storymer.module.mine.adapter.provide

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.DealRateAdapterBean
import com.quabevo.storymer.utils.TextUtils
import com.quabevo.storymer.utils.Utils

class DealRateContentProvider : BaseItemProvider<DealRateAdapterBean>() {
    /**
     * Has to match the value DealRateAdapter.getItemType returns for beans bound here.
     */
    private val itemViewType = 1
    private val layoutId = R.layout.deal_rate_detail_item
    override fun getItemViewType(): Int {
        return itemViewType
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun convert(helper: BaseViewHolder, item: DealRateAdapterBean?) {
        val drTitleTv = helper.getView<TextView>(R.id.drTitleTv)
        val drDescTv = helper.getView<TextView>(R.id.drDescTv)
        val drValueTv = helper.getView<TextView>(R.id.drValueTv)
        // The !! throws if the item or its typeContent is null, so every type-1 bean needs
        // typeContent set.
        val typeContent = item?.typeContent!!
        drTitleTv.text = Utils.isEmptySetValue(typeContent.title)
        drDescTv.text = Utils.isEmptySetValue(typeContent.sub_title)
        // prefer the new value when one is present
        if (TextUtils.isEmpty(typeContent.newValue)) {
            // Example: an empty newValue with value set shows value; a set newValue is shown
            // whatever value holds.
            drValueTv.text = Utils.isEmptySetValue(typeContent.value)
        } else {
            drValueTv.text = Utils.isEmptySetValue(typeContent.newValue)
        }
        // Reset on each bind, so any background a recycled view carried is replaced with white.
        drValueTv.setBackgroundResource(R.color.white)
        drValueTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                when (typeContent.status) {

                }
            }
        })
    }
}
