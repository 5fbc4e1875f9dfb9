/*
 * Stand-in for the JPush client (not served here; a push service that can't be had). The push service
 * hands its events to the app's receiver as broadcasts; this base class reads the event from the intent
 * and calls the matching method, so a notification broadcast to the receiver reaches it as on a phone.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** The event: "opened", "arrived", "dismissed", "message" or "action". */
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = String.valueOf(intent.getStringExtra(EXTRA_EVENT));
        NotificationMessage notification = new NotificationMessage();
        notification.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        notification.notificationContent = intent.getStringExtra(EXTRA_ALERT);
        notification.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        switch (event) {
            case "opened":
                onNotifyMessageOpened(context, notification);
                break;
            case "arrived":
                onNotifyMessageArrived(context, notification);
                break;
            case "dismissed":
                onNotifyMessageDismiss(context, notification);
                break;
            case "action":
                onMultiActionClicked(context, intent);
                break;
            case "message":
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra(EXTRA_ALERT);
                message.extra = intent.getStringExtra(EXTRA_EXTRA);
                onMessage(context, message);
                break;
            default:
                break;
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
