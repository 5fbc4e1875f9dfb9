/*
 * Builds the onboarding page URL. It appends to the user-info base URL a query of two JSON
 * strings: the product, channel, source, color, login token and organization secret fields, and
 * the shared request headers from RequestBodyUtils.
 */
package com.quabevo.storymer.staticManager

import cn.renneno.sbaselib.utils.JsonUtils
import cn.renneno.sbaselib.utils.Utils
import com.quabevo.storymer.manager.UserInfoManager
import com.quabevo.storymer.manager.UserLoginManager
import com.quabevo.storymer.retrofit.RequestBodyUtils
import com.quabevo.storymer.utils.ConfigUtils
import java.util.HashMap

object NetInUtils {
    @JvmStatic
    fun getHeader(productId: String?): String {
        val header: MutableMap<String, String> = HashMap()
        // Most values pass through Utils.isEmptySetValue. source and color are stored as given.
        header["productId"] = Utils.isEmptySetValue(productId)
        header["channelId"] = Utils.isEmptySetValue("1")
        header["source"] = "1"
        header["color"] = "%23FF40B138"
        header["token"] = Utils.isEmptySetValue(UserLoginManager.getUserToken())
        header["loginType"] = Utils.isEmptySetValue("3")
        header["secret"] = Utils.isEmptySetValue(ConfigUtils.getInstance().organization_Secret)
        val data = JsonUtils.toJson(header)
        // The result has the form ?data={...}&header={...}, and getNetUrl appends it directly to
        // the base URL.
        return "?data=" + data + "&header=" + JsonUtils.toJson(RequestBodyUtils.getInstance().headers)
    }

    @JvmStatic
    fun getNetUrl(productId: String?): String {
        // A null productId is passed on unchanged to both the base URL lookup and the header data.
        return UserInfoManager.getNetInUrl(productId) + getHeader(productId)
    }
}
