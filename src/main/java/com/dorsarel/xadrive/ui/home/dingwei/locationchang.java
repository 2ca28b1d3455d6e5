/*
 * Runs as a foreground service that gets high-accuracy fixes from the fused location provider and
 * sends each fix to the server. onCreate builds the request, shows the ongoing notification,
 * builds the callback and then starts updates, in that order, because startLocationUpdates needs
 * both the request and the callback to exist. Each delivered batch updates the shared fix fields,
 * posts MessageEvent code 39 on EventBus and uploads every location through updateLocation. A
 * server reply of type 3 sets isupdate, after which uploads are skipped. onDestroy unregisters the
 * callback.
 */
package com.dorsarel.xadrive.ui.home.dingwei;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;
import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;
import com.dorsarel.xadrive.ui.home.bean.pushBean;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.noHttp.core.UrlContent;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;

import org.greenrobot.eventbus.EventBus;

public class locationchang extends Service {

    private static final String CHANNEL_ID = "location_channel";
    private static final String CHANNEL_NAME = "GPS_Service";
    private static final int REQUEST_LOCATION_PERMISSION = 1;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /**
     * Latest fix values, written by the callback; lat and lng hold fixed starting coordinates
     * until the first fix arrives.
     */
    float speed = 0; //速度
    long time = 0;   //时间
    float bearing = 0; //角度
    double lat = 39.909; //纬度
    double lng = 116.39742;
    /**
     * Read from the location extras under the key "satellites", and kept from the previous
     * location when a location has no extras.
     */
    int  satellites=0; //卫星
    /**
     * Sent as the houtai parameter on every upload and never changed in this class.
     */
    int  houtai=3;
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().post(new MessageEvent<String>(39));
        // Initialize fused location provider client
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Create location request
        createLocationRequest();
        // init runs several times during startup, and each call posts the foreground notification
        // again with the same id 13691, so only its text changes.
        init("chang_Service");
        // Create location callback
        createLocationCallback();

        // Request location updates
        startLocationUpdates();
    }
    /**
     * Set to 3 when the server answers with type 3. From then on updateLocation returns at once
     * for the rest of this service's life, because nothing sets it back.
     */
    int isupdate=0;

    private void createLocationRequest() {
        init("createLocationRequest");
        // Create location request with desired interval and priority
        locationRequest = new LocationRequest();
        // Fixes are asked for every 10 s but may be delivered as often as every 5 s when the
        // provider has them sooner.
        locationRequest.setInterval(10000); // Update interval in milliseconds
        locationRequest.setFastestInterval(5000); // Fastest update interval in milliseconds
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // This runs before the loop, so the notification shows the satellite count left by
                // the previous batch, for example 0 on the first result.
                init("已连接"+satellites+"e颗卫星");
                if (locationResult != null) {

                    // time still holds the last fix of the previous batch here (0 on the first),
                    // narrowed to int.
                    AccountManger.getInstance().setlongtime((int) time);
                    EventBus.getDefault().post(new MessageEvent<String>(39));


                    for (Location location : locationResult.getLocations()) {

                        Bundle extras = location.getExtras();

                         if(extras != null) {
                            satellites = extras.getInt("satellites", 0);
                        }

                        lat=location.getLatitude();
                        lng= location.getLongitude();
                        speed=location.getSpeed();
                        time=location.getTime();
                        bearing=location.getBearing();

                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();

                        // distance, thread and acceleration are always sent as zeros from here.
                        // satellites widens to float, so a count of 8 is sent as "8.0".
                        updateLocation(latitude,longitude,satellites,time,0.0,"0",0.0);

                        AccountManger.getInstance().setlongtime((int) time);

                        EventBus.getDefault().post(new MessageEvent<String>(39));

                        System.out.println("Lat: " + latitude + ", Lon: " + longitude+",time,"+time);
                    }
                }
            }
        };
    }
    /**
     * text is shown as the notification's content. Creating a channel whose id already exists
     * only updates its name.
     */
    private void init(String text) {

        // Register the channel with the system (only on Android 8.0 or higher)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance keeps the ongoing notification quiet, and public lock-screen
            // visibility shows its text there too.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }


        Intent ntfIntent = new Intent(this, Tongzhi.class);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent that
        // opens Tongzhi.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, ntfIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("心安代驾")
                .setContentText(text)
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentIntent(pendingIntent)
                .setSound(null)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .build();

        // 始终保持着通知，不可侧滑删除

        // Start the service
        startForeground(13691, notification);
    }
    public void updateLocation(double latitude, double longitude,float satellites,long time,double distance,String thread,double acceleration) {
        // Once the server has returned type 3, no request is built at all.
        if(isupdate == 3) {
            return;
        }
        String s=""+ AccountManger.getInstance().getweilan();
        ProRequest.RequestBuilder builder = ProRequest.get(this)
                .setUrl(UrlContent.URL_UPDATE_LOCATION1);
        builder.addParam("acceleration",""+acceleration);
        builder.addParam("distance",""+distance);
        builder.addParam("houtai",""+houtai);
        builder.addParam("weilan","1");
        builder.addParam("lon",""+longitude);
        builder.addParam("lat",""+latitude);
        builder.addParam("satellites",""+satellites);
        builder.addParam("time",""+time);
        builder.addParam("thread",""+thread);
        builder.build().postAsync(new ICallback<MyBaseResponse<pushBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<pushBean> result) {
                // Types 1 and 2 leave everything as it is; only type 3 stops later uploads.
                switch (result.getData().gettype()){
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        isupdate=3;
                        break;
                }
            }

            // A failed upload is dropped, and the next fix simply sends fresh values.
            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }
    private void checkLocationPermission() {
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void startLocationUpdates() {
        // Called only from onCreate, which runs on the main thread, so Looper.myLooper() delivers
        // the callbacks on the main looper.
        init("startLocationUpdates");
        // Request location updates
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @Override
    public void onDestroy() {
        // Removal uses the same callback instance that was registered, which is what stops
        // delivery.
        super.onDestroy();
        // Remove location updates when the service is destroyed
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only when started.
        return null;
    }
}
