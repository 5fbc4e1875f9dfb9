/*
 * String constants whose values are fixed text; several differ from their names, such as KT_SPLASH
 * holding "SPLASH".
 */
package com.quabevo.storymer.contact

object DataBase {
    const val KT_GUIDE = "KT_GUIDE"
    const val KT_SPLASH = "SPLASH"
    const val KT_AUTH_FAIL = "KT_AUTH_FAIL"
    const val KT_3_LINK = "Level_3_linkage"
    const val KT_3_LINK_LOCAL = "KT_3_LINK_LOCAL"
    const val BLUE_SET_INFO = "BLUE_SET_INFO"
    const val TERMINAL_VERIFY = "TERMINAL_VERIFY"
}
