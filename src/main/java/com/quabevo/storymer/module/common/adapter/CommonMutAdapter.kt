/*
 * Multi-layout list adapter: each CommonBean's type chooses which of the header, content and
 * bottom providers registered in init draws that row.
 */
package com.quabevo.storymer.module.common.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.quabevo.storymer.bean.CommonBean
import com.quabevo.storymer.module.common.provider.CommonContentAdapter
import com.quabevo.storymer.module.common.provider.CommonContentBottomProvider
import com.quabevo.storymer.module.common.provider.CommonHeaderProvider

//通用多布局
class CommonMutAdapter(data: List<CommonBean>) : BaseProviderMultiAdapter<CommonBean>(data.toMutableList()) {


    init {
        addItemProvider(CommonHeaderProvider())
        addItemProvider(CommonContentAdapter())
        addItemProvider(CommonContentBottomProvider())

    }

    /**
     * The returned value has to equal one provider's getItemViewType constant; for example,
     * CommonBean.COMMON_HEADER selects CommonHeaderProvider.
     */
    override fun getItemType(data: List<CommonBean>, position: Int): Int {
        return data[position].type
    }
}
