// Stand-in for AMap 3D map SDK 8.0.0: a marker kept on the map until removed.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> onMap;
    private LatLng position;

    /** Made by AMap.addMarker; onMap is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.options = options;
        this.onMap = onMap;
        this.position = options.position;
    }

    public void remove() {
        onMap.remove(this);
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return options.title;
    }
}
