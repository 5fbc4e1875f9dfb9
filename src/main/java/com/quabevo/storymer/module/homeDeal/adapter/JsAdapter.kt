/*
 * Binds HomeDealJsBean.ListBean rows into deal_item_layout; BaseQuickAdapter calls convert for
 * each visible row, and every field first passes through Utils.isEmptySetValue.
 */
package com.quabevo.storymer.module.homeDeal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.HomeDealJsBean
import com.quabevo.storymer.utils.Utils

class JsAdapter : BaseQuickAdapter<HomeDealJsBean.ListBean, BaseViewHolder>(R.layout.deal_item_layout) {
    override fun convert(helper: BaseViewHolder, item: HomeDealJsBean.ListBean?) {
        // The left text comes from the bean's statusText() method rather than a raw field, and
        // settle_type fills the fourth view, typeTv.
        helper.setText(R.id.leftTv, Utils.isEmptySetValue(item?.statusText()))
                .setText(R.id.timeTv, Utils.isEmptySetValue(item?.create_time))
                .setText(R.id.rightTv, Utils.isEmptySetValue(item?.settlement_money))
                .setText(R.id.typeTv, Utils.isEmptySetValue(item?.settle_type))
    }
}
