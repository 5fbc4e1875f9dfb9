/*
 * Binds each LimitBean to one row showing its name, upgrade text, three formatted limits and a
 * logo loaded through GlideUtils, and marks the row as current when its id equals its limit_level.
 * Taps on the upgrade text go to an OnClickInterface that the host supplies through
 * setOnClickInterface or by setting the field; until one is supplied, taps do nothing.
 */
package com.quabevo.storymer.module.mine.adapter

import android.view.View
import android.widget.ImageView
import cn.renneno.sbaselib.utils.GlideUtils
import cn.renneno.sbaselib.utils.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.LimitBean

class LimitAdapter : BaseQuickAdapter<LimitBean, BaseViewHolder>(R.layout.mine_limit_item_layout) {
    /**
     * While null, the upgrade-text listener skips the callback, so taps are ignored.
     */
    var mOnClickInterface: OnClickInterface? = null

    override fun convert(helper: BaseViewHolder, item: LimitBean?) {
        helper.setText(R.id.nameTv, Utils.isEmptySetValue(item?.name))
        helper.setText(R.id.upgradeDescTv, Utils.isEmptySetValue(item?.upgradeDesc))
        // The three limit lines share one pattern: a fixed label followed by the limit passed
        // through Utils.deciFormat.
        helper.setText(R.id.singleTv, "单笔（元）: ${Utils.deciFormat(item?.single_limit)}")
        helper.setText(R.id.dayTv, "单日（元）: ${Utils.deciFormat(item?.day_limit)}")
        helper.setText(R.id.monthTv, "单月（元）: ${Utils.deciFormat(item?.month_limit)}")
        val currentIv = helper.getView<View>(R.id.currentIv)
        val iconIv = helper.getView<ImageView>(R.id.iconIv)
        val upTv = helper.getView<View>(R.id.upgradeDescTv)
        // mark the level the user currently holds
        if (item?.id == item?.limit_level) {
            // If item is null, both sides are null and compare equal, so the marker still shows.
            currentIv.visibility = View.VISIBLE
        } else {
            currentIv.visibility = View.GONE
        }
        GlideUtils.loadImage(this@LimitAdapter.context, item?.logo, iconIv)
        // A new listener replaces the old one on every bind, so a recycled view reports the item
        // it now shows rather than the one it showed before.
        upTv.setOnClickListener {
            if (mOnClickInterface!=null) {
                item?.let { it1 -> mOnClickInterface?.setOnclick(it1) }
            }
        }
    }

    fun setOnClickInterface(mOnClickInterface: OnClickInterface) {
        this.mOnClickInterface = mOnClickInterface
    }

    interface OnClickInterface {
        fun setOnclick(data: LimitBean)
    }
}
