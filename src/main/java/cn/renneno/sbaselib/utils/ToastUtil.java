/*
 * Shows short toasts and skips a null context or empty text.
 */
package cn.renneno.sbaselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {
    public static void showToast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            // The application context keeps the toast from holding on to an activity.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, @StringRes int msg) {
        if (context != null) {
            // A string resource goes through the text overload, so an empty resource string shows
            // nothing.
            showToast(context, context.getString(msg));
        }
    }
}
