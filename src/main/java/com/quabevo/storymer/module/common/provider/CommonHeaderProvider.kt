/*
 * Item provider for COMMON_HEADER rows: it puts the bean's name in titleTv and shows descTv only
 * when desc is non-empty.
 */
package com.quabevo.storymer.module.common.provider

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.CommonBean
import com.quabevo.storymer.utils.TextUtils
import com.quabevo.storymer.utils.Utils

//头部title
class CommonHeaderProvider : BaseItemProvider<CommonBean>() {
    override fun getItemViewType(): Int {
        return CommonBean.COMMON_HEADER
    }

    override fun getLayoutId(): Int {
        return R.layout.common_header_item_layout
    }

    override fun convert(helper: BaseViewHolder, data: CommonBean?) {
        helper.setText(R.id.titleTv, Utils.isEmptySetValue(data?.name))

        val descTv = helper.getView<TextView>(R.id.descTv)
        // Visibility is set in both branches because holders are recycled. Otherwise a header with
        // no desc could stay visible and show a previous header's text.
        if (TextUtils.isEmpty(data?.desc)) {
            descTv.visibility = View.GONE
        } else {
            descTv.visibility = View.VISIBLE
            descTv.text = Utils.isEmptySetValue(data?.desc)
        }
    }
}
