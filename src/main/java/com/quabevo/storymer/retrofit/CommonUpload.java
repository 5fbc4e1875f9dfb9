/*
 * Holds the mutable upload base URL that ApiServiceManager reads when building the upload service.
 */
package com.quabevo.storymer.retrofit;

/**
 * 描述：上传接口地址
 */
public class CommonUpload {
    /*-------------------------http请求地址相关----------------------------*/

    private static String uploadUrl = "https://api.example/stage/wap/";

    public static String getUploadUrl() {
        return uploadUrl;
    }

    public static void setUploadUrl(String url) {
        uploadUrl = url;
    }
}
