/*
 * Stand-in for BGABanner 2.2's setIndicatorVisibility, which the served bga-banner 2.1.7 lacks: it shows
 * or hides the banner's indicator row (every child of the banner but its pager).
 */
package com.quabevo.storymer.module.home.adapter.provider

import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner

fun BGABanner.setIndicatorVisibility(visible: Boolean) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child !is ViewPager) {
            child.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
