/*
 * Builds failure BaseResponse objects that carry only a message, either typed for the caller's T
 * or untyped as Any.
 */
package com.quabevo.storymer.retrofit

import cn.renneno.sbaselib.base.BaseResponse

object BaseResponseUtils {
    @JvmStatic
    fun onFail(msg: String): BaseResponse<Any> = onFail<Any>(msg)

    /**
     * Both overloads erase to onFail(String) on the JVM, so this one is renamed to keep Java
     * callers compiling.
     */
    @JvmStatic
    @JvmName("onFailOf")
    fun <T> onFail(msg: String): BaseResponse<T> {
        val baseResponse = BaseResponse<T>()
        baseResponse.setMsg(msg)
        return baseResponse
    }
}
