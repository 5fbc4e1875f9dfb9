/*
 * Binds each grid bean to home_item_layout, showing its icon and label. A tap on the row container
 * calls the bean's own click listener.
 */
package com.quabevo.storymer.module.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.HomeMutilBean

class HomeGridAdapter : BaseQuickAdapter<HomeMutilBean.HomeGridBean, BaseViewHolder>(R.layout.home_item_layout){
    override fun convert(helper: BaseViewHolder, item: HomeMutilBean.HomeGridBean?) {
        var homeItemIv=helper.getView<ImageView>(R.id.homeItemIv)
        var homeItemTv=helper.getView<TextView>(R.id.homeItemTv)
        var gridCl=helper.getView<View>(R.id.gridCl)
        // The double-bang throws if the item or its iconRes is null, so every grid bean needs an
        // icon; after this line item is known to be non-null.
        homeItemIv.setImageResource(item?.iconRes!!)
        homeItemTv.setText(item.stringRes)
        gridCl.setOnClickListener {
            // The bean handles the tap itself; if its listener is null, the tap does nothing.
            item.mOnclickListener?.onClick()
        }
    }
}
