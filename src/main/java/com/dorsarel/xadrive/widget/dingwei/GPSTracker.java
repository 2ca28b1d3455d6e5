/*
 * Polls the last GPS fix on a Timer, at a cadence chosen by the status and Dstatus fields, and
 * keeps the straight-line distance between consecutive samples. getInstance holds one shared
 * tracker. startLocationUpdates schedules the task, which calls weizhi; weizhi stores the raw fix
 * in lat/lng and, when status is 5 or 6, calls startgpsdistance, which writes the leg from the
 * previous sample into distance. The timer runs until stopLocationUpdates cancels it or another
 * startLocationUpdates call replaces it. Other helpers compute distances by haversine, by chord
 * length on a unit sphere, over a polyline, or through Location.distanceBetween.
 */
package com.dorsarel.xadrive.widget.dingwei;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.example.framwork.utils.ToolBean;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class GPSTracker implements LocationListener {
    /**
     * Shared instance created on the first getInstance call.
     */
    private static GPSTracker instance;
    /**
     * Static, so every constructor call overwrites it for all instances.
     */
    private static LocationManager locationManager;
    private Context context;
    /**
     * Static, so the street from the latest reverse geocode is shared by all instances.
     */
    static String street = "";
    private Geocoder geocoder;
    private AccountManger accountManager;

    private Runnable runnable;
    private Handler handler = new Handler();
    /**
     * Stays set when the timer is replaced, so a restart within 5 s of the last run skips that
     * first run.
     */
    private long lastExecutionTime = 0;
    private Timer timer;

    /**
     * These two values pick which counting branch the timer tick runs; with zero, neither branch
     * runs.
     */
    double Dstatus = 0.0;
    double status = 0.0;

    /**
     * Starting at 8 instead of 1 makes the first weizhi call come sooner. One counter is shared by
     * both counting branches, so if both match on one tick, it advances or resets twice.
     */
    int sum=8;
    /**
     * Length in metres of the latest leg only, replaced on each measurement rather than added up.
     */
    double distance=0.0;

    double distance2=0.0;

    /**
     * Raw GPS latitude and longitude, not the converted ones; 0.0 is treated as "no fix yet".
     */
    double lat = 0.0;

    double lng = 0.0;
    /**
     * Previous sample for startgpsdistance; 0 means no previous sample.
     */
    double distancelat2 = 0.0;
    double distancelon2 = 0.0;

    double distancelat6 = 0.0;
    double distancelon6 = 0.0;

    /**
     * Previous sample for startgpsdistance2, compared against distancelat6/distancelon6.
     */
    double distancelat8 = 0.0;
    double distancelon8 = 0.0;

    private BookingOrderDetailsActivity mView;

    private DistanceSearch distanceSearch;


    /**
     * new Handler() in the field initializer binds to this thread's Looper and throws if the
     * thread has none.
     */
    public GPSTracker(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The first caller's context is kept, and contexts passed on later calls are ignored.
     */
    public static GPSTracker getInstance(Context context) {
        if (instance == null) {
            instance = new GPSTracker(context);
        }
        return instance;
    }

    /**
     * Creates the route distance search only once, and only when the field is still null.
     */
    private void initGPSFence() {
        // 传入并设置工具类监听

        if (distanceSearch == null) {
            try {
                distanceSearch = new DistanceSearch(context);
                distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
                    @Override
                    public void onDistanceSearched(DistanceResult distanceResult, int i) {
                        if (i == 1000) {
                            // The cast applies to the distance before the division, so this is
                            // integer kilometres: 2500 m becomes 2.
                            int dis = (int) distanceResult.getDistanceResults().get(0).getDistance() / 1000;// 距离
                            long time = (long) distanceResult.getDistanceResults().get(0).getDuration();
                            // Splits the duration in seconds: 90061 s gives 1 day, 1 h, 1 min and
                            // 1 s.
                            long day = time / 86400;
                            long h = (time % 86400) / 3600;
                            long m = (time % 3600) / 60;
                            long s = time % 60;
                            if (day > 0) {
                            } else if (h >= 0) {
                            } else {
                            }
                        }

                    }
                });
            } catch (AMapException e) {
                // Turns the checked search exception into an unchecked one, so the caller gets no
                // search object.
                throw new RuntimeException(e);
            }
        }

    }

    public void startLocationUpdates() {
        // Each call replaces the previous Timer thread, first run after 100 ms, then every 6 s.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                // Ticks are 6 s apart, so this 5 s gate normally passes and only stops a run that
                // follows the last one too closely.
                if (currentTime - lastExecutionTime >= 5000) {
                    // For Dstatus 2, 3 or 6, the first call comes on the third tick (8→9→10), then
                    // one call every tenth tick, about every 60 s.
                    if (Dstatus == 2.0 || Dstatus == 3.0 || Dstatus == 6.0) {
                        if(sum>=10){
                            weizhi();
                            sum=1;
                        }else {
                            sum++;
                        }
                    }
                    // For status 5 or 7 with sum at 8, the first tick calls at once, then one call
                    // every fifth tick, about every 30 s.
                    if (status==5.0 || status==7.0){
                        if(sum>=5){
                            weizhi();
                            sum=1;
                        }else {
                            sum++;
                        }
                    }

                    // Status 4 or 6 calls weizhi on every tick, with no counting.
                    if (status==4.0  || status==6.0){
                        weizhi();
                    }
                    // 更新上一次执行时间
                    lastExecutionTime = currentTime;
                }
            }
        }, 100, 6 * 1000);

    }
    /**
     * Does nothing when there is no cached GPS fix, so lat/lng keep their previous values.
     */
    public void weizhi(){
        // Reads the cached fix from the GPS provider only, without asking for a new one.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            CoordinateConverter converter = null;
            try {
                converter = new CoordinateConverter(AppApplication.get());
                // Converts the fix from GPS coordinates into the map SDK's system; lat/lng still
                // hold the raw values.
                converter.from(CoordinateConverter.CoordType.GPS);
// sourceLatLng待转换坐标点 DPoint类型
                converter.coord(new DPoint(lat,lng));
// 执行转换操作
                DPoint desLatLng = converter.convert();

                // 方向角与速度（米/秒）
                float bearing = location.getBearing();
                float speed = location.getSpeed();
                String timestamp = ToolBean.convert2String(location.getTime(),"");

                // Runs only when the conversion above succeeds; an exception skips the distance
                // update.
                if (status == 5 || status == 6 ) {
                    startgpsdistance();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Each call measures one leg: the first call with a fix only seeds the previous point, and
     * each later call sets distance from that point to the current fix, then moves the previous
     * point forward.
     */
    public void startgpsdistance() {
        if (lat!=0.0 && lng!=0.0){
            if (distancelat2!=0 && distancelon2!=0 ) {
                distance = calculateLineDistance (lat,lng, distancelat2, distancelon2); //计算距离
                distancelat2 = lat;
                distancelon2 = lng;
            }else {
                distancelat2 = lat;
                distancelon2 = lng;
            }
        }
    }

    /**
     * Haversine formula on a sphere of 6371 km, returning metres; a coordinate of exactly 0 gives
     * 0.
     */
    private double calculateLineDistance(double lat, double lng, double prevLat, double prevLon) {
        // 进行0值检查
        if (lat == 0.0 || lng == 0.0 || prevLat == 0.0 || prevLon == 0.0) {
            return 0.0;
        }

        // Example: points 0.001° of latitude apart give about 1.745e-5 rad, which is roughly 111
        // m.
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(prevLat);
        double deltaLat = Math.toRadians(prevLat - lat);
        double deltaLon = Math.toRadians(prevLon - lng);
        double a = Math.pow(Math.sin(deltaLat / 2), 2) +
                Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(deltaLon / 2), 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return 6371 * c * 1000; // Earth radius in kilometers
    }

    /**
     * Same two-step pattern as startgpsdistance, but for the 6/8 fields and using the chord
     * method.
     */
    public void startgpsdistance2() {
        //计算轨迹
        if (distancelat6!=0 && distancelon6!=0  ) {
            if(distancelat8!=0 && distancelon8!=0  ){
                distance2 = calculateLineDistance2(distancelat6, distancelon6, distancelat8, distancelon8); //计算距离
                distancelat8 = distancelat6;
                distancelon8 = distancelon6;
            }else {
                distancelat8 = distancelat6;
                distancelon8 = distancelon6;
            }
        }
    }

    // 两点经纬度转为单位球面上的直角坐标，由弦长求球面距离（米）
    public static float calculateLineDistance2(double lat, double lng, double prevLat, double prevLon) {
        // 进行0值检查
        if (lat == 0.0 || lng == 0.0 || prevLat == 0.0 || prevLon == 0.0) {
            // A zero coordinate is printed as an exception trace and yields 0, with nothing thrown
            // to the caller.
            try {
                throw new com.amap.api.maps.AMapException("非法坐标值");
            } catch (com.amap.api.maps.AMapException e) {
                e.printStackTrace();
            }
            return 0.0f;
        }

        // Multiplying by this factor converts degrees to radians.
        double lngRad = lng * 0.01745329251994329;
        double latRad = lat * 0.01745329251994329;
        double prevLonRad = prevLon * 0.01745329251994329;
        double prevLatRad = 0.01745329251994329 * prevLat;
        double halfAngle;
        try {
            double sinLng = Math.sin(lngRad);
            double sinLat = Math.sin(latRad);
            double cosLng = Math.cos(lngRad);
            double cosLat = Math.cos(latRad);
            double sinPrevLon = Math.sin(prevLonRad);
            double sinPrevLat = Math.sin(prevLatRad);
            double cosPrevLon = Math.cos(prevLonRad);
            double cosPrevLat = Math.cos(prevLatRad);
            double[] point1 = new double[3];
            double[] point2 = new double[3];
            // Each point becomes a unit vector (x, y, z) built from its longitude and latitude.
            point1[0] = cosLng * cosLat;
            point1[1] = cosLat * sinLng;
            point1[2] = sinLat;
            point2[0] = cosPrevLon * cosPrevLat;
            point2[1] = cosPrevLat * sinPrevLon;
            point2[2] = sinPrevLat;
            // Half the chord length between the vectors is the sine of half the central angle;
            // 0.001° of latitude gives a chord of about 1.745e-5.
            halfAngle = Math.asin(Math.sqrt((point1[0] - point2[0]) * (point1[0] - point2[0])
                    + (point1[1] - point2[1]) * (point1[1] - point2[1])
                    + (point1[2] - point2[2]) * (point1[2] - point2[2])) / 2.0);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0.0f;
        }
        // Scaling the half angle by this constant gives metres: about 8.73e-6 × 1.274e7, or
        // roughly 111 m, for the example above.
        return (float) (halfAngle * 1.27420015798544E07);
    }

    /**
     * Reverse-geocodes the cached GPS fix and stores only the first result's street. It returns
     * early when there is no fix, and it leaves street unchanged on an IOException or an empty
     * result.
     */
    private void getAddrByHandler() {
        geocoder = new Geocoder(context, Locale.getDefault());
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            return;
        }
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String province = address.getAdminArea();
                String city = address.getLocality();
                String region = address.getSubLocality();
                String street1 = address.getThoroughfare();
                street=street1;
            }
        } catch (IOException e) {
        }
    }

    /**
     * Of the enabled providers' cached fixes, picks the one with the smallest accuracy radius;
     * null if none has a fix.
     */
    private Location getLastKnownLocation(LocationManager locationManager) {
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }


    /**
     * Sums the legs between neighbouring points: for A, B, C it returns d(A,B) + d(B,C). Null,
     * empty or single-point lists give 0.
     */
    public static double calculateTotalDistance(List<LatLng> locationList) {
        double totalDistance = 0.0;
        if (locationList == null || locationList.size() <= 1) {
            return totalDistance;
        }
        for (int i = 0; i < locationList.size() - 1; i++) {
            totalDistance += AMapUtils.calculateLineDistance(locationList.get(i), locationList.get(i + 1));
        }
        return totalDistance;
    }


    /**
     * distanceBetween writes the metre distance into results[0], which is widened to double.
     */
    public double getDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        float[] results = new float[1];
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
        return results[0]; // 返回距离，单位是米。
    }

    /**
     * Setting timer to null lets the next startLocationUpdates create a new Timer; the last known
     * times and counters stay as they are.
     */
    public void stopLocationUpdates() {
        handler.removeCallbacks(runnable);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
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


}
