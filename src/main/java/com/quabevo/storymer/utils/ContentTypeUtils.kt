/*
 * Maps type code 1 to one label, every other code to another.
 */
package com.quabevo.storymer.utils

object ContentTypeUtils {


    fun getTypeString(type: Int): String {
        return when (type) {
            1-> "直营商户"
            else -> "团队代理"

        }

    }
}
