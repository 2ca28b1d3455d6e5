// Stand-in for AMap location SDK 6.5.1: how the client locates (providers, once or continuous, cached fix or a fresh one).
package com.amap.api.location;

public class AMapLocationClientOption {
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation = false;
    boolean locationCacheEnable = true;
    boolean onceLocationLatest = false;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        locationCacheEnable = enable;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
        return this;
    }

    /** Battery_Saving: network provider; Device_Sensors: GPS; Hight_Accuracy: both. */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
