/*
 * Binds each bound-terminal record to a list row, showing its serial number, bind time, model and
 * image, plus the merchant number stored for the adapter's product id. The serial number and
 * merchant number views are both handed to a copy helper. Every row reads the same productId, so
 * setProductId has to be called before rows are bound.
 */
package com.quabevo.storymer.module.blue.adapter

import android.widget.ImageView

import cn.renneno.sbaselib.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.TerminalSnBean
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.utils.CopyUtils
import com.quabevo.storymer.utils.Utils

class BlueBindAdapter : BaseQuickAdapter<TerminalSnBean, BaseViewHolder>(R.layout.blue_bind_list_item) {
    /**
     * Default product key, used until setProductId replaces it; it only selects which merchant
     * number UserInfoManager returns.
     */
    private var productId = "1"
    fun setProductId(productId: String) {
        this.productId = productId
    }

    override fun convert(helper: BaseViewHolder, item: TerminalSnBean?) {
        helper.setText(R.id.snTv, Utils.isEmptySetValue(item?.terminal_sn))
        helper.setText(R.id.bindTimeTv, Utils.isEmptySetValue(item?.bind_time))
        helper.setText(R.id.typeValueTv, Utils.isEmptySetValue(item?.terminal_model))
        helper.setText(R.id.memberValueTv, Utils.isEmptySetValue(UserInfoManager.getMerchantNumber(productId)))
        val iconIv = helper.getView<ImageView>(R.id.iconIv)
        GlideUtils.loadImage(context, item?.terminal_img, iconIv)

        CopyUtils.copyOrderNum(context, Utils.isEmptySetValue(item?.terminal_sn), helper.getView(R.id.snTv))
        CopyUtils.copyOrderNum(context, Utils.isEmptySetValue(UserInfoManager.getMerchantNumber(productId)), helper.getView(R.id.memberValueTv))
    }
}
