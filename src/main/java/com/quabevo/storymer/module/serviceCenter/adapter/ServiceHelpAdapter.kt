/*
 * Fills each service_center_help_item_layout row from a ServiceHelpBean by putting its name into
 * nameTv; a null item passes null as the text.
 */
package com.quabevo.storymer.module.serviceCenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.ServiceHelpBean

class ServiceHelpAdapter : BaseQuickAdapter<ServiceHelpBean, BaseViewHolder>(R.layout.service_center_help_item_layout) {
    override fun convert(helper: BaseViewHolder, item: ServiceHelpBean?) {
        helper.run {
            setText(cn.xyf.hebaomer.R.id.nameTv, item?.name)
        }
    }
}
