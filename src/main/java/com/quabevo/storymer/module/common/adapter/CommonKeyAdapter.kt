/*
 * Renders one KeyValueBean row: key, data and value texts, per-row colours that fall back to fixed
 * colour resources, an optional right arrow, and click handling that either forwards to the bean's
 * listener or hands the value and view to CopyUtils.copyOrderNum. Colour and icon are set in both
 * branches of each check, so a recycled holder does not carry over the previous row's colour or
 * arrow.
 */
package com.quabevo.storymer.module.common.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.KeyValueBean
import com.quabevo.storymer.utils.CopyUtils
import com.quabevo.storymer.utils.TextUtils
import com.quabevo.storymer.utils.Utils

class CommonKeyAdapter : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.common_key_item_layout) {

    override fun convert(helper: BaseViewHolder, item: KeyValueBean?) {
        helper.setText(cn.xyf.hebaomer.R.id.nameTv, Utils.isEmptySetValue(item?.key))
        helper.setText(R.id.descTv, Utils.isEmptySetValue(item?.data))
        val nameTv = helper.getView<TextView>(cn.xyf.hebaomer.R.id.nameTv)
        val valueTv = helper.getView<TextView>(R.id.valueTv)
        valueTv.text = Utils.isEmptySetValue(item?.value)
        if (TextUtils.isEmpty(item?.k_colour)) {

            nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_787878))
        } else {
            // A non-empty k_colour goes straight to Color.parseColor, so it has to be a string
            // that method accepts, such as #RRGGBB; v_colour below follows the same rule.
            nameTv.setTextColor(Color.parseColor(item?.k_colour))
        }

        if (TextUtils.isEmpty(item?.v_colour)) {
            valueTv.setTextColor(ContextCompat.getColor(context, R.color.color_212121))
        } else {
            valueTv.setTextColor(Color.parseColor(item?.v_colour))
        }
        if (item?.isHasRaw == true) {
            valueTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0)
        } else {
            valueTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        if (item?.mOnclickListener != null) {
            valueTv.setOnClickListener {
                item.mOnclickListener.onClick()
            }
            valueTv.setOnLongClickListener {
                item.mOnclickListener.onLongClick()
                // Returning false leaves the long press unconsumed, so Android may still deliver
                // the ordinary click when the finger lifts.
                false
            }
        } else {
            CopyUtils.copyOrderNum(context, Utils.isEmptySetValue(item?.value), valueTv)
        }

    }
}
