package com.quabevo.storymer.retrofit;

/**
 * 描述：上传接口地址
 */
public class CommonUpload {
    /*-------------------------http请求地址相关----------------------------*/

    public static String getUploadUrl() {
        // Ends in a slash so relative paths such as file_upload append under wap/.
        return "https://api.example/stage/wap/";
    }
}
