/*
 * Starts a direct call to the number through ACTION_CALL, which the platform only allows once
 * CALL_PHONE is granted.
 */
package com.quabevo.storymer.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Calls a number.
 */
public class PhoneUtils {
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
