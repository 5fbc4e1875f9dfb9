/*
 * Enables a MyButton only when two text fields both reach minimum lengths. It attaches a watcher
 * to each field, and each watcher rechecks both lengths after every edit. Until either field is
 * edited, the button keeps whatever state it already had.
 */
package com.quabevo.storymer.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.quabevo.storymer.widget.MyButton
import kotlin.jvm.JvmStatic

object MyButtonUtils {

    /**
     * 密码不少于6位激活
     */
    @JvmStatic
    fun psdLink(psd: EditText, psdSure: EditText, btn: MyButton) {
        linkBtn(psd, psdSure, btn, 6, 6)
    }

    /**
     * 手机&密码激活
     */
    @JvmStatic
    fun loginPsdLink(psd: EditText, psdSure: EditText, btn: MyButton) {
        // The first field needs at least 11 characters and the second at least 6.
        linkBtn(psd, psdSure, btn, 11, 6)
    }

    fun linkBtn(one: EditText, two: EditText, btn: MyButton, oneLength: Int, twoLength: Int) {
        one.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val psd = s.toString()
                // Reads the other field's current text, so a change in either field re-evaluates
                // both lengths.
                val psdAfter = two.text.toString()
                // Both thresholds are inclusive: with 11 and 6, lengths 11 and 6 enable the
                // button, while 11 and 5 disable it.
                if (psd.length >= oneLength && psdAfter.length >= twoLength) {
                    btn.setClick(true)
                } else {
                    btn.setClick(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        two.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val psdAfter = s.toString()
                val psd = one.text.toString()
                if (psd.length >= oneLength && psdAfter.length >= twoLength) {
                    btn.setClick(true)
                } else {
                    btn.setClick(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
}
