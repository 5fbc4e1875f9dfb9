/*
 * Builds OkHttp clients from one static OkHttpClient.Builder shared by every getter, so
 * interceptors and socket factories added by one getter remain in all clients built afterwards.
 * initParams sets timeouts and swaps in a fresh retry interceptor. It also adds a header
 * interceptor built from fixed headers plus the caller's map. It then resets the default
 * RetrofitService so the service picks up the new client. Because that reset builds the service at
 * once, the active domain in HttpDomains is read at the moment initParams runs.
 */
package cn.renneno.sbaselib.retrofit;

import android.text.TextUtils;

import cn.renneno.sbaselib.retrofit.convert.AddCookiesInterceptor;
import cn.renneno.sbaselib.retrofit.convert.HttpCommonInterceptor;
import cn.renneno.sbaselib.retrofit.convert.ReceivedCookiesInterceptor;
import cn.renneno.sbaselib.retrofit.convert.RetryConnectInterceptor;
import cn.renneno.sbaselib.retrofit.https.SSLSocketFactoryManager;
import cn.renneno.sbaselib.retrofit.impl.UploadListener;
import cn.renneno.sbaselib.retrofit.inteceptor.UpLoadProgressInterceptor;
import cn.renneno.sbaselib.utils.Utils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 描述： 网络请求管理类
 */

public class HttpManager {

    //连接超时时间（秒）
    private static final int DEFAULT_TIME_OUT = 5;
    //读写超时时间（秒）
    private static final int DEFAULT_READ_TIME_OUT = 60;
    //重连次数
    private static final int DEFAULT_RETRY_NUM = 1;

    /**
     * Each build() call captures the builder's current settings, so clients built earlier are not
     * affected by later additions.
     */
    private static OkHttpClient.Builder builder = new OkHttpClient.Builder();
    //请求头需要上传的参数
    private static Map<String, String> headerMap;

    /**
     * Created on the first non-null listener; later listeners are swapped into the same instance
     * rather than adding more interceptors.
     */
    private static UpLoadProgressInterceptor interceptor ;

    /**
     * Remembered so the next initParams can remove exactly these instances before adding their
     * replacements.
     */
    private static Interceptor retryInterceptor;
    private static Interceptor commonInterceptor;

    /**
     * Each call replaces the retry interceptor and header interceptor on the shared builder;
     * it also rebuilds the default RetrofitService.
     */
    public static void initParams(Map<String, String> headerMap) {
        HttpManager.headerMap = headerMap;
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);

        RetryConnectInterceptor interceptor = new RetryConnectInterceptor(DEFAULT_RETRY_NUM);
        // Removing by reference first keeps repeated initParams calls from stacking retry and
        // header interceptors. On the first call both fields are null and nothing is removed.
        builder.interceptors().remove(retryInterceptor);
        builder.interceptors().remove(commonInterceptor);
        retryInterceptor = interceptor;
        builder.addInterceptor(interceptor);
        // The fixed Content-Type and User-Agent headers are added first, then each caller entry
        // with its value passed through Utils.isEmptySetValue.
        HttpCommonInterceptor.Builder build = new HttpCommonInterceptor.Builder();
        build.addHeaderParams("Content-Type", "application/x-www-form-urlencoded")
                .addHeaderParams("User-Agent", System.getProperty("http.agent"));
        if (headerMap != null && headerMap.size() > 0) {
            Set<Map.Entry<String, String>> entries = headerMap.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                build.addHeaderParams(entry.getKey(), Utils.isEmptySetValue(entry.getValue()));
            }
        }
        commonInterceptor = build.build();
        builder.addInterceptor(commonInterceptor);
        // Replaces the default service so getInstance returns one built on the updated builder.
        RetrofitService.setInstance();
    }

    public static Map<String, String> getHeaderPar() {
        return headerMap;
    }

    public static OkHttpClient getOkHttpClient() {
        if (builder == null) {
            return new OkHttpClient.Builder().build();
        }
        return builder.build();
    }

    /**
     * Rebuilds the interceptors through initParams, which also replaces the default
     * RetrofitService, before building this client.
     */
    static OkHttpClient getOkHttpClient(Map<String, String> headerMap) {
        initParams(headerMap);
        return builder.build();
    }

    /**
     * True only when the header map holds a token key with a non-empty value.
     */
    public static boolean isExitToken() {
        return headerMap != null && headerMap.size() > 0 && headerMap.containsKey("token") && !TextUtils.isEmpty(headerMap.get("token"));
    }

    public static OkHttpClient getOkHttpClient(UploadListener listener) {
        if (listener != null) {
            if (null == interceptor) {
                interceptor = new UpLoadProgressInterceptor(listener);
                builder.addInterceptor(interceptor);
            } else {
                interceptor.setUploadListener(listener);
            }
        }
        return builder.build();
    }

    /**
     * Each call with a listener adds another UpLoadProgressInterceptor to the shared builder,
     * where it stays for later clients.
     */
    static OkHttpClient getOkHttpsClient(UploadListener listener) {
        if (SSLSocketFactoryManager.getSSLSocketFactory() != null) {
            builder.sslSocketFactory(SSLSocketFactoryManager.getSSLSocketFactory());
        }
        if (listener != null) {
            UpLoadProgressInterceptor interceptor = new UpLoadProgressInterceptor(listener);
            return builder.addInterceptor(interceptor).build();
        } else {
            return builder.build();
        }
    }

    public static OkHttpClient getOkHttpClientCookies() {
        // Each call appends another pair of cookie interceptors to the shared builder.
        builder.addInterceptor(new AddCookiesInterceptor()); // 在发送请求之前拿到cookie
        builder.addInterceptor(new ReceivedCookiesInterceptor());
        return builder.build();
    }

    public static OkHttpClient getOkHttpClientHttps() {
        if (SSLSocketFactoryManager.getSSLSocketFactory() != null) {
            builder.sslSocketFactory(SSLSocketFactoryManager.getSSLSocketFactory());
        }
        return builder.build();
    }
}
