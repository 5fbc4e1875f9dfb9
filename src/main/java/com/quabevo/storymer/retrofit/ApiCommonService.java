/*
 * Declares the multipart file upload call. ApiServiceManager binds it to the upload base URL from
 * CommonUpload rather than to the main API's base.
 */
package com.quabevo.storymer.retrofit;

import cn.renneno.sbaselib.base.BaseResponse;

import com.quabevo.storymer.bean.UploadBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 描述：公共接口
 */
public interface ApiCommonService {
    @Multipart
    @POST("file_upload")
    Observable<BaseResponse<UploadBean>> upload(@Part List<MultipartBody.Part> parts);
}
