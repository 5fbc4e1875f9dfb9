/*
 * Binds each IntegralListBean to a row of integral_item_layout: the day, the type and the score.
 * Each value goes through Utils.isEmptySetValue, so a null item or a null field still gives the
 * row text.
 */
package com.quabevo.storymer.module.integral.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.IntegralListBean
import com.quabevo.storymer.utils.Utils

class IntegralAdapter : BaseQuickAdapter<IntegralListBean, BaseViewHolder>(R.layout.integral_item_layout){
    override fun convert(helper: BaseViewHolder, item: IntegralListBean?) {
        helper.setText(R.id.leftTv, Utils.isEmptySetValue(item?.create_time_day))
        helper.setText(R.id.centerTv, Utils.isEmptySetValue(item?.type))
        helper.setText(R.id.rightTv, Utils.isEmptySetValue(item?.score)+"积分")
    }

}
