/*
 * Shows a single-choice list of payment methods, each row with a name, an icon and a selection
 * mark. The chosen row is tracked by each item's isSelected flag: selected clears every flag, sets
 * one and redraws the list, and getSelected then finds that item.
 */
package com.quabevo.storymer.module.scanPay.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.PayWayBean
import com.quabevo.storymer.utils.Utils

class ScanPayWayAdapter:BaseQuickAdapter<PayWayBean,BaseViewHolder>(R.layout.scan_selected_item_layout) {
    override fun convert(helper: BaseViewHolder, item: PayWayBean?) {
        helper.setText(R.id.nameTv, Utils.isEmptySetValue(item?.name))
        val viewLine = helper.getView<View>(R.id.viewLine)
        val iconIv = helper.getView<ImageView>(R.id.iconIv)
        val selectIv = helper.getView<ImageView>(R.id.selectIv)
        selectIv.isSelected = item !=null&& item.isSelected
        if (item != null) {
            iconIv.setImageResource(item.res)
        }
        // The divider is hidden only under the last item, so the list ends without a trailing
        // line. Both branches are needed because rows are recycled.
        if (helper.layoutPosition == data.size-1){
            viewLine.visibility = View.GONE
        }else{
            viewLine.visibility = View.VISIBLE
        }
    }

    fun selected(position:Int){
        for (index in data.indices){
            data[index].isSelected = false
        }
        // position must be a valid index into data, or this throws.
        data[position].isSelected = true
        notifyDataSetChanged()
    }
    fun getSelected(): PayWayBean? {
        var payWayBean: PayWayBean? = null
        // Returns the first item whose isSelected is set, or null when none is set or the list is
        // empty.
        for (index in data.indices){
            if (data[index].isSelected) {
                payWayBean = data[index]
                break
            }
        }
        return payWayBean
    }
}
