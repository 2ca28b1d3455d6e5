// Stand-in for AMap location SDK 6.5.1 (online service): reports Android's LocationManager position in GCJ-02, city from the nearest POI of stubs/amap/pois.json.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Scanner;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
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

    /** Like the SDK, refuses to be made before the privacy terms were shown and agreed. */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("请先调用隐私合规接口 updatePrivacyShow、updatePrivacyAgree");
        }
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Handler main = new Handler(Looper.getMainLooper());
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    AMapLocation failed = new AMapLocation(new Location("lbs"));
                    failed.setErrorCode(12); // AMap's ERROR_CODE_FAILURE_LOCATION_PERMISSION
                    failed.setErrorInfo("缺少定位权限");
                    if (listener != null) {
                        listener.onLocationChanged(failed);
                    }
                }
            });
            return;
        }
        // Fixes come only from Android's LocationManager (GPS, network or both, by mode), not from
        // AMap's own positioning service.
        String[] providers = option.locationMode == AMapLocationClientOption.AMapLocationMode.Device_Sensors
                ? new String[]{LocationManager.GPS_PROVIDER}
                : option.locationMode == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                ? new String[]{LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        if (option.locationCacheEnable && !(option.onceLocation && option.onceLocationLatest)) {
            Location cached = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (cached == null || last.getTime() > cached.getTime())) {
                    cached = last;
                }
            }
            if (cached != null) {
                final Location fix = cached;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        report(fix);
                    }
                });
                if (option.onceLocation) {
                    return;
                }
            }
        }
        for (String provider : providers) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
            }
        }
    }

    /** Like the SDK's: no more updates, and the listener is let go. */
    public void onDestroy() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
        listener = null;
    }

    private void report(Location fix) {
        if (option.onceLocation) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
        }
        AMapLocation location = new AMapLocation(fix);
        try {
            DPoint gcj = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                    .coord(new DPoint(fix.getLatitude(), fix.getLongitude())).convert();
            location.setLatitude(gcj.getLatitude());
            location.setLongitude(gcj.getLongitude());
            JSONArray pois = new JSONArray(new Scanner(AMapLocationClient.class.getResourceAsStream("/com/amap/api/pois.json"), "UTF-8").useDelimiter("\\A").next());
            // City and city code come from the nearest entry of the bundled pois.json within 50
            // km, not from AMap's online address lookup; with no entry that close, both stay empty
            // strings.
            float nearest = 50000; // metres: a POI farther off tells no city
            for (int i = 0; i < pois.length(); i++) {
                JSONObject poi = pois.getJSONObject(i);
                float[] metres = new float[1];
                Location.distanceBetween(gcj.getLatitude(), gcj.getLongitude(), poi.getDouble("lat"), poi.getDouble("lng"), metres);
                if (metres[0] < nearest) {
                    nearest = metres[0];
                    location.setCity(poi.getString("cityName"));
                    location.setCityCode(poi.getString("cityCode"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
