/*
 * Binds HomeDealJyBean.ListBean rows into the same deal_item_layout used by JsAdapter, with each
 * value passed through Utils.isEmptySetValue.
 */
package com.quabevo.storymer.module.homeDeal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.HomeDealJyBean
import com.quabevo.storymer.utils.Utils

class JyAdapter : BaseQuickAdapter<HomeDealJyBean.ListBean, BaseViewHolder>(R.layout.deal_item_layout) {
    override fun convert(helper: BaseViewHolder, item: HomeDealJyBean.ListBean?) {
        // Compared with JsAdapter the status moves to typeTv, while transaction_type takes the
        // left text.
        helper.setText(R.id.leftTv, Utils.isEmptySetValue(item?.transaction_type))
                .setText(R.id.timeTv, Utils.isEmptySetValue(item?.create_time))
                .setText(R.id.rightTv, Utils.isEmptySetValue(item?.transaction_money))
                .setText(R.id.typeTv, Utils.isEmptySetValue(item?.statusText()))
    }
}
