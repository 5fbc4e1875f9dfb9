/*
 * Fills each service_center_help_item_layout row from a ServiceHelpListBean.InfoBean, showing its
 * title rather than a name in nameTv; a null item passes null as the text.
 */
package com.quabevo.storymer.module.serviceCenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.ServiceHelpListBean

class ServiceListAdapter : BaseQuickAdapter<ServiceHelpListBean.InfoBean, BaseViewHolder>(R.layout.service_center_help_item_layout) {
    override fun convert(helper: BaseViewHolder, item: ServiceHelpListBean.InfoBean?) {
        helper.run {
            setText(cn.xyf.hebaomer.R.id.nameTv, item?.title)
        }
    }
}
