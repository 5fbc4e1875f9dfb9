/*
 * Binds each BankListBean to a bank_list_item row, filling the name, card type and account text
 * views and loading the icon into a circular image.
 */
package com.quabevo.storymer.module.bank.adapter

import android.widget.ImageView
import cn.renneno.sbaselib.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.BankListBean
import com.quabevo.storymer.utils.Utils

class BankAdapter : BaseQuickAdapter<BankListBean, BaseViewHolder>(R.layout.bank_list_item) {

    override fun convert(helper: BaseViewHolder, item: BankListBean?) {
        helper.setText(R.id.bankNameTv, item?.bank_account_name)
        helper.setText(R.id.bankTypeTv, item?.card_type)
        // The account text is passed through Utils.replaceBankLast before it is shown.
        helper.setText(R.id.bankNumTv, Utils.replaceBankLast(item?.show_bank_account))
        // A null item passes null fields straight through to the views and the loader.
        GlideUtils.loadImageCircle(context,item?.icon,helper.getView<ImageView>(R.id.bankIv))
    }

}
