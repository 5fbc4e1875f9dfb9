/*
 * Creates Retrofit proxies for both service interfaces from the shared RetrofitService instance,
 * one on its default base URL and one on the upload URL.
 */
package com.quabevo.storymer.retrofit;

import cn.renneno.sbaselib.retrofit.RetrofitService;

/**
 * 描述：网络接口管理者
 */
public class ApiServiceManager {

    public static ApiService createApiRequestService() {
        return RetrofitService.getInstanceHttps().create(ApiService.class);
    }

    /**
     * Reads CommonUpload's URL on each call, so a setUploadUrl change affects services created
     * after it.
     */
    public static ApiCommonService createWapRequestService() {
        return RetrofitService.getInstanceHttps().getmRetrofit(CommonUpload.getUploadUrl()).create(ApiCommonService.class);
    }
}
