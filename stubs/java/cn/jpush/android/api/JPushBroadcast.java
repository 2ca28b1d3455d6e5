// Stand-in for JPush (not served): sends a push to the app as JPush's service broadcasts it (its actions, package, category and extras), for tests and tools.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jiguang.api.utils.JCollectionAuth;

/**
 * Pushes are delivered only after JPushInterface.init and while JCollectionAuth allows it, as JPush runs only then.
 * Receivers are declared with these actions and the app's package name as category.
 */
public class JPushBroadcast {
    public static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_CONNECTION = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_APP_KEY = "cn.jpush.android.APPKEY";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static int sMsgId;

    /**
     * A custom message; extra is the JSON text of the push's extras. False when JPush is not running.
     */
    public static boolean sendMessage(Context context, String title, String message, String extra) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extra);
        return send(context, intent);
    }

    /**
     * A notification that arrived (opened false) or that the user tapped (opened true). False when JPush is
     * not running.
     */
    public static boolean sendNotification(Context context, boolean opened, int notificationId, String title, String alert, String extra) {
        Intent intent = new Intent(opened ? ACTION_NOTIFICATION_OPENED : ACTION_NOTIFICATION_RECEIVED);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extra);
        return send(context, intent);
    }

    private static boolean send(Context context, Intent intent) {
        if (!JPushInterface.isInited() || !JCollectionAuth.getAuth(context)) {
            return false;
        }
        String packageName = context.getPackageName();
        intent.setPackage(packageName);
        intent.addCategory(packageName);
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(++sMsgId));
        intent.putExtra(EXTRA_APP_KEY, appKey(context));
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * The app key the manifest gives JPush as meta-data JPUSH_APPKEY, or null.
     */
    private static String appKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("JPUSH_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
