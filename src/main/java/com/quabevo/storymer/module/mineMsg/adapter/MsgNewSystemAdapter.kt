/*
 * Binds each system message row with its title, its creation time and an unread dot.
 */
package com.quabevo.storymer.module.mineMsg.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.MsgSystemBean
import com.quabevo.storymer.utils.Utils

class MsgNewSystemAdapter : BaseQuickAdapter<MsgSystemBean, BaseViewHolder>(R.layout.msg_new_system_item) {

    override fun convert(helper: BaseViewHolder, item: MsgSystemBean?) {

        helper.setText(cn.xyf.hebaomer.R.id.nameTv, Utils.isEmptySetValue(item?.title))
        helper.setText(R.id.timeTv, Utils.isEmptySetValue(item?.create_time))

        val viewDot = helper.getView<View>(R.id.viewDot)
        // The dot shows only when is_read is exactly 0, so a null item or any other value hides
        // it.
        if (item?.is_read == 0) {
            viewDot.visibility = View.VISIBLE
        } else {
            viewDot.visibility = View.GONE
        }
    }
}
