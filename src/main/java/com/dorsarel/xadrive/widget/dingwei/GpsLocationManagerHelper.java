/*
 * Singleton that starts GPS location updates and forwards each fix to the one registered
 * GpsLocationListener. Registering replaces any earlier listener, and unregistering sets the field
 * to null. After that, fixes still arrive but are dropped, because nothing here removes the
 * LocationManager registrations made by init. init also registers status and NMEA callbacks whose
 * bodies do no more than the defaults. Each extra call to init adds another set of registrations,
 * so every fix would be forwarded once per call.
 */
package com.dorsarel.xadrive.widget.dingwei;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class GpsLocationManagerHelper {
    private final static GpsLocationManagerHelper INSTANCE = new GpsLocationManagerHelper();

    /**
     * Written by register and unregister and read on the location callback thread; only one
     * listener is held at a time.
     */
    private GpsLocationListener mGpsLocationListener;

    private GpsLocationManagerHelper() {}

    public static GpsLocationManagerHelper getInstance() {
        return INSTANCE;
    }

    public void registerGpsLocationListener(GpsLocationListener gpsLocationListener) {
        mGpsLocationListener = gpsLocationListener;
    }

    public void unregisterGpsLocationListener() {
        mGpsLocationListener = null;
    }

    /**
     * The lint check is only silenced: the app must already hold location permission, or
     * requestLocationUpdates throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    public void init(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GnssStatus callbacks are used from API 31 (S), and the older GpsStatus listener is used
        // below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            locationManager.registerGnssStatusCallback(new GnssStatus.Callback() {
                @Override
                public void onStarted() {
                    super.onStarted();
                }

                @Override
                public void onStopped() {
                    super.onStopped();
                }

                @Override
                public void onFirstFix(int ttffMillis) {
                    super.onFirstFix(ttffMillis);
                }

                @Override
                public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
                    super.onSatelliteStatusChanged(status);
                }

            });
        } else {
            locationManager.addGpsStatusListener(new GpsStatus.Listener() {
                @Override
                public void onGpsStatusChanged(int event) {

                }
            });
        }
        // Requests GPS fixes at least 10000 ms and 20 m apart. Without an explicit Looper, the
        // calling thread must have one, and it receives these callbacks.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 20, new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                // The null check covers fixes that arrive after unregisterGpsLocationListener.
                if (mGpsLocationListener != null) {
                    mGpsLocationListener.onGpsLocationChanged(location);
                }
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {

            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }
        });
        // The cast picks the OnNmeaMessageListener overload, which exists from API 24 (N); older
        // versions take the GpsStatus.NmeaListener form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.addNmeaListener((OnNmeaMessageListener) (message, timestamp) -> {

            });
        } else {
            locationManager.addNmeaListener(new GpsStatus.NmeaListener() {
                @Override
                public void onNmeaReceived(long timestamp, String nmea) {

                }
            });
        }
    }
}
