package cn.renneno.sbaselib.retrofit.convert;

import android.text.TextUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.renneno.sbaselib.utils.Cfsp;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies a reply sets, for AddCookiesInterceptor to send back.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    static final String COOKIES = "SP_COOKIES";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            // A reply sets only some cookies; the ones it leaves out stay as they were kept.
            Map<String, String> kept = new LinkedHashMap<>();
            for (String pair : Cfsp.getInstance().getString(COOKIES).split("; ")) {
                if (!TextUtils.isEmpty(pair)) {
                    kept.put(pair.split("=")[0], pair);
                }
            }
            for (String cookie : cookies) {
                String pair = cookie.split(";")[0];
                if (!TextUtils.isEmpty(pair)) {
                    kept.put(pair.split("=")[0], pair);
                }
            }
            Cfsp.getInstance().putString(COOKIES, TextUtils.join("; ", kept.values()));
        }
        return response;
    }
}
