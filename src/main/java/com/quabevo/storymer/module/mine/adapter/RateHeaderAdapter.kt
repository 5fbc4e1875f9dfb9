/*
 * Binds a KeyValueBean to a two-column row, with the key in leftTv and the value in rightTv, each
 * passed through Utils.isEmptySetValue; RateHeaderProvider uses this adapter for the nested list
 * inside a rate header row.
 */
package com.quabevo.storymer.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.KeyValueBean
import com.quabevo.storymer.utils.Utils

class RateHeaderAdapter:BaseQuickAdapter<KeyValueBean,BaseViewHolder>(R.layout.mine_rate_item_layout) {
    override fun convert(helper: BaseViewHolder, item: KeyValueBean?) {
        helper.setText(R.id.leftTv,Utils.isEmptySetValue(item?.key))
        helper.setText(R.id.rightTv,Utils.isEmptySetValue(item?.value))
    }
}
