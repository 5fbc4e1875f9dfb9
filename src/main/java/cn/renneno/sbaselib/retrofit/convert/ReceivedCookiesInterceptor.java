package cn.renneno.sbaselib.retrofit.convert;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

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
            StringBuilder sb = new StringBuilder();
            for (String cookie : cookies) {
                // Only the name=value part is kept. Attributes such as Path or Expires after the
                // first ';' are dropped.
                String pair = cookie.split(";")[0];
                if (!TextUtils.isEmpty(pair)) {
                    // Pairs are joined with "; ". For example, "a=1; Path=/" and "b=2" become
                    // "a=1; b=2".
                    sb.append(sb.length() > 0 ? "; " : "").append(pair);
                }
            }
            // This replaces the whole stored string with only this reply's cookies.
            Cfsp.getInstance().putString(COOKIES, sb.toString());
        }
        return response;
    }
}
