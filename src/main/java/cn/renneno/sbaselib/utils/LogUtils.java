/*
 * Thin wrappers over android.util.Log that log under one fixed tag unless a tag is given.
 */
package cn.renneno.sbaselib.utils;

import android.util.Log;

/**
 * Log calls under one tag.
 */
public class LogUtils {
    private static final String TAG = "storymer";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        // getMessage may be null, so it goes through valueOf; the throwable itself is passed on,
        // so its stack trace is logged.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
