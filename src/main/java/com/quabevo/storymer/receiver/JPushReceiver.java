/*
 * Receives JPush callbacks and, for most of them, only logs them. The one that acts is the
 * notification-open handler. It parses the notification's JSON extras into a NoticeBean, then
 * either refreshes an open MsgNewActivity or routes through the splash screen via RouterUtils.
 * Notification action buttons are identified by an intent extra and only logged. Three overrides
 * call the superclass before logging; the rest do not call super and only write a log line.
 */
package com.quabevo.storymer.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.renneno.sbaselib.utils.AppManager;
import cn.renneno.sbaselib.utils.JsonUtils;
import cn.renneno.sbaselib.utils.LogUtils;
import cn.renneno.sbaselib.utils.TextUtils;
import cn.renneno.sbaselib.utils.Utils;

import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.module.mineMsg.activity.MsgNewActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 描述：极光推送接收与其事件监听处理类
 */
public class JPushReceiver extends JPushMessageReceiver {

    /**
     * Custom (non-notification) messages are only logged; nothing is shown or routed from here.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.e("[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.e("[onNotifyMessageOpened] " + notificationMessage);
        // An empty extras string, as judged by TextUtils.isEmpty, skips parsing entirely and opens
        // the splash without a type; otherwise the string is read as JSON with the type and
        // content fields of NoticeBean.
        String extra = notificationMessage.notificationExtras;
        if (TextUtils.isEmpty(extra)) {
            RouterUtils.getInstance().launchSplash();
        } else {
            NoticeBean noticeBean = JsonUtils.fromJson(extra, NoticeBean.class);
            // Only type 1 gets targeted handling; any other type falls through to a plain splash
            // launch that drops the type.
            if (noticeBean.type == 1) {
                // With no tracked activities the app has nothing on screen to update, so it starts
                // from the splash and passes the type along.
                if (AppManager.getActivitySize() <= 0) {
                    RouterUtils.getInstance().launchSplash(noticeBean.type);
                } else if (!Utils.isBackground(context) && AppManager.currentActivity().getClass().getName().equals(MsgNewActivity.class.getName())) {
                    ((MsgNewActivity) AppManager.currentActivity()).refresh(noticeBean.type);
                } else {
                    // Reached when the app is in the background or another screen is on top. The
                    // class test above is an exact name comparison, so a subclass of
                    // MsgNewActivity would also land here. The cast in the refresh branch depends
                    // on that match.
                    RouterUtils.getInstance().launchSplash(noticeBean.type);
                }
            } else {
                RouterUtils.getInstance().launchSplash();
            }
            // Opening a notification with extras clears the launcher badge count; this step is
            // skipped when extras were empty. Any exception from the badger is printed and
            // swallowed, so the callback does not throw after routing has already happened.
            try {
                ShortcutBadger.removeCount(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.e("[onMultiActionClicked] 用户点击了通知栏按钮");
        // The pressed button is identified by the string stored under this extra key, so the key
        // spelling has to match the one the push payload uses.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            LogUtils.e("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each of the three known values only logs which button was pressed, and an unknown value
        // logs that the button is undefined; no navigation happens in any branch.
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.e("[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.e("[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.e("[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.e("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.e("[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.e("[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        LogUtils.e("[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtils.e("[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.e("[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // This callback and the two operator-result callbacks below delegate to the superclass
        // first, then log; the other overrides in this class never call super.
        super.onNotificationSettingsCheck(context, isOn, source);
        LogUtils.e("[onNotificationSettingsCheck] " + "isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        // Only the operation's sequence number is logged here, not the tags or any error code.
        LogUtils.e("[onTagOperatorResult] " + "jPushMessage:" + jPushMessage.getSequence());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtils.e("[onAliasOperatorResult] " + "sequence:" + jPushMessage.getSequence());
        LogUtils.e("[onAliasOperatorResult] " + "alias:" + jPushMessage.getAlias());
    }
}
