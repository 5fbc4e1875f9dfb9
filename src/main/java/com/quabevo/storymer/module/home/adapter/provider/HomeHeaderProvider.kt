/*
 * Binds HOME_HEADER rows by attaching click handlers to three views. The bean passed to convert is
 * not read. slotTv and ysfTv call launchPage with 1 and 3, and faceTv opens a dialog.
 */
package com.quabevo.storymer.module.home.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.HomeMutilBean
import com.quabevo.storymer.widget.dialog.ComDialog

class HomeHeaderProvider : BaseItemProvider<HomeMutilBean>(){
    override fun getItemViewType(): Int {
        return HomeMutilBean.HOME_HEADER
    }

    override fun convert(helper: BaseViewHolder, data: HomeMutilBean?) {
        helper.getView<View>(R.id.slotTv).setOnClickListener {
            launchPage(1)
        }
        helper.getView<View>(R.id.faceTv).setOnClickListener {
            // Builds a ComDialog in DIALOG_STYTLE_ONE style with fixed right-button text and a
            // fixed message.
            ComDialog.Builder(context).setStatus(ComDialog.DIALOG_STYTLE_ONE).setRight("知道了").setContext("敬请期待").build()
        }
        helper.getView<View>(R.id.ysfTv).setOnClickListener {
            launchPage(3)
        }
    }

    private  fun launchPage(type:Int){}
    override fun getLayoutId(): Int {
        return R.layout.home_header_month_layout
    }
}
