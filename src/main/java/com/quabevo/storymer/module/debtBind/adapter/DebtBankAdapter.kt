/*
 * Binds each DebtBankBean row of the bank list layout. The bank name goes to one text view, and
 * the bank link number goes to a second one after a fixed label.
 */
package com.quabevo.storymer.module.debtBind.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.DebtBankBean
import com.quabevo.storymer.utils.Utils

class DebtBankAdapter : BaseQuickAdapter<DebtBankBean, BaseViewHolder>(R.layout.debt_bank_item_layout) {
    override fun convert(helper: BaseViewHolder, item: DebtBankBean?) {
        helper.setText(cn.xyf.hebaomer.R.id.nameTv, Utils.isEmptySetValue(item?.bank_name))
        helper.setText(R.id.descTv, "联行号:" + Utils.isEmptySetValue(item?.bank_link_no))
    }
}
