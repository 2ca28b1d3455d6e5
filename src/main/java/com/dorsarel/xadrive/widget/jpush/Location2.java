/*
 * Runs as a foreground service that receives GPS fixes every 6 s, or every 2 s while the order
 * status read from AccountManger is 6, and turns them into server uploads and a running mileage.
 * onLocationChanged stores each fix in lat and lng and calls processLocationData, which keeps a
 * five-point window, switches the rate, refreshes the geocoded address on a counter and then
 * branches. Outside status 6 fixes are uploaded through Dpoint; in status 6 a fix whose window
 * spans more than 10 m goes through Distance's jump checks, then Distance2, KalmanFilter and
 * calculateDistance2, which add a smoothed step to the mileage.
 */
package com.dorsarel.xadrive.widget.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.noHttp.core.UrlContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Location2 extends Service implements LocationListener {

    /**
     * Used by both the channel in init and the notification builder; the two must match or the
     * notification has no channel on Android O and later.
     */
    private static final String CHANNEL_ID = "location_channel";
    private static final String CHANNEL_NAME = "Xinan Service";


    private LocationManager locationManager;
    int orderStatus;  // 订单状态，6 时使用高频定位
    /**
     * Reset to 0 by setLocationUpdateInterval and to 2 after each address refresh; Distance treats
     * a value below 2 as a fresh start and only seeds its references.
     */
    int id = 0;  // 定位点计数，用于控制地址刷新
    int distanceid = 0;  // 距离点计数
    /**
     * Counts fixes accepted by Distance2; an upload happens when it passes 3, on the fourth
     * accepted fix, and it then returns to 0.
     */
    int dpid = 0;  // 计数上传坐标点的频率
    float accuracy = 0;  // 位置信息的精度
    double altitude = 0;  // 海拔高度
    /**
     * Hold the smoothed point last produced by KalmanFilter, not the raw fix; currentlat and
     * currentlon below keep the previous raw fix used for speed.
     */
    double lastLat, lastLon;  // 上一次的纬度和经度
    long lastTime;  // 上一次更新位置的时间
    double lat = 0;  // 当前纬度
    double lng = 0;  // 当前经度
    /**
     * Counts fixes held back as jumps since the last accepted one; Distance2 and
     * setLocationUpdateInterval set it back to 0, so the count is of consecutive rejections.
     */
    int accelerationid = 0;  // 加速度异常计数
    double currentlat, currentlon, prevSpeed = 0;  // 当前位置和速度

    /**
     * Sliding window of the newest raw fixes, at most five; the status-6 branch compares its
     * oldest and newest entries to decide whether the car has moved.
     */
    private List<LocationData> dataList = new ArrayList<>();

    /**
     * Must run before any location request: it creates the low-importance channel on API 26 and
     * later and calls startForeground, which turns this into a foreground service with a
     * persistent notification.
     */
    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                // 使用较低的重要性，避免干扰其他通知
                NotificationManager.IMPORTANCE_LOW
            );
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        Log.d("luoaa", "LOCATIONqidong");


        Intent notificationIntent = new Intent(this, com.dorsarel.xadrive.ui.MainActivity.class);
        // Tapping the notification opens the main screen; FLAG_UPDATE_CURRENT with request code 0
        // reuses the same pending intent and refreshes its extras on each start.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        );

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("心安代驾")
            .setContentText("后台运行中...")
            .setSmallIcon(R.mipmap.icon_logo)
            .setContentIntent(pendingIntent)
            // 禁用声音
            .setSound(null)
            // 锁屏显示
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // 设置为持续通知
            .setOngoing(true)
            .build();

        // Notification id 1 identifies this notification; stopForeground(true) in onDestroy
        // removes it again.
        startForeground(1, notification);

    }

    /**
     * Cleared on the first fix so the one-off geocode in onLocationChanged runs only once per
     * service instance.
     */
    private boolean isFirstLaunch = true;  // 用于标记是否是首次定位

    /**
     * Re-registers this listener for GPS fixes every interval milliseconds with no minimum
     * distance; removing first keeps a single registration. The reset id makes the next fix that
     * reaches Distance reseed its references: processLocationData raises it from 0 to 1, which is
     * below 2. If permission is missing, the SecurityException is logged and currentUpdateInterval
     * keeps its old value, so processLocationData attempts the switch again on the next fix.
     */
    public void setLocationUpdateInterval(int interval) {
        try {
            Log.d("luoaa", "LOCATIONqidong11111," + interval + ",order," + orderStatus);


            id = 0;
            accelerationid = 0;
            locationManager.removeUpdates(this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, this);
            currentUpdateInterval = interval;
        } catch (SecurityException e) {
            Log.e("LocationService", "Location permission denied", e);
        }
    }

    /**
     * Only the exact values 6000 and 2000 drive the rate switch and the address refresh; any other
     * interval passed to setLocationUpdateInterval matches neither branch.
     */
    private int currentUpdateInterval = 6000;  // 默认更新间隔为6秒

    @Override
    public void onLocationChanged(@NonNull Location location) {

        if (location != null) {
            this.lat = location.getLatitude();  // 获取纬度
            this.lng = location.getLongitude();  // 获取经度
            // Only the first fix is geocoded here; later refreshes come from the id counter in
            // processLocationData. Geocoding blocks on the network, so it runs off the main thread.
            if (isFirstLaunch) {
                isFirstLaunch = false;
                new Thread(() -> address2 = locality(lat, lng)).start();
            }
            AccountManger.getInstance().setDingweima(0);
            float speed = location.getSpeed();


            // 获取GPS状态信息
            Bundle extras = location.getExtras();
            // Read from the fix's extras under the key "satellites"; it stays 0 when the provider
            // sends no extras or no such key.
            int satellites = 0;
            if (extras != null) {
                satellites = extras.getInt("satellites", 0);  // 获取卫星数量
            }

            // 获取位置精度（误差）
            accuracy = location.getAccuracy();
            long currentTime = location.getTime();
            // The speed noise argument is always 0 from this caller and is only forwarded into the
            // EventBus message.
            processLocationData(satellites, 0.0F, speed, currentTime);
            Log.d("luoaa", "lat," + lat + ",lng," + lng + ",speed," + speed + ",time," + currentTime);


        }
    }

    // 定义内部类存储经度、纬度、速度和时间


    class LocationData {  // 单个定位点
        double latitude;  // 纬度
        double longitude;  // 经度
        float speed;  // 速度
        long time;

        public LocationData(double latitude, double longitude, float speed, long time) {
            this.latitude = latitude;

            this.longitude = longitude;

            this.speed = speed;
            this.time = time;

        }
    }

    /**
     * Only read by KalmanFilter, so its gain stays constant for the life of the service.
     */
    double processNoiseCovariance = 0.01;
    double measurementNoiseCovariance = 0.01;


    /**
     * Called once per fix after lat and lng have been updated. The window is trimmed before the
     * add, so it never holds more than five points; with a single point there is nothing to
     * compare, and the method returns before the rate switch, address refresh and id counter run.
     */
    public void processLocationData(int satelliteCount, float speedNoiseEstimate, float speedMeasurement, long currentTime) {
        if (dataList.size() >= 5) {
            dataList.remove(0);  // 保证最多只保存最近的5个点
        }


        // 加入当前定位点
        dataList.add(new LocationData(lat, lng, speedMeasurement, currentTime));

        if (dataList.isEmpty() || dataList.size() < 2) {
            return;
        }

        // firstLocationData holds the newest point and lastLocationData the oldest, so their
        // distance spans up to four update intervals.
        LocationData firstLocationData = dataList.get(dataList.size() - 1);  // 最新的数据
        LocationData lastLocationData = dataList.get(0);  // 最旧的数据


        // 订单状态为6时切换为2秒更新，否则恢复为6秒更新
        if (orderStatus == 6 && currentUpdateInterval == 6000) {
            // orderStatus here is the value read at the end of the previous fix, so the rate
            // follows a status change one fix later.
            setLocationUpdateInterval(2000);  // 设置为接近订单时的高频率更新
        } else if (orderStatus != 6 && currentUpdateInterval == 2000) {
            setLocationUpdateInterval(6000);  // 恢复为普通更新频率
        }

        // 判断是否需要刷新地址
        if (currentUpdateInterval == 6000 && this.id > 32) {
            // 计数超过阈值时重新解析地址、发送事件并重置计数器
            new Thread(() -> address2 = locality(lat, lng)).start();
            // Event code 49 is posted together with the refresh request; the address itself lands
            // in address2 later, when the background lookup finishes.
            EventBus.getDefault().post(new MessageEvent<>(49));
            // Resetting to 2, then incrementing to 3 below, means the next refresh fires when id
            // passes 32 again, 31 fixes later: about 186 s at 6 s intervals. The 2 s branch needs
            // 91 fixes, about 182 s.
            this.id = 2;
        } else if (currentUpdateInterval == 2000 && this.id > 92) {
            new Thread(() -> address2 = locality(lat, lng)).start();
            EventBus.getDefault().post(new MessageEvent<>(49));
            this.id = 2;
        }
        this.id++;  // 增加数据包计数器

        // 读取最新的订单状态
        orderStatus = AccountManger.getInstance().getOrderStatus();
        // Outside status 6 there is no jump filtering and no mileage: speed and acceleration come
        // from the previous raw fix, and every fix that gets this far is uploaded.
        if (orderStatus != 6) {
            double distanceold = calculateDistance(currentlat, currentlon, lat, lng);
            // Both operands are long, so the quotient is truncated to whole seconds before
            // widening: a gap of 6500 ms gives 6.0.
            double timeInSeconds = (currentTime - lastTime) / 1000;
            double currentSpeed = distanceold / timeInSeconds;  // m/s
            // 加速度 = 当前速度 - 前一个速度 / 时间
            double Acceleration = (currentSpeed - prevSpeed) / timeInSeconds;
            Dpoint(currentTime, satelliteCount, speedNoiseEstimate, speedMeasurement, currentSpeed, Acceleration);

            // 更新上一个点的经纬度及时间
            currentlat = lat;
            currentlon = lng;
            lastTime = currentTime;
            prevSpeed = currentSpeed;

        } else {


            // Measures across the whole window rather than from the previous fix, so movement that
            // adds up to more than 10 m over up to five fixes counts, while movement within 10 m
            // is ignored.
            double distance = calculateDistance(lastLocationData.latitude, lastLocationData.longitude, firstLocationData.latitude, firstLocationData.longitude);
            double distancethre = 10;  // 距离小于10米时认为用户未移动
            if (distance > distancethre) {

                System.out.println("processdistance," + distance);
                Distance(satelliteCount, speedNoiseEstimate, speedMeasurement, currentTime);

            } else {
                Log.d("luo", "未超20米原地等待状态，不处理" + distance);
            }


        }

    }


    /**
     * Gate for mileage. The first fix after a reset only seeds the raw and filtered references. A
     * later fix with acceleration above 3 m/s², or with speed above 19.4 m/s after a previous
     * speed of 13 m/s or less, is held back and counted. Only the sixth such fix in a row is
     * accepted, after the filter is reseeded at it. Every accepted fix goes on to Distance2.
     */
    public void Distance(int satelliteCount, float speedNoiseEstimate, float speedMeasurement, long currentTime) {
        // 如果计数器id小于2，说明是刚开始获取GPS，采用原始经纬度

        Log.d("luo", "locationid，" + id);


        if (id < 2) {  // 使用原始经纬度
            currentlat = lat;  // 当前纬度
            currentlon = lng;  // 当前经度
            prevSpeed = 0;
            this.lastLat = lat;  // 记录纬度
            this.lastLon = lng;  // 记录经度
            lastTime = currentTime;  // 记录该点的时间
            Log.d("luo", "点数少于2");
            return;
        }
        double distanceold = calculateDistance(currentlat, currentlon, lat, lng);
        // Same whole-second truncation as in processLocationData.
        double timeInSeconds = (currentTime - lastTime) / 1000;
        double currentSpeed = distanceold / timeInSeconds;  // m/s
        // 加速度 = 当前速度 - 前一个速度 / 时间
        double Acceleration = (currentSpeed - prevSpeed) / timeInSeconds;
        // Stored before any rejection, so the shared acceleration reflects every fix, including
        // those later held back as jumps.
        AccountManger.getInstance().setacceleration(Acceleration);

        // The raw reference advances on every fix, accepted or not, so the next speed is measured
        // from here. lastSpeed keeps the speed before this fix for the over-speed check below.
        double lastSpeed = prevSpeed;
        currentlat = lat;  // 当前纬度
        currentlon = lng;  // 当前经度
        prevSpeed = currentSpeed;
        this.lastTime = currentTime;

        if (Acceleration > 3) {
            System.out.println("luo漂移加速度，curreb距离," + currentSpeed + ",distancediff总距离," + distanceold + ",acceler加速度," + Acceleration);
            this.accelerationid = this.accelerationid + 1;
            int durationaccelerationid = 5;
            if (this.accelerationid > durationaccelerationid) {
                this.accelerationid = 0;
                currentlat = lat;  // 当前纬度
                currentlon = lng;  // 当前经度
                prevSpeed = currentSpeed;
                this.lastTime = currentTime;
                // Pointing the filtered reference at this raw fix makes KalmanFilter return the
                // same point, so the accepted jump adds 0 m of mileage and filtering restarts from
                // here.
                this.lastLat = lat;  // 记录纬度
                this.lastLon = lng;  // 记录经度
                Distance2(currentTime, satelliteCount, speedNoiseEstimate, speedMeasurement, currentSpeed, Acceleration);
            }
        } else if (currentSpeed > 19.4) {
            System.out.println("luo漂移加速度，curreb距离," + currentSpeed + ",distancediff总距离," + distanceold + ",acceler加速度," + Acceleration);


            this.accelerationid = this.accelerationid + 1;
            double speed = 13;
            int durationaccelerationid = 5;
            // A high speed passes at once when the previous speed was already above 13 m/s; a
            // sudden rise from 13 m/s or less must repeat before it is accepted.
            if (lastSpeed > speed) {
                Distance2(currentTime, satelliteCount, speedNoiseEstimate, speedMeasurement, currentSpeed, Acceleration);

            } else if (this.accelerationid > durationaccelerationid) {
                this.accelerationid = 0;
                currentlat = lat;  // 当前纬度
                currentlon = lng;  // 当前经度
                prevSpeed = currentSpeed;
                this.lastTime = currentTime;
                // As in the acceleration branch, the accepted jump adds no mileage.
                this.lastLat = lat;  // 记录纬度
                this.lastLon = lng;  // 记录经度
                Distance2(currentTime, satelliteCount, speedNoiseEstimate, speedMeasurement, currentSpeed, Acceleration);
            }

        } else {


            Distance2(currentTime, satelliteCount, speedNoiseEstimate, speedMeasurement, currentSpeed, Acceleration);
            System.out.println("luo正常加速度，curreb距离," + currentSpeed + ",distancediff总距离," + distanceold + ",acceler加速度," + Acceleration);


        }

    }


    /**
     * Receives currentSpeed in the parameter named KalmanAltitude and forwards it to Dpoint. Every
     * accepted fix feeds the mileage filter, but only every fourth accepted fix is uploaded.
     * Resetting accelerationid here is what makes the jump count in Distance consecutive.
     */
    private void Distance2(long currentTime, int satelliteCount, float speedNoiseEstimate, float speedMeasurement, double KalmanAltitude, double Acceleration) {
        this.dpid = this.dpid + 1;
        // 每累计超过3个点上报一次坐标
        if (this.dpid > 3) {
            Dpoint(currentTime, satelliteCount, speedNoiseEstimate, speedMeasurement, KalmanAltitude, Acceleration);
            this.dpid = 0;
        }
        distanceid = 0;
        accelerationid = 0;

        KalmanFilter();

    }


    private void KalmanFilter() {
        double Q = processNoiseCovariance;//过程噪声
        double R = measurementNoiseCovariance;//测量噪声

        // With Q = R = 0.01, K = 0.01 / 0.02 = 0.5, so each filtered point lies halfway between
        // the previous filtered point and the raw fix: from 30.0000 toward a raw 30.0002, it moves
        // to 30.0001.
        double K = Q / (Q + R);
        double filteredLatitude = lastLat + K * (lat - lastLat);
        double filteredLongitude = lastLon + K * (lng - lastLon);
        calculateDistance2(filteredLatitude, filteredLongitude, lastLat, lastLon);

    }

    /**
     * Haversine distance in metres from the previous filtered point to the new one. The new point
     * is stored as the reference first, but the parameters keep the old values, so the order does
     * not change the result. A step over 600 000 m is dropped from the mileage, but the reference
     * still moves.
     */
    private void calculateDistance2(double filteredLatitude, double filteredLongitude, double prevLatitude, double prevLongitude) {
        // 地球半径，单位为公里
        double earthRadius = 6371.0;
        // 将经纬度转换为弧度
        double lat1 = Math.toRadians(prevLatitude);
        double lat2 = Math.toRadians(filteredLatitude);
        this.lastLat = filteredLatitude;
        this.lastLon = filteredLongitude;
        // 计算经纬度差值
        double deltaLat = Math.toRadians(prevLatitude - filteredLatitude);
        double deltaLon = Math.toRadians(prevLongitude - filteredLongitude);

        // 计算距离
        double a = Math.pow(Math.sin(deltaLat / 2), 2) + Math.cos(lat2) * Math.cos(lat1) * Math.pow(Math.sin(deltaLon / 2), 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = earthRadius * c * 1000;//转化为米
        if (distance > 600000) {
            return;
        }
        lichengjisuan(distance);


    }


    /**
     * Adds one smoothed step, in metres, to one of three AccountManger totals. When getNewmod is
     * 3, it goes to the outlong string if getweilan is 2 and to inlong otherwise; in any other
     * mode it goes to the numeric zong. The string totals must already hold a number, since
     * Double.parseDouble throws on null or text.
     */
    private void lichengjisuan(double distance2) {


        System.out.println("luo,kalasDISTANCE," + distance2);

        int newmod1 = AccountManger.getInstance().getNewmod();
        if (newmod1 == 3) {
            int weilan1 = AccountManger.getInstance().getweilan();
            if (weilan1 == 2) {
                double outdi = Double.parseDouble(AccountManger.getInstance().getoutlong());
                double zong1 = (outdi + distance2);
                AccountManger.getInstance().setoutlong(String.valueOf(zong1));

            } else {
                double outdi = Double.parseDouble(AccountManger.getInstance().getinlong());
                double zong1 = (outdi + distance2);
                AccountManger.getInstance().setinlong(String.valueOf(zong1));
            }

        } else {
            double outdi = AccountManger.getInstance().getzong();
            double zong1 = (outdi + distance2);
            AccountManger.getInstance().setzong(zong1);

        }


    }

    /**
     * Haversine great-circle distance in metres on a 6371 km sphere; for example, 0.001° of
     * latitude gives about 111 m.
     */
    private double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        double earthRadius = 6371.0; // 地球半径，单位为公里
        double deltaLat = Math.toRadians(lat2 - lat1);
        double deltaLon = Math.toRadians(lon2 - lon1);
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);

        double a = Math.pow(Math.sin(deltaLat / 2), 2) +
            Math.cos(lat1Rad) * Math.cos(lat2Rad) *
                Math.pow(Math.sin(deltaLon / 2), 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return earthRadius * c * 1000; // 转换为米
    }


    /**
     * Publishes one fix. The raw GPS position is stored in AccountManger, and the AMap converter
     * maps it from GPS into its own coordinate system. The converted point is stored, sent through
     * updateLocation and posted on EventBus together with the raw point, time, speeds and
     * satellite count as strings. Any exception from conversion or sending is printed, and the fix
     * is skipped.
     */
    public void Dpoint(long currentTime, int satelliteCount, float speedNoiseEstimate, float speedMeasurement, double currentSpeed, double Acceleration) {
        // 将GPS坐标转换为高德坐标并上报
        String thread = String.valueOf(Thread.currentThread());
        AccountManger.getInstance().setWeizhilon(lng);
        AccountManger.getInstance().setWeizhilat(lat);
        try {

            CoordinateConverter converter = new CoordinateConverter(AppApplication.get());
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new DPoint(lat, lng));
            DPoint dpoint = converter.convert();
            double OnLatitude = dpoint.getLatitude();   // 获取转换后的纬度
            double OnLongitude = dpoint.getLongitude(); // 获取转换后的经度
            AccountManger.getInstance().setamaplon(OnLongitude);
            AccountManger.getInstance().setamaplat(OnLatitude);
            updateLocation(OnLatitude, OnLongitude, speedMeasurement, satelliteCount, currentTime, currentSpeed, thread, Acceleration);

            EventBus.getDefault().post(new MessageEvent<>(AppConfig.EVENTBUS_GPS_ORIENTATION, OnLatitude + "", OnLongitude + ""
                , lat + "", lng + "", currentTime + "", speedMeasurement + "", speedNoiseEstimate + "", satelliteCount + "", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one position as parameters of an asynchronous request. The lat and lon parameters
     * shadow the fields and hold the converted coordinates. The parameter named distance carries
     * currentSpeed in m/s. Both callbacks ignore the outcome, so nothing here resends a failed
     * upload.
     */
    public void updateLocation(double lat, double lon, float speed, float satelliteCount, long currentTime, double currentSpeed, String thread, double Acceleration) {

        String weilan2 = String.valueOf(AccountManger.getInstance().getweilan());  // 获取高速模式
        String houtai2 = String.valueOf(AccountManger.getInstance().getHoutai());  // 获取后台模式
        ProRequest.RequestBuilder builder = ProRequest.get(AppApplication.context)
            .setUrl(UrlContent.URL_UPDATE_LOCATION1);
        builder.addParam("acceleration", "" + Acceleration);
        builder.addParam("distance", currentSpeed + "");
        builder.addParam("houtai", houtai2 + "");
        builder.addParam("weilan", weilan2 + "");
        builder.addParam("lon", lon + "");  // 发送经度
        builder.addParam("lat", lat + "");  // 发送纬度
        builder.addParam("address", address2);  // 发送位置信息
        builder.addParam("satellites", satelliteCount + "");  // 发送卫星数量
        builder.addParam("speed", speed + "");  // 发送速度
        builder.addParam("time", currentTime + "");  // 发送更新时间
        builder.addParam("thread", thread + "");  // 发送线程信息
        builder.build()
            .postAsync(new ICallback<MyBaseResponse<String>>() {
                @Override
                public void onSuccess(MyBaseResponse<String> response) {

                }

                @Override
                public void onFail(int responseCode, String msg) {
                }

            });
    }

    /**
     * 获取位置信息（得到地址）
     */
    public static Address getAddress(Context context, double latitude, double longitude) {
        // Returns null when either coordinate is exactly 0, when the list is empty or when the
        // lookup throws IOException; otherwise it returns the single best match, since at most one
        // result is requested.
        Address address = null;
        if (latitude == 0 || longitude == 0) {
            return address;
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;

        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                address = addresses.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * Written by the geocoding threads and read by updateLocation; it starts empty, so uploads
     * made before the first lookup completes send an empty address.
     */
    String address2 = "";

    public static String locality(double latitude, double longitude) {
        String addressName = "";

        Address address = getAddress(AppApplication.context, latitude, longitude);


        System.err.println("luoloca：" + address);
        if (address != null) {

            String province = address.getAdminArea();   // 获取省级行政区
            AccountManger.getInstance().setProvince2(province);
            String city = address.getLocality(); // 获取城市/地级市
            AccountManger.getInstance().setCity2(city);
            String area = address.getSubLocality(); // 获取区县级别
            AccountManger.getInstance().setArea2(area);
            String roadName = address.getFeatureName(); // 获取要素名称
            // 如果为空，尝试获取第三、第一地址行
            if (roadName == null || roadName.isEmpty()) {
                roadName = address.getAddressLine(2); // 第三地址行
            }
            if (roadName == null || roadName.isEmpty()) {
                roadName = address.getAddressLine(0); // 第一地址行
            }
            AccountManger.getInstance().setWeizhiaddress(roadName);
            addressName = roadName;
        }
        return addressName;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();

        // Must be assigned before the call below, which dereferences it.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        setLocationUpdateInterval(currentUpdateInterval);  // 使用6秒的默认更新间隔启动GPS定位更新

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            stopForeground(true);
            // Stops fix delivery so onLocationChanged is no longer called on the destroyed
            // service.
            locationManager.removeUpdates(this);
        } catch (Exception e) {
            Log.e("LocationService", "Error removing location updates", e);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // runs again, restarting the foreground notification and the location updates.
        return START_STICKY;
    }

    @Override
    public void onProviderEnabled(@NonNull String s) {

    }

    @Override
    public void onProviderDisabled(@NonNull String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }
}
