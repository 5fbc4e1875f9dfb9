/*
 * Binds HOME_FUNCTION rows by filling a nested RecyclerView with data.homeGridBeans. Each bind
 * creates a new HomeGridAdapter and a three-column grid layout. Taps on grid cells go to each
 * bean's own listener inside HomeGridAdapter.
 */
package com.quabevo.storymer.module.home.adapter.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.HomeMutilBean
import com.quabevo.storymer.module.home.adapter.HomeGridAdapter
import com.quabevo.storymer.module.home.impl.GridListener

class HomeGridProvider : BaseItemProvider<HomeMutilBean>(){
    /**
     * Set by HomeAdapter's init through setGridListener.
     */
    private var mGridListener: GridListener?=null
    override fun getItemViewType(): Int {
        return HomeMutilBean.HOME_FUNCTION
    }

    override fun convert(helper: BaseViewHolder, data: HomeMutilBean?) {
        var homeGridRecy =helper.getView<RecyclerView>(R.id.homeGridRecy)
        var homeGridAdapter=HomeGridAdapter()
        // Three spans laid out vertically, so 7 beans fill rows of 3, 3 and 1.
        var layoutManager=GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false)
        homeGridRecy.adapter=homeGridAdapter
        homeGridRecy.layoutManager=layoutManager

        // The double-bang throws if data or homeGridBeans is null, so HOME_FUNCTION beans must
        // carry a list.
        homeGridAdapter.setNewData(data?.homeGridBeans!!)
    }


    fun setGridListener(gridListener: GridListener){
        mGridListener=gridListener
    }
    override fun getLayoutId(): Int {
        return R.layout.home_recycleview_layout
    }
}
