/*
 * Binds HOME_WAIT rows by inserting item_num into the home_integral_mine_value format string. The
 * result is shown in mineValueTv.
 */
package com.quabevo.storymer.module.home.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.HomeMutilBean
import com.quabevo.storymer.utils.Utils

class HomeWaitProvider : BaseItemProvider<HomeMutilBean>(){
    override fun getItemViewType(): Int {
        return HomeMutilBean.HOME_WAIT
    }

    override fun convert(helper: BaseViewHolder, data: HomeMutilBean?) {
        var value=context.getString(R.string.home_integral_mine_value)
        // item_num first goes through Utils.isEmptySetInt, and its result fills the format
        // placeholder, including when data is null.
        value=String.format(value, Utils.isEmptySetInt(data?.item_num))
        helper.setText(R.id.mineValueTv,value)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_wait_item_layout
    }
}
