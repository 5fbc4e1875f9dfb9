/*
 * Masks ID card numbers, bank card numbers and names for display, keeping only some leading and
 * trailing characters; empty input yields an empty string.
 */
package com.quabevo.storymer.utils

import android.text.TextUtils
import kotlin.jvm.JvmStatic

object DesensitizationUtils {


    /**
     * 身份证号脱敏规则
     *
     * 15位: 前6位和后3位保留原始数据, 中间用6个*代替
     * 18位: 前6位和后3位保留原始数据, 中间用9个*代替
     * 其他长度: 少于10位返回原始数据, 否则前6位和后3位保留, 中间用6个*代替
     */
    @JvmStatic
    fun idCardDz(idNumber: String): String {
        return if (!TextUtils.isEmpty(idNumber)) {
            when (idNumber.length) {
                // The regex keeps the first six and last three word characters; a 15-character
                // number keeps 9, so six stars restore length 15.
                15 -> idNumber.replace("(\\w{6})\\w*(\\w{3})".toRegex(), "$1******$2")
                18 -> idNumber.replace("(\\w{6})\\w*(\\w{3})".toRegex(), "$1*********$2")
                else -> if (idNumber.length < 10) {
                    idNumber.toString()
                } else {
                    idNumber.replace("(\\w{6})\\w*(\\w{3})".toRegex(), "$1******$2")
                }
            }
        } else {
            ""
        }
    }

    /**
     * 银行卡号脱敏规则：长度大于7位时，银行卡前6位，后4位展示，中间用 **** 代替
     *
     * @param bankCardNum 银行号
     * @return 脱敏之后的银行号
     */
    @JvmStatic
    fun bankDz(bankCardNum: String): String {
        return if (TextUtils.isEmpty(bankCardNum)) {
            ""
        } else if (bankCardNum.length > 7) {
            // For a 16-digit card such as 6222021234567890, the result is "622202 **** 7890".
            val str1 = bankCardNum.substring(0, 6)
            val str2 = bankCardNum.substring(bankCardNum.length - 4)
            "$str1 **** $str2"
        } else {
            bankCardNum
        }
    }

    @JvmStatic
    fun nameDz(name: String): String {
        return if (TextUtils.isEmpty(name)) {
            ""
        } else {
            // Only the last character survives: a three-character name and a single-character name
            // both become two stars plus their last character.
            val str1 = name.substring(name.length - 1)
            "**$str1"
        }
    }
}
