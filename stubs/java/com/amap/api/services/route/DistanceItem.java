// Stand-in for AMap search SDK 9.7.1: one origin's route distance (metres) and duration (seconds).
package com.amap.api.services.route;

public class DistanceItem {
    private float distance;
    private float duration;

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
