/*
 * Binds HOME_MSG rows to a UPMarqueeView. For each message it inflates one home_item_msg view
 * showing the title and hands the whole list to the marquee. A tap on an item opens that message's
 * path through RouterUtils.
 */
package com.quabevo.storymer.module.home.adapter.provider

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.renneno.sbaselib.widget.UPMarqueeView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.bean.HomeMutilBean
import com.quabevo.storymer.utils.TextUtils
import java.util.ArrayList

class HomeMarqueenProvider : BaseItemProvider<HomeMutilBean>(){
    override fun getItemViewType(): Int {
        return HomeMutilBean.HOME_MSG
    }

    override fun convert(helper: BaseViewHolder, data: HomeMutilBean?) {
        var marqueeView=helper.getView<UPMarqueeView>(R.id.marqueeView)
        var views= ArrayList<View>()
        // If data or message is null, no views and no click listener are set on the marquee.
        data?.message?.let { view ->
            for (message in view){
                val view1 = LayoutInflater.from(context)
                    .inflate(R.layout.home_item_msg, null)
                var textView = view1.findViewById<TextView>(R.id.titleTv)
                textView.setText(message.title)
                views.add(view1)
            }
            marqueeView.setViews(views)
            marqueeView.setOnItemClickListener { position, _ ->
                var bean=view.get(position)
                // Uses the project's TextUtils; messages with an empty path are not clickable.
                if (!TextUtils.isEmpty(bean.path)){
                    // The page title is a fixed string, not the message title.
                    RouterUtils.getInstance().launchAgreen("消息",bean.path)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.home_item_msg_layout
    }
}
