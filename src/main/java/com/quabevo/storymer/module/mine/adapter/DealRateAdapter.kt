/*
 * Shows a mixed list of DealRateAdapterBean rows, where each row's itemType picks which of the two
 * registered providers, header or content, inflates and binds it.
 */
package com.quabevo.storymer.module.mine.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.quabevo.storymer.bean.DealRateAdapterBean
import com.quabevo.storymer.module.mine.adapter.provide.DealRateContentProvider
import com.quabevo.storymer.module.mine.adapter.provide.DealRateHeaderProvider

class DealRateAdapter:BaseProviderMultiAdapter<DealRateAdapterBean>() {

    /**
     * The returned value has to equal a registered provider's getItemViewType: 0 for
     * DealRateHeaderProvider, 1 for DealRateContentProvider.
     */
    override fun getItemType(data: MutableList<out DealRateAdapterBean>, position: Int): Int {
       return data[position].itemType
    }

    init {
        addItemProvider(DealRateHeaderProvider())
        addItemProvider(DealRateContentProvider())
    }

}
