/*
 * Runs a singleton that listens for GPS fixes, smooths each fix against the previous one, and
 * turns the pair into a distance and a speed. Fixes flow from the listener in startlocation
 * through Distance, which adds travelled metres to AccountManger totals, to Dpoint, which converts
 * the point with the AMap CoordinateConverter, stores it, posts it on EventBus and uploads it
 * through updateLocation. The fields lastLat, lastLon, lastTime, time and weizhi carry state
 * between fixes, so each call depends on the one before it. Reverse geocoding runs on separate
 * threads and fills address8, which later uploads include. The class also keeps the latest
 * accelerometer magnitude for uploads, loops a silent audio asset under a partial wake lock, and
 * asks for location permission.
 */
package com.dorsarel.xadrive.widget.dingwei;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.blankj.utilcode.util.AppUtils;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.noHttp.core.UrlContent;
import com.example.framwork.utils.SPUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SensorManger extends Service implements SensorEventListener {
    /**
     * Both location permissions, requested together by requestLocationPermission and checked for a
     * permanent denial when the request is refused.
     */
    public static String[] LOCATION_GROUP = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    private Activity Activity;
    Context context;
    SensorManger sensorManger;
    private Dialog dialog;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    float accuracy = 0;
    double altitude = 0;
    /**
     * Latest raw fix coordinates, written by the listener and by LastKnownLocation; Distance gets
     * its own copies as arguments.
     */
    double lat = 0;
    double lng = 0;
    /**
     * sum1, sum2 and sent throttle uploads in Dpoint's else branch: sent 1 means every call
     * uploads while sum2 counts up, sent 2 means only one call in fifteen does, counted by sum1.
     */
    int sum1 = 1;
    int sum2 = 1;
    int sent = 1;
    /**
     * Makes the listener reverse-geocode only the first fix it receives.
     */
    private boolean isFirstLaunch = true;
    /**
     * Timestamp of the latest in-range fix in epoch milliseconds; Location's scheduled task treats
     * a value at least 30 s old as stale, and the initial 0 is always stale.
     */
    long time = 0;
    /**
     * Smoothed position and timestamp of the previous fix; zero means no previous fix yet, and
     * Distance then seeds them from the current one.
     */
    double lastLat = 0;
    double lastLon = 0;
    long lastTime = 0;
    /**
     * Last derived speed in km/h, set to 0 when the derived value falls outside 6..199.
     */
    int sudu = 0;
    /**
     * Metres measured since the address was last refreshed; Distance looks the address up again
     * once this reaches 500.
     */
    double weizhi = 0;
    /**
     * Equal process and measurement noise give Distance a fixed gain of 0.01 / (0.01 + 0.01) =
     * 0.5.
     */
    double processNoiseCovariance = 0.01;
    double measurementNoiseCovariance = 0.01;
    /**
     * Most recent reverse-geocoded name, written from background threads and sent as the address
     * parameter; empty until the first lookup returns.
     */
    String address8 = "";
    /**
     * Magnitude of the latest accelerometer reading, sent with every upload.
     */
    double acceleration = 0.0;

    /**
     * Static, so one scheduler is shared across instances; Location replaces it only when it is
     * null or shut down.
     */
    private static ScheduledExecutorService executorService; // 使用单个线程进行定时任务

    private Sensor gyroscope;

    private boolean isDeviceStable = false;

    private long lastStableTime = 0; // 上次处于稳定状态的时间
    private float[] gyroscopeValues = new float[3]; // 用于存储陀螺仪值的数组

    /**
     * Set once by getInstance; the Context passed on that first call is the one the instance
     * keeps.
     */
    private static SensorManger instance;


    private MediaPlayer mMediaPlayer;

    /**
     * Returns the shared instance, creating it on the first call inside a lock on the class.
     * indata only picks which log line is written, and contexts passed on later calls are ignored.
     */
    public static SensorManger getInstance(Context context, int indata) {
        if (indata == 1) {
            Log.d("luo", "initsensor启动initgps");
        } else if (indata == 2) {
            Log.d("luo", "弹窗启动initgps");
        } else if (indata == 3) {
            Log.d("luo", "初始化启动initgps");
        } else if (indata == 4) {
            Log.d("luo", "book启动initgps");
        } else if (indata == 5) {
            Log.d("luo", "book5555启动initgps");
        }
        if (instance == null) {
            synchronized (SensorManger.class) {
                if (instance == null) {
                    instance = new SensorManger(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts a one-thread scheduler that runs 100 ms after start and then 6 s after each run ends;
     * a run refreshes lat and lng from the provider's cached fix when the latest fix time is at
     * least 30 s old, so a fix stamped 40 s ago triggers LastKnownLocation. Calling again while
     * the scheduler is alive adds no second task.
     */
    public void Location() {
        if (executorService == null || executorService.isShutdown()) {
            // executorService是你创建的线程池或调度线程池
            executorService = Executors.newScheduledThreadPool(1);  // 创建一个包含1个线程的调度线程池
            executorService.scheduleWithFixedDelay(() -> {
                if (System.currentTimeMillis() - 30000 >= time) {

                    LastKnownLocation();
                    Log.d("luo", "sensor获取被动位置");
                }
            }, 100, 6000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * No-argument constructor for the system to instantiate the service; an instance made this way
     * has no context, and methods that read context rely on the private constructor having set it.
     */
    public SensorManger() {
    }

    /**
     * Stores the context and registers the GPS listener at once; any exception from registration
     * is printed rather than thrown, so construction still completes.
     */
    private SensorManger(Context context) {
        Log.d("luo", "sensor初始化");
        this.context = context;
        // 初始化LocationManager
            locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
        try {
            startlocation();
        } catch (Exception e) {
            System.err.println("luo出现错误22333333：" + e.getMessage());
        }

    }


    /**
     * Builds the listener and registers it with the GPS provider for updates at least 6000 ms
     * apart with no minimum distance; the permission grant calls it again.
     */
    public void startlocation() {
        Log.d("luo", "sensor注册位置监听器");
        locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE); // 关键代码
        // Registering again replaces the earlier listener, so each fix is handled once.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    // The first fix is reverse-geocoded once, off the main thread since geocoding
                    // blocks on the network; the 500 m refresh rule in Distance takes over later.
                    if (isFirstLaunch) {
                        isFirstLaunch = false;
                        new Thread(() -> address8 = locality(lat, lng)).start();
                    }
                    // Only fixes inside latitude 18–54 and longitude 73–136 go on to Distance,
                    // with setDingweima(0); fixes outside, and null fixes, set 2 and store the
                    // fixed fallback point 116.4, 39.9 instead.
                    if (lat >= 18.0 && lat <= 54.0 && lng >= 73.0 && lng <= 136.0) {
                        AccountManger.getInstance().setDingweima(0);
                        float speed = location.getSpeed();
                        time = location.getTime();
                        Bundle extras = location.getExtras();
                        // Satellite count comes from the fix's extras under "satellites" and is 0
                        // when the extras or the key are missing.
                        int satellites = extras != null ? extras.getInt("satellites", 0) : 0;
                        // Passes accuracy 0.0F and mon 1, which only selects the log line in
                        // Distance; time must already hold this fix's timestamp, since Distance
                        // reads it.
                        Distance(satellites, speed, 0.0F, lat, lng, 1);
                    } else {
                        AccountManger.getInstance().setDingweima(2);
                        AccountManger.getInstance().setWeizhilon(116.4);
                        AccountManger.getInstance().setWeizhilat(39.9);

                    }
                }else {
                    AccountManger.getInstance().setDingweima(2);
                    AccountManger.getInstance().setWeizhilon(116.4);
                    AccountManger.getInstance().setWeizhilat(39.9);}
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };
        // Permission is requested only when both fine and coarse are denied. The request is
        // asynchronous, so requestLocationUpdates below still runs at once and may throw, which
        // the catch absorbs; the grant registers the listener again.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            int locationRequestCode = 2;
            requestLocationPermission(locationRequestCode);
        }
        try {

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 6000, 0, locationListener);
        } catch (Exception e) {
            System.err.println("luo出现错误2222：" + e.getMessage());
        }
    }

    /**
     * Smooths the fix, measures the metres moved since the previous smoothed point, derives km/h,
     * adds the metres to totals, then hands the smoothed point to Dpoint. speed is the provider's
     * speed and is passed through unchanged; the elapsed time comes from the time field, not from
     * an argument.
     */
    public void Distance(int satellites, float speed, float accuracy, double lat1, double lng1, int mon) {
        if (mon == 1) {
            Log.d("luo", "sensor位置监听器启动距离计算");
        } else if (mon == 2) {
            Log.d("luo", "sensor被动位置监听器启动距离计算");
        }
        double distance = 0.0;

        // 如果纬度或经度为0，则直接返回
        if (lat1 == 0 || lng1 == 0 || lat1 == 0 || lng1 == 0) {
            System.out.println("luolat=0返回");
            return;
        }

        // 如果上一个纬度或经度为0，则将当前纬度和经度赋值给上一个纬度和经度，并将上一个时间赋为当前时间
        if (lastLat == 0 || lastLon == 0 || lastLat == 0 || lastLon == 0) {
            lastLat = lat1;
            lastLon = lng1;
            lastTime = time;
        }

        // 计算卡尔曼增益
        double gain = processNoiseCovariance / (processNoiseCovariance + measurementNoiseCovariance);

        // 更新位置
        double estLat = lastLat + gain * (lat1 - lastLat);
        // With gain 0.5 the estimate is the midpoint: previous 30.000 and new 30.002 give 30.001.
        double estLon = lastLon + gain * (lng1 - lastLon);

        if (estLat != 0 && estLon != 0 && lastLat != 0 && lastLon != 0) {
            double R = 6371; // 地球半径，单位为km
            double lat1Rad = Math.toRadians(estLat);
            double lat2Rad = Math.toRadians(lastLat);
            double deltaLat = Math.toRadians(lastLat - estLat);
            double deltaLon = Math.toRadians(lastLon - estLon);

            // Haversine formula on a 6371 km sphere between the estimate and the previous point: a
            // latitude step of 0.001° with no longitude change gives about 0.111 km, that is 111
            // m.
            double a = Math.pow(Math.sin(deltaLat / 2), 2) + Math.pow(Math.sin(deltaLon / 2), 2) * Math.cos(lat1Rad) * Math.cos(lat2Rad);
            double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            distance = R * c * 1000; // 距离，单位为米
        }
        // 计算经过时间
        double timeElapsed = time / 1000 - lastTime / 1000;
        // 更新速度
        int sudu3 = (int) ((distance / timeElapsed) * 3.6);

        // Both timestamps are cut to whole seconds before subtracting, so 12,999 ms and 7,000 ms
        // give 5 s; 111 m over 5 s is 111 / 5 × 3.6 = 79.92, truncated to 79 km/h. Only values
        // strictly between 5 and 200 are kept; anything else sets sudu to 0.
        if (5 < sudu3 && sudu3 < 200) {
            sudu = sudu3;
        } else {
            sudu = 0;
        }
        // Steps of 11 m to 600 km count only while getOrderStatus is 6: with getNewmod 3,
        // getweilan 2 adds them to the outlong string and any other value to inlong, each parsed
        // and written back as text; other modes add to the numeric zong.
        if (distance >= 11 && 600000 >= distance) {

            if (AccountManger.getInstance().getOrderStatus() == 6) {
                if (AccountManger.getInstance().getNewmod() == 3) {
                    if (AccountManger.getInstance().getweilan() == 2) {
                        double outlong01 = Double.parseDouble(AccountManger.getInstance().getoutlong());
                        double newdistance01 = outlong01 + distance;
                        AccountManger.getInstance().setoutlong(String.valueOf(newdistance01));
                    } else {
                        double inlong01 = Double.parseDouble(AccountManger.getInstance().getinlong());
                        double newdistance01 = inlong01 + distance;
                        AccountManger.getInstance().setinlong(String.valueOf(newdistance01));
                    }
                } else {
                    double newdistance1 = AccountManger.getInstance().getzong() + distance;
                    AccountManger.getInstance().setzong(newdistance1);
                }
            }
        }
        // 更新下一个点的上一个点的位置和时间
        lastLat = estLat;
        lastLon = estLon;
        lastTime = time;

        // The smoothed point, not the raw fix, is what gets converted and uploaded.
        Dpoint(estLat, estLon, sudu, time, satellites, speed, accuracy, distance);

        // Each 500 m of measured movement triggers a new lookup of the raw fix; the triggering
        // call's distance is dropped when weizhi resets, so 480 m plus 30 m reaches 510 and the
        // next call refreshes.
        if (weizhi >= 500) {
            new Thread(() -> address8 = locality(lat1, lng1)).start();
            weizhi = 0;
        } else {
            weizhi = weizhi + distance;
        }
    }

    /**
     * Converts the point from the GPS coordinate type to AMap's, uploads it subject to throttling,
     * stores it in AccountManger and posts converted and raw values on EventBus. An exception from
     * conversion or upload is printed and skips the rest, so nothing is stored or posted for that
     * fix.
     */
    private void Dpoint(double latude, double longitude, int speed1, long time2, int satellites, float speed, float accuracy, double distance) {

        // 获取当前线程的描述信息
        String threadInfo = String.valueOf(Thread.currentThread());
        CoordinateConverter converter = null;
        try {
            converter = new CoordinateConverter(AppApplication.get());
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new DPoint(latude, longitude));
            DPoint convertedPoint = converter.convert();
            double convertedLat = convertedPoint.getLatitude();
            double convertedLon = convertedPoint.getLongitude();
            // A distance of 0 or more uploads and re-arms burst mode by setting sent and sum2 back
            // to 1; sum1 keeps its count.
            if (distance >= 0) {
                updateLocation(convertedLat, convertedLon, accuracy, satellites, time2, speed1, distance, threadInfo);
                sent = 1;
                sum2 = 1;
            } else {
                    // Burst mode uploads on each call until sum2 reaches 5, that is four uploads
                    // from sum2 = 1, then switches sent to 2.
                    if (sent == 1) {
                        updateLocation(convertedLat, convertedLon, accuracy, satellites, time2, speed1, distance, threadInfo);
                        sum2++;
                        if (sum2 == 5) {sent = 2;}
                    }else if (sent == 2 && sum1 >= 15) {
                        updateLocation(convertedLat, convertedLon, accuracy, satellites, time2, speed1, distance, threadInfo);
                        sum1 = 1;
                    } else {
                        sum1++;
                    }
            }

            AccountManger.getInstance().setWeizhilon(convertedLon);
            AccountManger.getInstance().setWeizhilat(convertedLat);

            // Values go as strings in this order: converted lat and lon, raw lat and lon, time,
            // accuracy, provider speed, satellites and derived km/h.
            EventBus.getDefault().post(new MessageEvent(AppConfig.EVENTBUS_GPS_ORIENTATION,
                    convertedLat + "",
                    convertedLon + "",
                    latude + "",
                    longitude + "",
                    time2 + "",
                    accuracy + "",
                    speed + "",
                    satellites + "",
                    speed1 + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends one fix to URL_UPDATE_LOCATION1 as string parameters, adding the current acceleration,
     * address8 and the AccountManger values getweilan and getHoutai. The call is asynchronous and
     * both callbacks are empty, so the response is ignored.
     */
    public void updateLocation(double latude, double longitude, float accuracy, float satellites, long time2, int speed1,double distance,String threadInfo) {
        String weilan = String.valueOf(AccountManger.getInstance().getweilan());

        String houtai = String.valueOf(AccountManger.getInstance().getHoutai());

      ProRequest.RequestBuilder builder = ProRequest.get(context)
                .setUrl(UrlContent.URL_UPDATE_LOCATION1);
        builder.addParam("sudu", speed1 + "");
        builder.addParam("acceleration", acceleration + "");
        builder.addParam("distance", distance + "");
        builder.addParam("houtai", houtai + "");
        builder.addParam("weilan", weilan + "");
        builder.addParam("lon", longitude + "");
        builder.addParam("lat", latude + "");
        builder.addParam("address", address8);
        builder.addParam("satellites", satellites + "");
        builder.addParam("speed", accuracy + "");
        builder.addParam("time", time2 + "");
        builder.addParam("thread", threadInfo + "");
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> response) {
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
    }

    /**
     * Blocking reverse lookup for one result; returns null when either coordinate is 0, when the
     * Geocoder finds nothing, or when it throws IOException, which is printed.
     */
    public static Address getAddress(Context context, double latitude, double longitude) {
        Address address = null;
        if (latitude != 0 && longitude != 0) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    address = addresses.get(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return address;
    }

    public String locality(double latitude, double longitude) {
        Address address = getAddress(context, latitude, longitude);
        String addressName = "";
        System.err.println("luoloca：" + address);
        if (address != null) {
            String province = address.getAdminArea();
            AccountManger.getInstance().setProvince2(province);
            String city = address.getLocality();
            AccountManger.getInstance().setCity2(city);
            String area = address.getSubLocality();
            AccountManger.getInstance().setArea2(area);
            String featureName = address.getFeatureName();
            if (featureName != null && !featureName.isEmpty()) {
                addressName = featureName;
            } else {
                addressName = address.getAddressLine(2);
                if (addressName == null || addressName.isEmpty()) {
                    addressName = address.getAddressLine(0);
                }
            }
            AccountManger.getInstance().setWeizhiaddress(addressName);
        }
        return addressName;
    }

    /**
     * Plays the bundled mute.mp3 asset in an endless loop; the partial wake lock keeps the CPU
     * awake while playback continues.
     */
    public void playMuteMusic() {
        mMediaPlayer = new MediaPlayer();
        setMusicSource();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.start();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // reset returns the player to its idle state, so the source must be set and
                // prepared again before start.
                mMediaPlayer.reset();
                setMusicSource();
                mMediaPlayer.start();
            }
        });
        mMediaPlayer.setWakeMode(context.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
    }

    /**
     * Points the player at the asset and prepares it synchronously; the descriptor can be closed
     * once setDataSource has returned. An IOException is printed and leaves the player unprepared.
     */
    private void setMusicSource() {
        AssetFileDescriptor afd = null;
        try {
            afd = context.getAssets().openFd("mute.mp3");
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the player only while it is playing, then clears the field so
     * playMuteMusic can start a fresh one.
     */
    public void stopPlaying() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Keeps the length of the accelerometer vector in m/s²; gravity is included, so a device lying
     * still reads about 9.81, for example from (0, 0, 9.81).
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
// 检查传感器事件的类型
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 获取加速度计的读数
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // 计算加速度
            acceleration = Math.sqrt(x * x + y * y + z * z);
        }
    }

    /**
     * Copies the GPS provider's cached fix into lat and lng only; unlike the listener it does not
     * run Distance, so nothing is counted or uploaded from here.
     */
    public void LastKnownLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册传感器监听器
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Asks for both location permissions through AndPermission. On refusal it closes dialog and,
     * if the user chose never to be asked again, offers a dialog leading to this app's settings
     * page; otherwise it shows a toast near the top.
     */
    public void requestLocationPermission(int code) {
        // 请求定位权限
        AndPermission.with(context)
                .runtime()
                .permission(LOCATION_GROUP)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Records the grant under "dingwei" in preferences and registers the GPS
                        // listener that the denied request could not.
                        SPUtils.getInstance().put(context,"dingwei", "true");
                        startlocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        DialogUtil.closeDialog(dialog);
                        boolean alwaysDenied = AndPermission.hasAlwaysDeniedPermission(context, LOCATION_GROUP);
                        if (alwaysDenied) {
                            new AlertDialog.Builder(context)
                                    .setTitle("权限获取失败")
                                    .setMessage("没有定位该功能不能使用，是否进入应用设置中进行权限中设置!")
                                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //执行该操作意味着进入应用详情界面进行权限设置
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A package: URI naming this app selects its details
                                            // page in system settings.
                                            Uri uri = Uri.fromParts("package", AppUtils.getAppPackageName(), null);
                                            intent.setData(uri);
                                            context.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .create().show();
                        } else {
                            Toast toast = Toast.makeText(context, "拒绝相关权限， 功能暂不可使用", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 500);
                            toast.show();
                        }

                    }
                })
                .start();
    }



    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return START_STICKY;
    }


}
