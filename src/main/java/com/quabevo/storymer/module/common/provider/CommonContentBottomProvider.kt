/*
 * Item provider for COMMON_CONTENT_BOTTOM rows in CommonMutAdapter. It shows only the bean's
 * descHint in descTv, read through a safe call because the bean may be null.
 */
package com.quabevo.storymer.module.common.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.CommonBean
import com.quabevo.storymer.utils.Utils

class CommonContentBottomProvider : BaseItemProvider<CommonBean>() {
    override fun getItemViewType(): Int {
        return CommonBean.COMMON_CONTENT_BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.common_content_bottom_item_layout
    }

    override fun convert(helper: BaseViewHolder, data: CommonBean?) {
        helper.setText(R.id.descTv, Utils.isEmptySetValue(data?.descHint))
    }
}
