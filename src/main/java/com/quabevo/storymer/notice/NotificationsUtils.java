package com.quabevo.storymer.notice;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the settings page where the user allows it.
 */
public class NotificationsUtils {

    public boolean isNotificationEnabled(Context context) {
        // False when the user has turned off this app's notifications in system settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void requestNotify(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Needed when the context is not an activity; starting an activity from such a context
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
