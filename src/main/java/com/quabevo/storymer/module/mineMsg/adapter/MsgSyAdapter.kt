/*
 * Binds each message row with its time, the message text, an optional source-merchant line and an
 * unread dot.
 */
package com.quabevo.storymer.module.mineMsg.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.MsgJsBean
import com.quabevo.storymer.utils.TextUtils
import com.quabevo.storymer.utils.Utils

class MsgSyAdapter : BaseQuickAdapter<MsgJsBean, BaseViewHolder>(R.layout.msg_sy_item) {

    override fun convert(helper: BaseViewHolder, item: MsgJsBean?) {
        helper.setText(R.id.timeTv, Utils.isEmptySetValue(item?.create_time))
        helper.setText(cn.xyf.hebaomer.R.id.nameTv, Utils.isEmptySetValue(item?.message))
        val brandTv = helper.getView<TextView>(R.id.brandTv)
        // The source line is hidden when TextUtils.isEmpty reports the merchant name empty.
        // Otherwise it is shown with the "来源:" label in front.
        if (TextUtils.isEmpty(item?.source_merchant_name)) {
            brandTv.visibility = View.GONE
        } else {
            brandTv.visibility = View.VISIBLE
            brandTv.text = ("来源:" + Utils.isEmptySetValue(item?.source_merchant_name))
        }
        val viewDot = helper.getView<View>(R.id.viewDot)
        // The dot hides only when is_read equals 1. A null item or any other value keeps it
        // visible.
        if (item?.is_read == 1) {
            viewDot.visibility = View.GONE
        } else {
            viewDot.visibility = View.VISIBLE
        }
    }
}
