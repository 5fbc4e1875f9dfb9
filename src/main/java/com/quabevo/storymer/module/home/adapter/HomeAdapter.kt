/*
 * Shows the home screen as one list with several row types, each drawn by its own item provider.
 * The constructor copies the given list into a mutable one, registers six providers, and gives the
 * grid provider a listener that forwards to mGridListener. getItemType returns each bean's
 * itemType, and the library uses it to pick the provider whose getItemViewType returns the same
 * value. The forwarder reads mGridListener when a click arrives, so setGridListener may be called
 * after construction.
 */
package com.quabevo.storymer.module.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.quabevo.storymer.bean.HomeMutilBean
import com.quabevo.storymer.module.home.adapter.provider.HomeBannerProvider
import com.quabevo.storymer.module.home.adapter.provider.HomeDealBannerProvider
import com.quabevo.storymer.module.home.adapter.provider.HomeGridProvider
import com.quabevo.storymer.module.home.adapter.provider.HomeHeaderProvider
import com.quabevo.storymer.module.home.adapter.provider.HomeMarqueenProvider
import com.quabevo.storymer.module.home.adapter.provider.HomeWaitProvider
import com.quabevo.storymer.module.home.impl.GridListener

class HomeAdapter(data:List<HomeMutilBean>) : BaseProviderMultiAdapter<HomeMutilBean>(data.toMutableList()){
    /**
     * Null until setGridListener is called; the forwarder does nothing while it is null.
     */
    var mGridListener:GridListener?=null
    init {
        var  gridProvider=HomeGridProvider()
        addItemProvider(HomeHeaderProvider())
        addItemProvider(HomeDealBannerProvider())
        addItemProvider(gridProvider)
        addItemProvider(HomeBannerProvider())
        addItemProvider(HomeWaitProvider())
        addItemProvider(HomeMarqueenProvider())
        gridProvider.setGridListener(object : GridListener{
            override fun onItemListener(pos: Int) {
                if (mGridListener!=null){
                    mGridListener?.onItemListener(pos)
                }
            }

        })
    }

    /**
     * For example, a bean whose itemType is HomeMutilBean.HOME_BANNER is drawn by
     * HomeBannerProvider.
     */
    override fun getItemType(data: List<HomeMutilBean>, position: Int): Int {
        return data[position].itemType
    }

    fun setGridListener(grideListener: GridListener){
        mGridListener=grideListener
    }
}
