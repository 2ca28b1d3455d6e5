/*
 * Handles JPush broadcast intents, but only after the "isFirst" preference has been stored as
 * "true", and branches on the intent action. For custom messages, the raw extras are stored under
 * "push" so that JGReceiver.router can read them later. For received notifications, the JSON extra
 * becomes an EventBus MessageEvent, but only for a logged-in account; types other than "5", "6"
 * and "3" go through Pushage, which adds the haversine distance from the account's stored
 * location. The set method downloads a thumbnail off the main thread, and only a successful decode
 * leads processCustomMessage to post a high-importance notification on a fixed channel and id.
 */
package com.dorsarel.xadrive.widget.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.ui.MainActivity;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;
import com.dorsarel.xadrive.ui.home.bean.NearbyPushBean;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.example.framwork.BaseApplication;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.ToolBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CityReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Static, so the counter is shared by every instance; each processCustomMessage call
     * increments it.
     */
    private static int NOTIFICATION_REQUEST_CODE = 1;
    NetworkRequestPresenter mPresenter;
    /**
     * Holds the body of the last MESSAGE_RECEIVED broadcast this instance handled; no other branch
     * sets it.
     */
    String message;
    private PendingIntent pendingIntent;
    /**
     * Written by processCustomMessage; inside onReceive the parameter of the same name shadows it,
     * so there `intent` is the broadcast itself.
     */
    private Intent intent;

    @Override
    public void onReceive(Context context, final Intent intent) {
        // Pushes are only handled once the "isFirst" flag has been stored as "true"
        final String isFirst = (String) SPUtils.getInstance().get(context, "isFirst", "");
        if ("true".equals(isFirst)) {
            Log.i("luo", "city11");
            // Any exception, including a null extras bundle, lands in the catch at the end, which
            // logs it and drops the broadcast.
            try {
                Bundle bundle = intent.getExtras();
                // printBundle walks every key, so a null extras bundle throws here and handling
                // ends in the outer catch.
                Log.d(TAG, "[MyReceiver1] onReceive - " + intent.getAction() + ", extras : " + printBundle(bundle));

                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                    Log.d(TAG, "[MyReceiver2] 接收Registration Id : " + regId);

                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    bundle.getString("cn.jpush.android.APPKEY");
                    Log.e(TAG, "[MyReceiver3] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                    message = bundle.getString("cn.jpush.android.MESSAGE");
                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    // Overwrites any earlier value, and may store null when the message has no
                    // EXTRA; JGReceiver.router reads this key when a notification is opened.
                    NewsModuleSpUtil.put(BaseApplication.get(), "push", extras);
                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    Log.d(TAG, "[MyReceiver4] 接收到推送下来的通知");
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    Log.d(TAG, "[MyReceiver5] 接收到推送下来的通知的ID: " + notifactionId);

                    // Only the EXTRA key does anything, so the body runs at most once per
                    // broadcast.
                    for (String key : bundle.keySet()) {
                        if (key.equals("cn.jpush.android.EXTRA")) {
                            if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                                Log.i(TAG, "This message has no Extra data");
                                continue;
                            }
                            try {
                                // JSONObject.getString throws JSONException when a key is missing,
                                // so a payload without "type" or "id" goes to the catch below and
                                // posts nothing.
                                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                                String type = json.getString("type");
                                NearbyPushBean bean = new NearbyPushBean();
                                // The id is set before the type check, so the type "3" event
                                // carries a bean holding only the id.
                                bean.setId(json.getString("id") + "");

                                Log.d("luo", "city收到推送订单type," + type + ",id," + json.getString("id"));

                                // For a logged-out account the extra is parsed but nothing is
                                // posted.
                                if (AccountManger.getInstance().isLogin()) {
                                    // Types "5", "6" and "3" each post one event with no further
                                    // parsing; any other type string, including an unknown one, is
                                    // treated as a full order payload below.
                                    if (type.equals("5")) {
                                        EventBus.getDefault().post(new MessageEvent(AppConfig.HOME_PUSH_CANCEL_AN_ORDERAAA, ""));

                                    } else if (type.equals("6")) {
                                        EventBus.getDefault().post(new MessageEvent(512, ""));

                                    } else if (type.equals("3")) {
                                        EventBus.getDefault().post(new MessageEvent(AppConfig.WIN_THE_ORDER, bean));
                                    } else {
                                        try {


                                            // Every field is required, so the first missing or
                                            // mistyped key throws and the catch below logs it and
                                            // skips Pushage; getInt accepts a JSON number or a
                                            // numeric string such as "30".
                                            bean.setType(json.getString("type") + "");
                                            bean.setSecond(json.getInt("second"));
                                            bean.setEnd_point(json.getString("end_point"));
                                            bean.setStart_point(json.getString("start_point"));
                                            bean.setPhone(json.getString("phone"));
                                            // The JSON "lat" and "lon" become the start
                                            // coordinates that Pushage parses as doubles.
                                            bean.setStart_lat(json.getString("lat"));
                                            bean.setStart_lon(json.getString("lon"));
                                            bean.setAppoint_long(json.getString("appoint_long"));
                                            bean.setDistance(json.getString("distance"));
                                            bean.setEnd_time(json.getInt("end_time"));
                                            bean.setStart_point1(json.getString("start_point1"));

                                            // Pushage runs inside this try, so a
                                            // NumberFormatException from an unparsable coordinate
                                            // also lands in the catch below.
                                            Pushage(bean);
                                        } catch (Exception e) {
                                            Log.e(TAG, "luoerror!" + e);

                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "Get message extra JSON error!");
                            }
                        }
                    }
                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    // Any opened notification launches Tongzhi, whatever its extras hold.
                    Intent openIntent = new Intent(context, Tongzhi.class);
                    // A receiver context can only start an activity in a new task
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(openIntent);
                    Log.d(TAG, "[MyReceiver6] 用户点击打开了通知" + bundle.getString("cn.jpush.android.EXTRA"));

                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    Log.d(TAG, "[MyReceiver7] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                    // Read from the intent rather than the bundle, and false when the extra is
                    // absent.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                    Log.w(TAG, "[MyReceiver8]" + intent.getAction() + " connected state change to " + connected);

                } else {
                    Log.d(TAG, "[MyReceiver9] Unhandled intent - " + intent.getAction());
                }
            } catch (Exception e) {
                Log.e(TAG, "onReceive", e);
            }
        }
    }

    /**
     * Copies only id, type, second, phone and the three point names into a new bean, adds the
     * device location and the distance in kilometres, and posts it as HOME_PUSH_ORDER; fields such
     * as end_time and appoint_long are not carried over, and a null bean posts nothing.
     */
    public void Pushage(NearbyPushBean b) {

        Log.d("luo", "city收到推送订单11,");


        if (b != null) {
            // Double.parseDouble throws on null or non-numeric text, and the caller's catch
            // absorbs it.
            double lat = Double.parseDouble(b.getStart_lat());
            double lng = Double.parseDouble(b.getStart_lon());
            // The distance runs from the account's stored location to the pushed start point.
            double DQBLat = AccountManger.getInstance().getamaplat();
            double DQBLng = AccountManger.getInstance().getamaplon();
            double distance = calculateDistance(DQBLat, DQBLng, lat, lng);
            // Locale.US keeps '.' as the decimal separator so that parseDouble can read the text
            // back; for example 1234.567 m becomes 1.234567 km, formatted as "1.23", giving 1.23.
            double distance1 = Double.parseDouble(String.format(Locale.US, "%.2f", (distance / 1000)));

            NearbyPushBean bean = new NearbyPushBean();
            bean.setId(b.getId());
            bean.setType(b.getType() + "");
            bean.setSecond(b.getSecond());
            // The bean's lat and lon are the device location, not the order's start point.
            bean.setlat(DQBLat);
            bean.setlon(DQBLng);
            bean.setPhone(b.getPhone() + "");
            bean.setDistanc(distance1 + "");
            bean.setEnd_point(b.getEnd_point() + "");
            bean.setStart_point(b.getStart_point() + "");
            bean.setStart_point1(b.getStart_point1() + "");
            EventBus.getDefault().post(new MessageEvent(AppConfig.HOME_PUSH_ORDER, bean));
        }
    }

    /**
     * Haversine great-circle distance with the radius in kilometres, returned in metres; for
     * example (0,0) to (1,0) gives a ≈ 7.6152e-5, c ≈ 0.0174533 rad, and 6371 × c ≈ 111.19 km, so
     * about 111195 is returned.
     */
    private double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        double R = 6371;  // 地球半径（千米）
        double a = Math.sin(Math.toRadians(lat2 - lat1) / 2) * Math.sin(Math.toRadians(lat2 - lat1) / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(Math.toRadians(lon2 - lon1) / 2) * Math.sin(Math.toRadians(lon2 - lon1) / 2);
        // The atan2 form stays numerically stable when a is near 0 or 1.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return R * c * 1000;  // 转为米
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a boolean to match their
        // stored types; other keys go through getString.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value  K:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:  K1" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds nothing, and invalid JSON is logged and also adds nothing
                // for that key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));

                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON key becomes its own line; optString turns a null value into an
                        // empty string.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:   K2 " + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // Shows a high-priority notification for a pushed message
    private void processCustomMessage(Bitmap bitmap, Map<String, Object> map, Context context, Bundle bundle) {
        Log.d("luo", "cityqi请求通知22");
        // Bundle.getInt gives 0 when MSG_ID is absent.
        String id = String.valueOf(bundle.getInt("cn.jpush.android.MSG_ID"));
        String appKey = bundle.getString("cn.jpush.android.APPKEY");
        String title = bundle.getString("cn.jpush.android.TITLE");
        String content = bundle.getString("cn.jpush.android.MESSAGE");
        // The map must hold an Integer under "code"; a missing value throws NullPointerException
        // on unboxing, and this method has no catch.
        int code = (Integer) map.get("code");
        String data = (String) map.get("data");
        String msg = (String) map.get("msg");
        NOTIFICATION_REQUEST_CODE++;
        //启动主界面
        if (ToolBean.isAppAlive(context)) {
            Log.i("NotificationReceiver", "the app process is alive");
            if (code != 10000) {
                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            if (!(code == 10000)) {
                if (!BaseActivity.isLogin()) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    intent = new Intent(context, MainActivity.class);
                }
            }
        }
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With request code 0 and FLAG_UPDATE_CURRENT, each call updates the same PendingIntent
        // rather than adding a new one. A code 10000 message opens nothing when tapped.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels exist only from API 26; re-creating a channel with an existing id
        // updates its name and description but leaves the importance, lights and vibration the
        // user already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "13691";
            CharSequence name = "Xadj";
            String Description = "XadjApp";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(Description);
            mChannel.setLightColor(Color.RED);
            mChannel.setName("XADJ");
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.setBypassDnd(true);
            mChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with 100 ms
            // off and then 200 ms of vibration.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);

        }

        // This channel id must match channelId above, or the notification is not shown on O and later.
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context, "13691");
        //设置显示图标 必须
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            notificationCompat.setSmallIcon(R.mipmap.icon_logo);
        } else {
            notificationCompat.setSmallIcon(R.mipmap.icon_logo);
            // The accent colour is applied only on API 21 to 23.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                notificationCompat.setColor(Color.RED);
            }
        }

        // The large icon is decoded from the app icon resource on every call.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo);

        notificationCompat.setContentTitle(context.getString(R.string.app_name))
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(sound)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setLargeIcon(icon)
                .setContentIntent(pendingIntent);

        // The tap target is reused as the full-screen intent, so both are null when no activity
        // was chosen.
        notificationCompat.setFullScreenIntent(pendingIntent, true);
        // The lock-screen public version is a build of the same builder, so it shows the same
        // title and text.
        notificationCompat.setPublicVersion(notificationCompat.build());
        // The fixed id makes each new notification replace the previous one rather than stack.
        notificationManager.notify(13691, notificationCompat.build());
    }


    public void stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        }

    }


    /**
     * The map's "thumbnail" URL is fetched on a background thread, and the same map and bundle are
     * passed on to processCustomMessage from onPostExecute on the main thread.
     */
    public void set(final Context context, final Bundle bundle, final Map<String, Object> map) {

        AsyncTask<String, Void, Bitmap> task = new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(params[0]);
                    conn = (HttpURLConnection) url.openConnection();
                    // Connecting gives up after 6 seconds.
                    conn.setConnectTimeout(6000);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    // Only HTTP 200 is decoded; other status codes, exceptions and undecodable
                    // data all leave the bitmap null.
                    if (responseCode == 200) {
                        is = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // A null bitmap means no notification is shown for this message.
                if (bitmap != null) processCustomMessage(bitmap, map, context, bundle);
            }
        };
        // The "thumbnail" entry is cast to String, so it has to be a String or null.
        task.execute((String) map.get("thumbnail"));
    }

}
