// Stand-in for AMap 3D map SDK 8.0.0: a marker icon; the map draws nothing, so it keeps the drawable resource id.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
