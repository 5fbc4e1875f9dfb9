/*
 * Binds each points message row with its time, its type text and an unread dot.
 */
package com.quabevo.storymer.module.mineMsg.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.MsgJfBean
import com.quabevo.storymer.utils.Utils

/**
 *
 * 消息-积分
 */
class MsgJfAdapter : BaseQuickAdapter<MsgJfBean, BaseViewHolder>(R.layout.msg_jf_item) {

    override fun convert(helper: BaseViewHolder, item: MsgJfBean?) {
        helper.setText(R.id.timeTv, Utils.isEmptySetValue(item?.create_time))
        helper.setText(cn.xyf.hebaomer.R.id.nameTv, Utils.isEmptySetValue(item?.type))

        // The dot is hidden only when is_read is exactly 1. Any other value, or a null item,
        // leaves it visible.
        val viewDot = helper.getView<View>(R.id.viewDot)
        //0未读 1已读
        if (item?.is_read == 1) {
            viewDot.visibility = View.GONE
        } else {
            viewDot.visibility = View.VISIBLE
        }
    }
}
