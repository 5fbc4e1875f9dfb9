/*
 * Binds each HomeDealFxBean.ListBean row of deal_fx_item_layout, running its type and create_time
 * through Utils.isEmptySetValue for the left and time texts.
 */
package com.quabevo.storymer.module.homeDeal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.HomeDealFxBean
import com.quabevo.storymer.utils.Utils

class FxAdapter : BaseQuickAdapter<HomeDealFxBean.ListBean, BaseViewHolder>(R.layout.deal_fx_item_layout) {
    override fun convert(helper: BaseViewHolder, item: HomeDealFxBean.ListBean?) {
        helper.setText(R.id.leftTv, Utils.isEmptySetValue(item?.type))
                .setText(R.id.timeTv, Utils.isEmptySetValue(item?.create_time))
                .setText(R.id.rightTv, Utils.isEmptySetDouble(item?.money))
    }
}
