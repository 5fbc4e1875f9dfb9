/*
 * Displays RateMutBean rows through two providers, chosen by each bean's itemType: a header
 * holding a nested key/value list and a bottom text line.
 */
package com.quabevo.storymer.module.mine.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.quabevo.storymer.bean.RateMutBean
import com.quabevo.storymer.module.mine.adapter.provide.RateBottomProvider
import com.quabevo.storymer.module.mine.adapter.provide.RateHeaderProvider

class RateAdapter(data: List<RateMutBean>):BaseProviderMultiAdapter<RateMutBean>() {
    /**
     * Needs to return RateMutBean.RATE_HEADER or RATE_BOTTOM, the two types the registered
     * providers claim.
     */
    override fun getItemType(data: MutableList<out RateMutBean>, position: Int): Int {

        return data[position].itemType

    }

    init {
            addItemProvider(RateHeaderProvider())
            addItemProvider(RateBottomProvider())
    }
}
