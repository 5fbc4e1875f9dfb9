/*
 * Retries the rest of the chain on an IOException and rethrows the last one once every attempt has
 * failed.
 */
package cn.renneno.sbaselib.retrofit.convert;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends a request again, up to maxRetry more times, when the connection fails.
 */
public class RetryConnectInterceptor implements Interceptor {
    private final int maxRetry;

    public RetryConnectInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        IOException last = null;
        // There are maxRetry + 1 attempts, so maxRetry 2 gives three; a negative value skips the
        // loop, and throwing the null last then raises NullPointerException.
        for (int i = 0; i <= maxRetry; i++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                // Only IOException is retried; any other exception leaves at once on the first
                // attempt.
                last = e;
            }
        }
        throw last;
    }
}
