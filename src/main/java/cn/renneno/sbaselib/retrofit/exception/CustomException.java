/*
 * Maps a request failure to a user-facing message by its exception type and wraps it, keeping the
 * original as the cause.
 */
package cn.renneno.sbaselib.retrofit.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into a message for the user.
 */
public class CustomException extends Exception {

    public CustomException(String message, Throwable cause) {
        super(message, cause);
    }

    public static CustomException handleException(Throwable e) {
        String msg;
        // Checks run in order and the first match wins. SocketTimeoutException is not a
        // ConnectException, so timeouts get their own message.
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            // The HTTP status goes into the text, so a 500 reply yields a message that ends in
            // "(500)".
            msg = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            msg = "数据解析错误";
        } else {
            msg = "未知错误";
        }
        return new CustomException(msg, e);
    }
}
