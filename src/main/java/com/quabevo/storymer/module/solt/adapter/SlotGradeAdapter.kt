/*
 * Binds rate tiers from MineRateBean to list rows, showing each tier's icon, name, a marker for
 * the current tier and a fee line for the amount last passed to setCurMoney. The amount is held in
 * the money field, which every row's convert reads through getItemDesc, so changing it rebinds all
 * rows.
 */
package com.quabevo.storymer.module.solt.adapter

import android.view.View
import android.widget.ImageView

import cn.renneno.sbaselib.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabevo.storymer.R
import com.quabevo.storymer.bean.MineRateBean
import com.quabevo.storymer.utils.TextUtils
import com.quabevo.storymer.utils.Utils

class SlotGradeAdapter : BaseQuickAdapter<MineRateBean.RateBean, BaseViewHolder> (R.layout.slot_grade_item_layout){
    /**
     * Raw amount text; getItemDesc trims a leading or trailing dot from it in place, so the field
     * itself changes.
     */
    var money = "0"
    /**
     * notifyDataSetChanged makes every bound row run convert again, so each fee is recomputed from
     * the new amount.
     */
    fun setCurMoney(money: String) {
        this.money = money
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MineRateBean.RateBean?) {
        val iconIv = helper.getView<ImageView>(R.id.iconIv)
        val gradeIv = helper.getView<View>(R.id.gradeIv)
        // A null item or a false or null isCurrentGrade hides the marker; only a true value shows
        // it.
        if(item?.isCurrentGrade == true){
            gradeIv.visibility = View.VISIBLE
        }else{
            gradeIv.visibility = View.GONE
        }
        helper.setText(R.id.descTv, item?.let { getItemDesc(it) })
        helper.setText(cn.xyf.hebaomer.R.id.nameTv, Utils.isEmptySetValue(item?.name))
        GlideUtils.loadImage(context, item?.image, iconIv)
    }

    /**
     * Builds the rate label, then an optional service-money part, then a fee part that appears
     * only when the amount is above zero.
     */
    private fun getItemDesc(item: MineRateBean.RateBean): String {
        var mon = 0.0
        var fee = 0.0
        var resStr = ""
        var desc = ""
        // Drop a leading or trailing decimal point from the entered amount
        if(money.endsWith(".")){
            money = money.substring(0,money.length-1)
        }
        if(money.startsWith(".")){
            money = money.substring(1,money.length)
        }
        mon = Utils.isEmptySetDouble(money).toDouble()
        val rate = Utils.isEmptySetDouble(item.credit_rate).toDouble()
        val serviceMoney = Utils.isEmptySetDouble(item.service_money).toDouble()
        // The service money part is added only when the text is non-empty and its parsed value is
        // above zero.
        if (!TextUtils.isEmpty(item.service_money) && Utils.isEmptySetDouble(item.service_money).toDouble() > 0) {
            resStr = "+$serviceMoney 元"
        }
        // Utils.mul of amount and rate is divided by 100, so the rate is handled as a percent, and
        // then the flat service money is added.
        fee = Utils.mul(mon, rate) / 100 + serviceMoney
        if (mon > 0) {
            desc = "手续费" + Utils.deciFormatTwo(fee)
        }
        return "费率" + Utils.isEmptySetValue(item.credit_rate) + " " + resStr + "      " + desc
    }

}
