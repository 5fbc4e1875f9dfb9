/*
 * Binds a KeyValueBean to a key/value row on the upgrade layout and tints each row's parents
 * container by its position, so adjacent rows alternate between two colors.
 */
package com.quabevo.storymer.module.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.KeyValueBean
import com.quabevo.storymer.utils.Utils

class RateUpgradeAdapter:BaseQuickAdapter<KeyValueBean,BaseViewHolder>(R.layout.mine_rate_upgrade_item_layout){
    override fun convert(helper: BaseViewHolder, item: KeyValueBean?) {
        helper.setText(R.id.leftTv, Utils.isEmptySetValue(item?.key))
        helper.setText(R.id.rightTv,Utils.isEmptySetValue(item?.value))
        val parens = helper.getView<View>(R.id.parents)
        // alternate row backgrounds
        if (helper.layoutPosition%2==0){
            // layoutPosition starts at 0, so rows 0, 2 and 4 get color_FFF2E8D8 and rows 1, 3 and
            // 5 get color_FFF9F5F0; both branches set a color, so a recycled view never keeps its
            // previous tint.
            parens.setBackgroundResource(R.color.color_FFF2E8D8)
        }else {
            parens.setBackgroundResource(R.color.color_FFF9F5F0)
        }

    }
}
