/*
 * Draws HOME_BANNER rows as a BGABanner carousel. Each bind sets a new image adapter, a click
 * delegate and the image list, all taken from data.banner. The image URLs are collected in the
 * same order as the banner list, so a page index from the banner also indexes the beans.
 */
package com.quabevo.storymer.module.home.adapter.provider

import android.text.TextUtils
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import cn.renneno.sbaselib.utils.GlideUtils
import cn.xyf.hebaomer.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.bean.HomeMutilBean
import java.util.ArrayList

class HomeBannerProvider : BaseItemProvider<HomeMutilBean>(){
    override fun getItemViewType(): Int {
        return HomeMutilBean.HOME_BANNER
    }

    override fun convert(helper: BaseViewHolder, data: HomeMutilBean?) {
        var homeBanner =helper.getView<BGABanner>(R.id.homeBanner)

        // The cast needs banner to be an ArrayList; a null data or banner makes the cast throw.
        var banner =data?.banner as ArrayList<HomeMutilBean.BannerBean>
        homeBanner.setAdapter(BGABanner.Adapter<ImageView, String> { _, itemView, s, _ ->
            itemView.scaleType=ImageView.ScaleType.FIT_XY
            // Stretches each image to fill the view and loads it through Glide with rounded
            // corners of radius 6.
            GlideUtils.loadImageRound(context,s,itemView,6)
        })
        homeBanner.setDelegate { _, _, _, i ->
            var bean=banner[i]
            // Banners with an empty url are not clickable.
            if (!TextUtils.isEmpty(bean.url))
            RouterUtils.getInstance().launchAgreen( bean.title,bean.url)
        }
        var imgs= ArrayList<String>()
        for (bean in banner) {
            imgs.add(bean.img_url)
        }
        // With exactly one image, autoplay is off; with zero or several it is on, so 3 banners
        // scroll on their own and 1 stays still.
        if (imgs.size>0 && imgs.size==1)
            homeBanner.setAutoPlayAble(false)
        else
            homeBanner.setAutoPlayAble(true)
        homeBanner.setData(imgs,listOf("","",""))
    }

    override fun getLayoutId(): Int {
        return com.quabevo.storymer.R.layout.home_item_banner
    }
}
