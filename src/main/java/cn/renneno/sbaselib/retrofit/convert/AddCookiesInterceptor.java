/*
 * OkHttp interceptor that reads the cookie string ReceivedCookiesInterceptor stored in Cfsp and
 * sends it as the request's Cookie header.
 */
package cn.renneno.sbaselib.retrofit.convert;

import android.text.TextUtils;

import java.io.IOException;

import cn.renneno.sbaselib.utils.Cfsp;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies that ReceivedCookiesInterceptor kept.
 */
public class AddCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookies = Cfsp.getInstance().getString(ReceivedCookiesInterceptor.COOKIES);
        // The empty string that Cfsp.getString answers for a missing key means nothing is kept, so
        // no header is added; otherwise header() replaces any Cookie header the request already
        // had.
        if (!TextUtils.isEmpty(cookies)) {
            builder.header("Cookie", cookies);
        }
        return chain.proceed(builder.build());
    }
}
