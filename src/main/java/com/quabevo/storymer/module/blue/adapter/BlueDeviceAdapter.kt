/*
 * Lists found Bluetooth devices by name and tracks one chosen device through each bean's
 * isSelected flag, which also drives the icon's selected state.
 */
package com.quabevo.storymer.module.blue.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.mpos.bean.BlueBean
import com.quabevo.storymer.utils.Utils

class BlueDeviceAdapter : BaseQuickAdapter<BlueBean, BaseViewHolder>(R.layout.blue_device_list_item_layout) {
    override fun convert(helper: BaseViewHolder, item: BlueBean?) {
        helper.setText(cn.xyf.hebaomer.R.id.nameTv, Utils.isEmptySetValue(item?.name))
        helper.getView<ImageView>(R.id.iconIv).isSelected = item != null && item.isSelected
    }

    /**
     * Clears the flag on every item before marking the one at position, so at most one item stays
     * selected; position must be a valid index into data.
     */
    fun selected(position: Int) {
        val iterator: Iterator<*> = data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next() as BlueBean
            item.isSelected = false
        }
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    /**
     * Returns the first item flagged as selected, or null when none is.
     */
    val selected: BlueBean?
        get() {
            for (item in data) {
                if (item.isSelected) return item
            }
            return null
        }
}
