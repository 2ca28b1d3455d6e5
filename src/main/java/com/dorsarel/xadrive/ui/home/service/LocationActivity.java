/*
 * Runs as a foreground location service: it takes a GPS fix about every 6 seconds, adds the
 * distance between fixes to mileage totals kept in AccountManger while orderStatus is 6, and
 * reports the latest position on each AppConfig.Periodic6 event. onCreate shows the ongoing
 * notification, loads user info and then home data (which sets orderStatus), registers on
 * EventBus, requests GPS updates and seeds lat/lng from the last known fix. The listener callback
 * and the EventBus handler share the fields lat, lng, speed, time, bearing and satellites. Uploads
 * run only while isupdate is true. Server replies of type 1 or 2 become HOME_PUSH_ORDER events. A
 * 30-minute timer can shut the app's services down after the driver goes off work.
 */
package com.dorsarel.xadrive.ui.home.service;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;
import com.dorsarel.xadrive.ui.home.bean.HomeDataBean;
import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;
import com.dorsarel.xadrive.ui.home.bean.NearbyPushBean;
import com.dorsarel.xadrive.ui.home.bean.UserInformationBean;
import com.dorsarel.xadrive.ui.home.bean.pushBean;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.noHttp.core.UrlContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationActivity extends Service implements LocationListener, NetworkRequestView {
    /**
     * Time in milliseconds, from Location.getTime, of the fix that Distance last took as its
     * reference point.
     */
    long lastTime = 0L;

    /**
     * Latest raw GPS fix in WGS84 degrees. These starting values stay in use until
     * LastKnownLocation or the first fix replaces them.
     */
    double lat = 39.909;
    double lng = 116.39742;
    /**
     * Counts suspicious segments in Distance. Every accepted segment resets it through
     * lichengjisuan, and LocationUpdate and onDestroy also set it to 0.
     */
    int accelerationid = 0;
    /**
     * Reference point that Distance measures the next segment from; every processed fix moves it
     * forward.
     */
    double currentlat = 39.909;
    double currentlon = 116.39742;
    /**
     * Average speed in m/s of the previous segment, used by Distance to derive acceleration.
     */
    double prevSpeed = 0.0;
    /**
     * Filled only by processLocationData; LocationUpdate and onDestroy clear it.
     */
    private List<LocationData> dataList = new ArrayList<>();
    /**
     * timer runs the 30-minute off-work shutdown; timer1 runs the final stop of the app's own
     * services 6 seconds after that.
     */
    private Timer timer;
    private Timer timer1;
    private MediaPlayer mMediaPlayer;
    private LocationManager locationManager;
    private static final String CHANNEL_ID = "location_channel";
    private static final String CHANNEL_NAME = "GPS_Service";
    private int currentUpdateInterval = 6000;//6秒
    private final IBinder binder = new LocalBinder();
    /**
     * Makes the first fix trigger one reverse geocode and reset the Dingweima flag.
     */
    boolean isFirstLaunch = true;
    /**
     * Most recent reverse-geocoded address, sent as the "address" parameter of every upload.
     */
    String address2 = "";
    private List<Location> locationList = new ArrayList<>();
    float speed = 0;
    long time = 0;
    float bearing = 0;
    int satellites = 0;
    /**
     * While true, the next Distance call only sets the reference point and adds 0 metres;
     * LocationUpdate sets it back to true.
     */
    boolean isdis = true;
    /**
     * Latest fix converted to AMap coordinates by Dpoint, also used when measuring the distance to
     * pushed orders.
     */
    double amaplat = 39.909;
    double amaplng = 116.39742;
    /**
     * Counts Periodic6 events; every tenth one refreshes the notification text and, during an
     * order, the address.
     */
    int Periodic6id = 0;
    String houtai = "0";
    /**
     * Gates updateLocation. The online and HOME_PAGE_REFRESH events set it; a server reply of type
     * 3 and the off-work timer clear it.
     */
    private boolean isupdate = false;
    /**
     * Both are loaded from home data; orderStatus is also replaced by ORDER_STATUS events, and the
     * value 6 enables mileage counting.
     */
    int Dstatus = 0;
    int orderStatus = 0;
    /**
     * Keeps driverOffWork from rescheduling, which would restart the 30-minute countdown.
     */
    private boolean isScheduled = false;

    /**
     * Returns the LocalBinder, so bound clients in the same process can call getService and reach
     * this instance directly.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onProviderEnabled(@NonNull String s) {

    }

    /**
     * Only forwards the event so other components can react; the listener stays registered and
     * resumes when GPS comes back.
     */
    @Override
    public void onProviderDisabled(@NonNull String provider) {
        EventBus.getDefault().post(new MessageEvent<>(AppConfig.onProviderDisabled));
    }

    /**
     * Each GPS fix updates the shared fields that Dpoint later uploads, and adds mileage only
     * while an order is in status 6.
     */
    @Override
    public void onLocationChanged(Location location) {
        // 接收单点位置更新
        if (location != null) {
            // These run before lat/lng are overwritten, so AccountManger receives the previous
            // fix, or the last-known or default coordinates on the first call.
            AccountManger.getInstance().setWeizhilon(lng);
            AccountManger.getInstance().setWeizhilat(lat);

            if (location.getExtras() != null) {
                // Reads the "satellites" extra and falls back to 0 when the key is absent.
                satellites = location.getExtras().getInt("satellites", 0);

            }
            if (isFirstLaunch) {
                isFirstLaunch = false;
                // Runs before lat/lng take this fix's values, so the first address comes from the
                // last-known or default coordinates. onCreate set Dingweima to 1, and this sets it
                // to 0 once a fix has arrived.
                address2 = locality(lat, lng);
                AccountManger.getInstance().setDingweima(0);
            }
            lat = location.getLatitude();
            lng = location.getLongitude();
            speed = location.getSpeed();
            time = location.getTime();
            bearing = location.getBearing();
            // Outside status 6, fixes only refresh the fields; no distance is added.
            if (orderStatus == 6) {
                Distance();
            }
            Log.e("luo", "location887," + "lat, " + lat + "," + "time," + time);

        }
    }

    /* 根据精度选择最准确的定位   */
    private Location pickMostAccurateLocation(List<Location> locations) {
        if (locations.isEmpty()) {
            return null;
        }
        // 初始设定第一个位置为最准确
        Location bestLocation = locations.get(0);

        for (Location location : locations) {
            // Location.getAccuracy returns 0.0 when there is no accuracy, so a current best
            // without accuracy is never beaten by this comparison.
            if (location.hasAccuracy() && location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            } else if (!location.hasAccuracy() && !bestLocation.hasAccuracy()) {
                // 都没有精度时，选择卫星数更多的位置
                if (location.getExtras() != null &&
                        location.getExtras().containsKey("satellites") &&
                        bestLocation.getExtras() != null &&
                        bestLocation.getExtras().containsKey("satellites")) {
                    if (location.getExtras().getInt("satellites") > bestLocation.getExtras().getInt("satellites")) {
                        bestLocation = location;
                    }
                }
            }
        }
        return bestLocation;
    }

    /**
     * 处理GPS位置数据
     */
    public void processLocationData(Location location) {
        lat = location.getLatitude();
        lng = location.getLongitude();

        // 保存当前数据
        dataList.add(new LocationData(lat, lng, speed, time, bearing));

        // 检查是否有足够数据进行计算
        if (dataList.size() >= 5) {
            // 获取当前和往前第5条数据
            LocationData current = dataList.get(dataList.size() - 1);
            // Needs at least five entries; with exactly five, this compares index 4 with index 0,
            // that is, fixes four apart.
            LocationData previous = dataList.get(dataList.size() - 5);

            // 计算距离差（单位：米）
            calculateDistance(previous.latitude, previous.longitude,
                    current.latitude, current.longitude);
        }
    }

    /**
     * Turns consecutive fixes into a segment length and filters out jumps before adding them to
     * the mileage. Example: the previous segment averaged 5 m/s and the new one covers 150 m in 6
     * s, giving 25 m/s and an acceleration of (25-5)/6 ≈ 3.33 m/s², so the segment is treated as
     * suspicious.
     */
    public void Distance() {
        if (isdis) {
            // The first call after a reset only stores the current fix as the reference, so a
            // stale reference point never produces a long jump.
            isdis = false;
            currentlat = lat;
            currentlon = lng;
            prevSpeed = 0;
            lastTime = time;
            lichengjisuan(0);
            return;
        }

        // 1. 计算两点之间的距离 (米)
        double distance = calculateDistance(currentlat, currentlon, lat, lng);

        // 2. 计算时间差 (秒)
        double timeDiff = (time - lastTime) / 1000.0;

        // 3. 计算平均速度 (米/秒)
        double avgSpeed = distance / timeDiff;

        // 4. 计算加速度 (速度变化率)
        double speedChange = avgSpeed - prevSpeed;
        // Example: 90 m in 6 s is 15 m/s; after 10 m/s that is (15-10)/6 ≈ 0.83 m/s², which is
        // accepted.
        double acceleration = speedChange / timeDiff;

        // 更新前一个位置和速度
        currentlat = lat;
        // The reference moves on every fix, even a rejected one, so a rejected segment's metres
        // are dropped and the next segment starts from the new point.
        currentlon = lng;
        prevSpeed = avgSpeed;
        lastTime = time;

//加速度过大（超过3 m/s²）视为异常
            if (acceleration > 3) {
                // A suspicious segment is added only when the counter passes 5, that is, on the
                // sixth suspicious segment in a row; any accepted segment in between resets the
                // count.
                accelerationid++;
                if(accelerationid>5) {
                    accelerationid = 0;
                    currentlat = lat;
                    currentlon = lng;
                    prevSpeed = avgSpeed;
                    lastTime = time;
                    lichengjisuan(distance);
                }
            } else if (avgSpeed > 19.4) {
                // Above 19.4 m/s (about 70 km/h) with plausible acceleration, the segment is
                // accepted at once if the GPS-reported speed exceeds 13 m/s, and otherwise only
                // once the counter passes 5.
                accelerationid++;
                if(speed > 13){
                    lichengjisuan(distance);
                } else if(accelerationid > 5){
                    accelerationid = 0;
                    currentlat = lat;
                    currentlon = lng;
                    prevSpeed = avgSpeed;
                    lastTime = time;
                    lichengjisuan(distance);
                }
            } else {
                lichengjisuan(distance);
            }

    }

    /**
     * Sends the metres to one of three totals. With newmod 3, weilan 2 adds to outlong and any
     * other weilan adds to inlong; every other newmod adds to zong. outlong and inlong are kept as
     * strings and parsed on each call, so a non-numeric value throws NumberFormatException back
     * through Distance into onLocationChanged.
     */
    private void lichengjisuan(double distance) {
        accelerationid = 0;
        if (AccountManger.getInstance().getNewmod() == 3) {
            if (AccountManger.getInstance().getweilan() == 2) {
                double outlong = Double.parseDouble(AccountManger.getInstance().getoutlong()) + distance;
                AccountManger.getInstance().setoutlong("" + outlong);
            } else {
                double inlong = Double.parseDouble(AccountManger.getInstance().getinlong()) + distance;
                AccountManger.getInstance().setinlong("" + inlong);
            }

        } else {
            double distancezong = AccountManger.getInstance().getzong() + distance;
            AccountManger.getInstance().setzong(distancezong);
        }


    }

    /**
     * Haversine great-circle distance on a sphere of radius 6371 km, returned in metres. Example:
     * 0.001° of latitude is 6371000 × 0.001 × π/180 ≈ 111 m.
     */
    private double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        // 地球半径（公里）
        final double EARTH_RADIUS = 6371;

        // 角度转弧度
        double lat1Rad = Math.toRadians(lat1);
        double lon1Rad = Math.toRadians(lon1);
        double lat2Rad = Math.toRadians(lat2);
        double lon2Rad = Math.toRadians(lon2);

        // 地理坐标差
        double deltaLat = lat2Rad - lat1Rad;
        double deltaLon = lon2Rad - lon1Rad;

        // Haversin公式
        double a = Math.pow(Math.sin(deltaLat / 2), 2) +
                Math.cos(lat1Rad) * Math.cos(lat2Rad) *
                        Math.pow(Math.sin(deltaLon / 2), 2);

        // The atan2 form keeps the result accurate for very short distances, where an arcsine of a
        // tiny value loses precision.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        // 返回米
        return EARTH_RADIUS * c * 1000;
    }

    /**
     * 位置上报
     */
    public void Dpoint(double distance, double acceleration) {
        // 将WGS84坐标转换为高德地图坐标 (GCJ02)
        String s = String.valueOf(Thread.currentThread());
        try {
            CoordinateConverter converter = new CoordinateConverter(AppApplication.get());
            // 设置要转换的坐标系类型
            converter.from(CoordinateConverter.CoordType.GPS);

            // 设置要转换的坐标点
            converter.coord(new DPoint(lat, lng));
            DPoint desLatLng = converter.convert();
            amaplat = desLatLng.getLatitude();
            amaplng = desLatLng.getLongitude();
            AccountManger.getInstance().setamaplon(amaplng);
            AccountManger.getInstance().setamaplat(amaplat);
            updateLocation(amaplat, amaplng, satellites, time, distance, s, acceleration);
            EventBus.getDefault().post(new MessageEvent<>(AppConfig.EVENTBUS_GPS_ORIENTATION, "" + amaplat, "" + amaplng, "" + lat, "" + lng, "" + time, "" + speed, "" + bearing, "" + satellites, "0"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据传输
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoHome(MessageEvent event) {
        if (event.getCode() == AppConfig.Periodic6) {
            Periodic6id++;
            // Every tick uploads the current fields; the shown call passes 0 for both distance and
            // acceleration.
            Dpoint(0, 0);
            // Example: the counter reaches 10 on the tenth tick and is reset to 0, so the
            // notification and address refresh once per ten ticks.
            if (Periodic6id >= 10) {
                Periodic6id = 0;
                updateNotificationMessage("已连接" + satellites + "颗卫星");
                if (orderStatus == 6) {
                    address2 = locality(lat, lng);
                }
            }


        } else if (event.getCode() == AppConfig.online) {
            // Going on work enables uploads and cancels a pending off-work shutdown.
            driverOnWork();
            // 上班
        } else if (event.getCode() == AppConfig.ORDER_STATUS) {
            orderStatus = event.getOrderstatus();

        } else if (event.getCode() == AppConfig.HOME_PAGE_REFRESH) {
            // A home-page refresh re-enables uploads after a type 3 reply or the off-work timer
            // disabled them.
            isupdate = true;
        }
    }


    /**
     * 位置上报
     *
     * @param latitude
     * @param longitude
     * @param satellites
     * @param time
     */
    public void updateLocation(double latitude, double longitude, float satellites, long time, double distance, String thread, double acceleration) {
        // Returns without a request while uploads are disabled. The GPS speed is taken from the
        // field, not from a parameter.
        if (!isupdate) {
            return;
        }
        String weilan = String.valueOf(AccountManger.getInstance().getweilan());
        ProRequest.RequestBuilder request = ProRequest.get(AppApplication.context)
                .setUrl(UrlContent.URL_UPDATE_LOCATION1);
        request.addParam("acceleration", "" + acceleration);
        request.addParam("distance", "" + distance);
        request.addParam("houtai", "" + houtai);
        request.addParam("weilan", "" + weilan);
        request.addParam("lon", "" + longitude);
        request.addParam("lat", "" + latitude);
        request.addParam("address", address2);
        request.addParam("satellites", "" + satellites);
        request.addParam("speed", "" + this.speed);
        request.addParam("time", "" + time);
        request.addParam("thread", "" + thread);
        request.build().postAsync(new ICallback<MyBaseResponse<pushBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<pushBean> networkResponse) {
                // Types 1 and 2 carry an order to push to the UI; type 3 stops all further uploads
                // until isupdate is set again.
                int type = networkResponse.getData().gettype();
                if (type == 1 || type == 2) {
                    Pushage(networkResponse.getData());
                } else if (type == 3) {
                    isupdate = false;
                }
                Log.d("luo", "location位置发送回调," + "type," + type + ",isupdata," + isupdate + ",orderstatus," + orderStatus);

            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                Log.d("luo", "locationupdateLocation," + errorMessage);
            }
        });
    }

    /**
     * 推单
     */
    public void Pushage(pushBean msg) {
        if (msg != null) {
            Log.d("luo", "location收到推送订单," + msg.getid());
            double latitude = Double.parseDouble(msg.getLat());
            double longitude = Double.parseDouble(msg.getLon());
            double lat = AccountManger.getInstance().getamaplat();
            double lng = AccountManger.getInstance().getamaplon();
            double distances = calculateDistance(lat, lng, latitude, longitude);
            String numStr = String.format("%.2f", distances / 1000);
            double number = Double.parseDouble(numStr);
            NearbyPushBean nearbyPushBean = new NearbyPushBean();
            nearbyPushBean.setId(msg.getid() + "");
            nearbyPushBean.setType(msg.gettype() + "");
            nearbyPushBean.setSecond(60);
            nearbyPushBean.setlat(lat);
            nearbyPushBean.setlon(lng);
            nearbyPushBean.setPhone(msg.getphone() + "");
            // 订单要求距离
            nearbyPushBean.setDistanc(String.valueOf(number));
            nearbyPushBean.setEnd_point(msg.getEnd_point() + "");
            nearbyPushBean.setStart_point(msg.getaddress() + "");
            nearbyPushBean.setStart_point1(msg.getaddress1() + "");
            updateNotificationMessage("新订单提醒！");
            EventBus.getDefault().post(new MessageEvent<>(AppConfig.HOME_PUSH_ORDER, nearbyPushBean));
        }
    }

    /**
     * Posts the given status to the end-login URL. A successful reply is ignored, and a failure is
     * only logged.
     */
    public void endlogin(int status) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(AppApplication.context)
                .setUrl(UrlContent.URL_ENDLOGIN);
        requestBuilder.addParam("status", "" + status);
        requestBuilder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> networkResponse) {

            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                Log.i("luo", "endlogin" + errorMessage);
            }
        });
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    /**
     * 反向地理编码
     */
    public static Address getAddress(Context context, double lat, double lng) {
        if (lat == 0 || lng == 0) {
            return null;
        }

        //注意如果人家app是英文语言且人在国外,Locale.getDefault() 是英文那时候解析出来的附近的地址名称就是英文的

        Address addressXiaoQuName = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        try {
            // 1代表只输出一个地址对象
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0) {
                //地址可能有多个,取第一个
                addressXiaoQuName = addresses.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addressXiaoQuName;
    }

    /**
     * 定位
     */
    public static String locality(double lat, double lng) {
        Address closeAddressName = getAddress(AppApplication.context, lat, lng);
        String Geo = "";
        if (closeAddressName != null) {
            String adminArea = closeAddressName.getAdminArea();
            AccountManger.getInstance().setProvince2(adminArea);
            String locality = closeAddressName.getLocality();
            AccountManger.getInstance().setCity2(locality);
            String subLocality = closeAddressName.getSubLocality();
            AccountManger.getInstance().setArea2(subLocality);
            Geo = closeAddressName.getFeatureName();
            if (Geo == null || Geo.isEmpty()) {
                Geo = closeAddressName.getAddressLine(2);
            }
            // 如果自定义称呼为空，则获取地址第一行，即最详细的地址
            if (Geo == null || Geo.isEmpty()) {
                Geo = closeAddressName.getAddressLine(0);
            }
            AccountManger.getInstance().setWeizhiaddress(Geo);
        }
        return Geo;
    }

    @Override
    public void onErro(String errMsg) {

    }

    /**
     * 请求GPS位置更新
     */
    public void LocationUpdate() {
        try {
            // 检查权限
            if (AppApplication.context.checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    AppApplication.context.checkSelfPermission(ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            isdis = true;
            dataList.clear();
            accelerationid = 0;
            locationManager.removeUpdates(this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 6000, 0, this);

        } catch (SecurityException e) {
            Log.e("LocationService", "Location permission denied", e);
        }
    }

    /**
     * Loads home data and then applies it through getindex; a failed request is ignored.
     */
    public void index() {
        ProRequest.get(AppApplication.context)
                .setUrl(UrlContent.URL_HOME_DATA1)
                .build()
                .postAsync(new ICallback<MyBaseResponse<HomeDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<HomeDataBean> networkResponse) {
                        getindex(networkResponse.getData());
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * Order_id is parsed as the order status, so a non-numeric value throws inside the network
     * callback.
     */
    public void getindex(HomeDataBean homeDataBean) {
        if (homeDataBean != null) {
            Dstatus = homeDataBean.getDstatus();
            AccountManger.getInstance().setDstatus2(Dstatus);
            orderStatus = Integer.parseInt(homeDataBean.getOrder_id());
            AccountManger.getInstance().orderStatus(orderStatus);

        }
    }

    /**
     * Chains the two requests, so index runs only after the user info has been stored.
     */
    public void userInformation() {
        ProRequest.get(AppApplication.context)
                .setUrl(UrlContent.URL_USER_INFORMATION)
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserInformationBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInformationBean> networkResponse) {
                        AccountManger.getInstance().setUserInfoData(networkResponse.getData());
                        index();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * init runs first so the service enters the foreground right after it is created. Registering
     * on EventBus before requesting updates lets Periodic6, online and order-status events reach
     * GoHome.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化通知和前台服务
        init();
        UserInformationBean userInfoData = AccountManger.getInstance().getUserInfoData();
        if (userInfoData == null || userInfoData.getPhone() == null) {
            userInformation();
        } else {
            index();
        }

        EventBus.getDefault().register(this);

        AccountManger.getInstance().setDingweima(1);
        LocationUpdate();
        // Runs after updates are requested and only seeds lat/lng with a cached GPS fix, so
        // uploads before the first live fix carry a recent position.
        LastKnownLocation();
    }

    public void LastKnownLocation() {
        // This also sets locationManager, so onDestroy has a manager to remove updates from even
        // when LocationUpdate returned early.
        locationManager = (LocationManager) AppApplication.context.getSystemService(Context.LOCATION_SERVICE);
        if (AppApplication.context.checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                AppApplication.context.checkSelfPermission(ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            @SuppressLint("MissingPermission") Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation != null) {
                lat = gpsLocation.getLatitude();
                lng = gpsLocation.getLongitude();
            }
        }

    }

    /**
     * Keeps the base class behaviour; the work starts in onCreate.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Unregisters from EventBus first so no further events reach a destroyed service. Failures
     * while stopping updates are caught and logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.i("luo", "location关闭, ");
        try {

            stopForeground(true);
            // 停止位置更新
            locationManager.removeUpdates(this);
            // 清空数据列表
            locationList.clear();
            dataList.clear();
            accelerationid = 0;
        } catch (Exception e) {
            // 捕获其他可能的异常
            Log.e("Luo", "Error removing location updates", e);
        }
    }

    /**
     * 更新通知消息内容
     *
     * @param newMessage 新的通知消息内容
     */
    private void updateNotificationMessage(String newMessage) {
        // 获取通知管理器实例
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);

            // 检查通知渠道是否已存在，如果不存在则创建
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_LOW
                );
                // 设置通知渠道锁屏可见性
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                manager.createNotificationChannel(channel);
            }

            // 创建 PendingIntent 对象，用于点击通知时启动目标活动
            int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    new Intent(this, Tongzhi.class),
                    pendingFlags
            );

            // 使用 NotificationCompat.Builder 构建通知
            androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("心安代驾")
                    .setContentText(newMessage)
                    .setSmallIcon(R.mipmap.icon_logo)
                    .setContentIntent(pendingIntent)
                    .setSound(null)
                    // 设置通知在锁屏界面的可见性
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOngoing(true);

            // 更新通知
            Notification notification = builder.build();
            startForeground(13692, notification);
        }
    }

    /**
     * 初始化通知和前台服务
     */
    private void init() {
        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            // 构建通知渠道
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // 在Android管理器中创建该通知渠道
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        // 设置通知的点击行为：这里启动一个 Activity
        int pendingFlags = 0;
        pendingFlags |= PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, Tongzhi.class),
                pendingFlags);

        // 创建通知并设置属性，包括标题、文本、图标和和点击行为
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("心安代驾")
                .setContentText("GPS_Service")
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentIntent(pendingIntent)
                .setSound(null)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true); // 使通知不可清除
        // 获取通知对象
        Notification notification = builder.build();
        // 将本地服务置于前台状态
        startForeground(13692, notification);
    }

    /**
     * Starts the 30-minute countdown once; later calls while it is pending change nothing.
     */
    public void driverOffWork() {
        if (!isScheduled) {
            scheduleSTARTTask();
            isScheduled = true;
        }
        // 下班时执行的逻辑
    }

    //上班
    public void driverOnWork() {
        Log.i("luo", "上班取消location定时任务, ");
        isupdate = true;

        if (isScheduled) {
            cancelSTARTTask();
            isScheduled = false;
        }
        // 上班时执行的逻辑
    }

    // 取消定时任务
    private void cancelSTARTTask() {
        if (timer != null) {
            timer.cancel();
            timer = new Timer();

        }
    }

    /**
     * Any earlier countdown is cancelled first so only one is pending. After 1,800,000 ms (30
     * minutes) the task runs on the Timer's background thread: it posts status 8, stops the
     * keep-alive package's services, schedules the final stop, disables uploads and finishes all
     * activities.
     */
    public void scheduleSTARTTask() {
        Log.i("luo", "安排执行location定时任务, ");

        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.i("luo", "执行location定时任务, ");
                endlogin(8);
                closeServicesByPackageName("com.fanjun.keeplive");
                scheduleSTARTTaskone();
                isupdate = false;
                AppManager.getAppManager().finishAllActivity();

            }
        }, 1800000); // 延迟30分钟
    }

    /**
     * Six seconds later it stops every running service in the app's own package, which includes
     * this service.
     */
    public void scheduleSTARTTaskone() {
        if (timer1 != null) {
            timer1.cancel();
        }

        timer1 = new Timer();
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {
                closeServicesByPackageName("com.dorsarel.xadrive");

            }
        }, 6000); // 延迟6秒
    }

    /**
     * Goes through all running services returned by ActivityManager and stops each one whose
     * package matches. Each stop is attempted separately, so one failure is logged and the loop
     * goes on.
     */
    public void closeServicesByPackageName(String packageName) {
        // 获取ActivityManager服务
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // 检查ActivityManager是否成功获取
        if (activityManager == null) {
            Log.e("luoServiceCloser", "无法获取ActivityManager实例");
            return;
        }

        // 获取当前运行的服务列表
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            Log.e("luoServiceCloser", "无法获取运行服务列表");
            return;
        }

        // 遍历服务列表
        for (ActivityManager.RunningServiceInfo serviceInfo : services) {
            // 检查服务的包名是否与提供的包名匹配
            if (serviceInfo.service.getPackageName().equals(packageName)) {
                try {
                    // 停止匹配的服务
                    stopService(Intent.makeMainActivity(serviceInfo.service));
                    Log.i("luoServiceCloser", "已停止服务: " + serviceInfo.service.getClassName());
                } catch (Exception e) {
                    // 捕获和记录任何在停止服务时可能出现的异常
                    Log.e("luoServiceCloser", "停止服务 " + serviceInfo.service.getClassName() + " 时出现异常: " + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Stops this service only when ActivityManager lists it as running.
     */
    private void stopLocationService() {
        Intent intent = new Intent(this, LocationActivity.class);

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service :
                    manager.getRunningServices(Integer.MAX_VALUE)) {
                if (service.service.getClassName().equals(LocationActivity.class.getName())) {
                    stopService(intent);
                    break;
                }
            }
        }
    }

    /**
     * Holds one fix for processLocationData. Field initializers run before the constructor body,
     * so the 0 default for accuracy is replaced by the constructor argument.
     */
    class LocationData {
        double latitude;
        double longitude;
        float speed;
        long time;

        public LocationData(double latitude, double longitude, float speed, long time, float accuracy) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.speed = speed;
            this.time = time;
            this.accuracy = accuracy;
        }

        float accuracy = 0;
    }

    //循环播放静音音频
    public void playMuteMusic() {
        Log.d("luoaa", "启动音乐播放");
        mMediaPlayer = new MediaPlayer();
        setMusicSource();
        //设置流音乐播放
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.start();
        //设置播放完成回调
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //重新加载音频文件，循环播放
                mMediaPlayer.reset();
                setMusicSource();
                mMediaPlayer.start();
            }
        });
        //设置锁屏后也能播放
        mMediaPlayer.setWakeMode(AppApplication.context.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
    }

    /**
     * prepare is synchronous, so the player is ready to start when this returns. The descriptor
     * can be closed right after setDataSource has used it. An IOException is only printed.
     */
    private void setMusicSource() {
        try {
            AssetManager am = AppApplication.context.getAssets();
            AssetFileDescriptor afd = am.openFd("mute.mp3");//播放本地资源
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mMediaPlayer.prepare();//同步准备
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Does nothing when there is no player or it is not playing; otherwise it stops the player,
     * releases it and drops the reference.
     */
    public void stopPlaying() {
        Log.d("luoaa", "停止播放");
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    /**
     * Gives bound clients in the same process direct access to this service instance.
     */
    public class LocalBinder extends Binder {
        public LocationActivity getService() {
            return LocationActivity.this;
        }
    }
}
