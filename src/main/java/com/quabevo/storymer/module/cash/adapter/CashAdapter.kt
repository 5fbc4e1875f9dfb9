/*
 * Binds each cash record to one row of cash_record_item_layout, putting its type, creation time
 * and amount through Utils.isEmptySetValue into three text views.
 */
package com.quabevo.storymer.module.cash.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.CashRecordBean
import com.quabevo.storymer.utils.Utils

class CashAdapter :
        BaseQuickAdapter<CashRecordBean, BaseViewHolder>(R.layout.cash_record_item_layout) {
    override fun convert(helper: BaseViewHolder, item: CashRecordBean?) {
        // item may be null; the safe calls hand null on to Utils.isEmptySetValue, so what each
        // text view shows then depends on that helper.
        helper.setText(R.id.leftTv, Utils.isEmptySetValue(item?.type))
                .setText(R.id.timeTv, Utils.isEmptySetValue(item?.create_time))
                .setText(R.id.rightTv, Utils.isEmptySetValue(item?.money))
    }
}
