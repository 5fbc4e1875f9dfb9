/*
 * Reports whether a package named com.tencent.mm is installed, by scanning every installed
 * package.
 */
package com.quabevo.storymer.utils

import android.content.Context

object PackageInfo {
    //判断手机是否安装了微信
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager

        // 获取packagemanager
        val pinfo = packageManager.getInstalledPackages(0)
        // 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                // Returns on the first match; an empty or null list falls through to false.
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }
}
