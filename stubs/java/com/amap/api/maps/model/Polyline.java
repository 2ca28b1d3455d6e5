// Stand-in for AMap 3D map SDK 8.0.0: a line through points, kept on the map until removed.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> onMap;

    /** Made by AMap.addPolyline; onMap is the map's polyline list. */
    public Polyline(PolylineOptions options, List<Polyline> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public void remove() {
        onMap.remove(this);
    }
}
