/*
 * Binds each ServiceBean.HelpBean row of service_center_help_item by writing the item's name into
 * nameTv; a null item passes null as the text.
 */
package com.quabevo.storymer.module.serviceCenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.ServiceBean

class ServiceAdapter : BaseQuickAdapter<ServiceBean.HelpBean, BaseViewHolder>(R.layout.service_center_help_item) {
    override fun convert(helper: BaseViewHolder, item: ServiceBean.HelpBean?) {
        helper.run {
            setText(cn.xyf.hebaomer.R.id.nameTv, item?.name)
        }
    }
}
