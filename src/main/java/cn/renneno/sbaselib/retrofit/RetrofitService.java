/*
 * Wraps a Retrofit configured with the custom Gson converter and the RxJava2 call adapter, and
 * exposes create to build API interfaces such as ApiService. It extends HttpManager to reach its
 * client getters. getInstance lazily keeps a default service on the shared client and the active
 * domain, and setInstance, called by HttpManager.initParams, replaces it. The other factories and
 * the public constructor build separate instances, on clients that may first add interceptors to
 * the shared builder.
 */
package cn.renneno.sbaselib.retrofit;

import android.text.TextUtils;

import cn.renneno.sbaselib.retrofit.convert.CustomGsonConverterFactory;
import cn.renneno.sbaselib.retrofit.impl.UploadListener;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 *
 *     描述： 网络请求工具类
 */

public class RetrofitService extends HttpManager {

    private Retrofit mRetrofit;

    private static RetrofitService retrofitService;

    /**
     * Builds a new Retrofit with no client set, so Retrofit supplies its own default OkHttpClient
     * without this library's interceptors; the result is not stored.
     */
    public Retrofit getmRetrofit(String url) {
        return  new retrofit2.Retrofit.Builder().baseUrl(url)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    //带上传进度监听
    public RetrofitService(String url, UploadListener listener) {
        // An empty url falls back to the active domain from HttpDomains.
        if (TextUtils.isEmpty(url)) {
            url = HttpDomains.getAppApiDomain();
        }
        // Each RetrofitService instance holds its own Retrofit.
        mRetrofit = new retrofit2.Retrofit.Builder()
                .client(getOkHttpClient(listener))
                .baseUrl(url)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    //单例模式之懒汉模式
    private RetrofitService() {
        mRetrofit = new retrofit2.Retrofit.Builder()
                .client(HttpManager.getOkHttpClient())
                .baseUrl(HttpDomains.getAppApiDomain())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * getOkHttpClient(headerMap) runs initParams, which also rebuilds the default singleton before
     * this instance's own client is built.
     */
    private RetrofitService(Map<String, String> headerMap) {
        mRetrofit = new retrofit2.Retrofit.Builder()
                .client(getOkHttpClient(headerMap))
                .baseUrl(HttpDomains.getAppApiDomain())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * isGB selects the cookie client when true and the HTTPS client when false; either may first
     * change the shared builder.
     */
    private RetrofitService(String url, boolean isGB) {
        if (isGB) {
            mRetrofit = new retrofit2.Retrofit.Builder()
                    .client(getOkHttpClientCookies())
                    .baseUrl(url)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } else {
            mRetrofit = new retrofit2.Retrofit.Builder()
                    .client(getOkHttpClientHttps())
                    .baseUrl(url)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }

    private static class SingletonHolder {
        private static final RetrofitService INSTANCE = new RetrofitService();
    }

    public static void setInstance() {
        retrofitService = null;
        retrofitService = new RetrofitService();
    }

    /**
     * Lazily created on first use; HttpManager.initParams replaces it through setInstance.
     */
    public static RetrofitService getInstance() {
        if (retrofitService == null) {
            retrofitService = new RetrofitService();
        }
        return retrofitService;
    }

    /**
     * Returns a new instance each time and reruns initParams, which replaces the interceptors on
     * the shared builder.
     */
    public static RetrofitService getInstance(Map<String, String> headerMap) {
        return new RetrofitService(headerMap);
    }

    /**
     * A service on the HTTPS client for the current API domain.
     */
    public static RetrofitService getInstanceHttps() {
        return new RetrofitService(HttpDomains.getAppApiDomain(), false);
    }

    public <T> T create(Class<T> toClass) {
        return mRetrofit.create(toClass);
    }
}
