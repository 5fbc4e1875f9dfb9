/*
 * Builds styled text from a list of pieces, making alternating pieces clickable and coloured. Each
 * click opens an agreement page, chosen by matching the clicked text against the names in an
 * AgreementBean. showNotice supplies the colour and the matching callback, and addClickablePart
 * joins the pieces and attaches the spans. One shared instance comes from the lazy companion
 * property.
 */
package com.quabevo.storymer.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import cn.renneno.sbaselib.utils.LogUtils
import cn.renneno.sbaselib.utils.Utils
import com.quabevo.storymer.R
import com.quabevo.storymer.Route.RouterUtils
import com.quabevo.storymer.bean.AgreementBean

class TextSpanUtils {


    /**
     * Receives the tapped view and the exact text piece of the span that was clicked.
     */
    interface ClickSpanInterface {
        fun onClickSpan(widget: View, name: String)
    }

    //给特定部分文本设置点击事件
    private fun addClickablePart(
        context: Context,
        isEvent: Boolean,
        str: MutableList<String>,
        color: Int,
        clickSpanInterface: ClickSpanInterface
    ): SpannableStringBuilder {

        val ssb = SpannableStringBuilder(SpannableString(""))
        // Empty input gives an empty builder with no spans.
        if (!Utils.checkListNotNull(str)) return ssb

        // All pieces are appended first, so span offsets refer to the finished text.
        for (s in str) {
            ssb.append(s)
        }



        for (i in str.indices) {
            // The span goes at the first occurrence of the piece in the whole text, so a piece
            // that repeats earlier text is marked at that earlier spot.
            val s = str[i]
            //获取str在ssb中起始位置index
            val startIndex = ssb.indexOf(
                s
            ) + SpannableString("").length
            // isEvent true makes even indices clickable and false makes odd ones clickable: for
            // ["Agree to ", "User Agreement"] with false, only index 1 gets a span.
            val isClick = if (isEvent) i % 2 == 0 else i % 2 != 0
            if (isClick){
                // Clicks reach this span only when the TextView showing the text has a link
                // movement method.
                ssb.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // color is a colour resource id, resolved each time the span is drawn;
                        // underlining is turned off.
                        ds.color = ContextCompat.getColor(context, color)
                        ds.isUnderlineText = false //是否加下划线
                    }

                    override fun onClick(widget: View) {
                        LogUtils.i("name$s")
                        clickSpanInterface.onClickSpan(widget, s)
                    }
                }, startIndex, startIndex + s.length, 0)

            }

        }


        return ssb.append("")
    }

    //协议名称点击后跳转对应协议页面
    fun showNotice(
        mContext: Context,
        isEvent: Boolean,
        strings: MutableList<String>,
        mAgreementBean: AgreementBean
    ): SpannableStringBuilder {

        return instance.addClickablePart(
            mContext,
            isEvent,
            strings,
            R.color.color_4E7BF5,
            object : ClickSpanInterface {
                override fun onClickSpan(widget: View, name: String) {
                    val strip: CharSequence = name
                    if (TextUtils.isEmpty(strip))
                        return
                    // The checks run in the order user, privacy, bank card. The first name
                    // contained in the clicked text wins, and text matching none of them does
                    // nothing.
                    if (strip.contains(mAgreementBean.user_agreement_name)) {
                        RouterUtils
                            .getInstance()
                            .launchAgreen(
                                mAgreementBean.user_agreement_name,
                                Utils.isEmptySetValue(mAgreementBean.user_agreement_path)
                            )
                    } else if (strip.contains(Utils.isEmptySetValue(mAgreementBean.privacy_agreement_name))) {
                        RouterUtils
                            .getInstance()
                            .launchAgreen(
                                Utils.isEmptySetValue(mAgreementBean.privacy_agreement_name),
                                Utils.isEmptySetValue(mAgreementBean.privacy_agreement_path)
                            )


                    } else if (strip.contains(Utils.isEmptySetValue(mAgreementBean.bank_card_name))) {
                        RouterUtils
                            .getInstance()
                            .launchAgreen(
                                Utils.isEmptySetValue(mAgreementBean.bank_card_name),
                                Utils.isEmptySetValue(mAgreementBean.bank_card_path)
                            )
                    }
                }
            })


    }

    companion object {
        /**
         * SYNCHRONIZED lazy creation yields one instance even if it is first accessed from several
         * threads.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TextSpanUtils()
        }
    }

}
