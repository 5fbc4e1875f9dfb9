/*
 * Binds HOME_DEAL rows. It hides the banner's indicator and reads data.transaction to build two
 * HeaderDealBean values, one per page.
 */
package com.quabevo.storymer.module.home.adapter.provider

import cn.bingoogolapple.bgabanner.BGABanner
import cn.xyf.hebaomer.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.bean.HomeMutilBean
import java.util.ArrayList

class HomeDealBannerProvider : BaseItemProvider<HomeMutilBean>(){
    override fun getItemViewType(): Int {
        return HomeMutilBean.HOME_DEAL
    }

    override fun convert(helper: BaseViewHolder, data: HomeMutilBean?) {
        var homeBanner =helper.getView<BGABanner>(R.id.homeBanner)

        // Null-safe read: if data or transaction is null, every field below is passed on as null.
        var banner =data?.transaction

        homeBanner.setIndicatorVisibility(false)
        var viewLiss=ArrayList<HomeMutilBean.HeaderDealBean>()
        // First page: transaction_today, profit_count_month and merchant_count, in that order.
        viewLiss.add(HomeMutilBean.HeaderDealBean(banner?.transaction_today,banner?.profit_count_month,banner?.merchant_count))
        // Second page: transaction_day, profit_today and merchant_today.
        viewLiss.add(HomeMutilBean.HeaderDealBean(banner?.transaction_day,banner?.profit_today,banner?.merchant_today))
    }

    override fun getLayoutId(): Int {
        return com.quabevo.storymer.R.layout.home_item_deal_banner
    }
}
