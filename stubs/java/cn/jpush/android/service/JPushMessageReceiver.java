// Stand-in for JPush (not served): the receiver base class; onReceive turns JPush's broadcasts (see JPushBroadcast) into the on* callbacks, all empty here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushBroadcast;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushBroadcast.ACTION_REGISTRATION.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushBroadcast.EXTRA_REGISTRATION_ID));
        } else if (JPushBroadcast.ACTION_CONNECTION.equals(action)) {
            onConnected(context, intent.getBooleanExtra(JPushBroadcast.EXTRA_CONNECTION_CHANGE, false));
        } else if (JPushBroadcast.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushBroadcast.EXTRA_MSG_ID);
            message.appKey = intent.getStringExtra(JPushBroadcast.EXTRA_APP_KEY);
            message.title = intent.getStringExtra(JPushBroadcast.EXTRA_TITLE);
            message.message = intent.getStringExtra(JPushBroadcast.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushBroadcast.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushBroadcast.ACTION_NOTIFICATION_RECEIVED.equals(action)
                || JPushBroadcast.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = intent.getStringExtra(JPushBroadcast.EXTRA_MSG_ID);
            message.appkey = intent.getStringExtra(JPushBroadcast.EXTRA_APP_KEY);
            message.notificationId = intent.getIntExtra(JPushBroadcast.EXTRA_NOTIFICATION_ID, 0);
            message.notificationTitle = intent.getStringExtra(JPushBroadcast.EXTRA_NOTIFICATION_TITLE);
            message.notificationContent = intent.getStringExtra(JPushBroadcast.EXTRA_ALERT);
            message.notificationExtras = intent.getStringExtra(JPushBroadcast.EXTRA_EXTRA);
            if (JPushBroadcast.ACTION_NOTIFICATION_OPENED.equals(action)) {
                onNotifyMessageOpened(context, message);
            } else {
                onNotifyMessageArrived(context, message);
            }
        }
    }

    /**
     * onReceive in this stub never calls the tag, alias, mobile-number, command, multi-action or
     * dismiss callbacks, so overriding them has no effect here, whereas the JPush SDK calls them
     * when such an operation finishes, an action is clicked or a notification is dismissed.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
