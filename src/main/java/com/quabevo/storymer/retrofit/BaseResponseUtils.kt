package com.quabevo.storymer.retrofit

import cn.renneno.sbaselib.base.BaseResponse

object BaseResponseUtils {
    @JvmStatic
    fun onFail(msg: String): BaseResponse<Any> {
        val baseResponse = BaseResponse<Any>()
        baseResponse.setMsg(msg)
        return baseResponse
    }
}
