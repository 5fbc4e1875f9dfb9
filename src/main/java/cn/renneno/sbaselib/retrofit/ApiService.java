/*
 * Retrofit declaration for a streamed file download from an absolute URL, sending a RANGE header
 * so a download can continue from a byte offset.
 */
package cn.renneno.sbaselib.retrofit;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络接口类
 */
public interface ApiService {

    @Streaming //不写这个 文件大的时候会oom
    @Headers("Connection:close")
    @GET
    Observable<ResponseBody> downloadFile(@Header("RANGE") String range, @Url String url);
}
