/*
 * Binds one notification setting per row as a name and a switch. Each switch change goes to the
 * single OnclickSwitch listener set by the host screen. The reported position is the holder's
 * layout position, so it includes any header rows.
 */
package com.quabevo.storymer.module.mineMsg.adapter

import android.view.View
import android.widget.CompoundButton

import cn.renneno.sbaselib.widget.switchbutton.SwitchButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.KeyValueBean
import com.quabevo.storymer.utils.Utils

class MsgManagerAdapter : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.msg_manager_item) {

    override fun convert(helper: BaseViewHolder, item: KeyValueBean?) {

        helper.setText(cn.xyf.hebaomer.R.id.nameTv, Utils.isEmptySetValue(item?.key))
        val viewLine = helper.getView<View>(R.id.viewLine)

        val switchBtn = helper.getView<SwitchButton>(R.id.switchBtn)
        // Only the string "1" checks the switch. Any other value, or a null item, leaves it off.
        switchBtn.isChecked = item?.value.equals("1")

        switchBtn.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (onClickSwitch == null) {
                    return
                }
                onClickSwitch?.setOnChecked(helper.layoutPosition, isChecked)
            }
        })

        // With one header, item i sits at layout position i + 1. For 3 items the positions are 1
        // to 3, so only position 3 (equal to data.size) hides its divider line.
        if (helper.layoutPosition >= data.size) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE
        }
    }

    private var onClickSwitch: OnclickSwitch? = null

    interface OnclickSwitch {
        fun setOnChecked(position: Int, isChecked: Boolean)
    }

    fun setOnclickSwitch(onClickSwitch: OnclickSwitch) {
        this.onClickSwitch = onClickSwitch
    }
}
