// Stand-in for AMap 3D map SDK 8.0.0 (native renderer, can't run under Robolectric): a plain View that draws nothing; its AMap keeps what is put on it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends View {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_camera_lat")) {
            getMap().camera = CameraPosition.fromLatLngZoom(new LatLng(savedInstanceState.getDouble("amap_camera_lat"),
                    savedInstanceState.getDouble("amap_camera_lng")), savedInstanceState.getFloat("amap_camera_zoom"));
        }
    }

    public void onResume() {
        // nothing is drawn, so there is no rendering to resume
    }

    public void onPause() {
        // nothing is drawn, so there is no rendering to pause
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = getMap().getCameraPosition();
        outState.putDouble("amap_camera_lat", camera.target.latitude);
        outState.putDouble("amap_camera_lng", camera.target.longitude);
        outState.putFloat("amap_camera_zoom", camera.zoom);
    }

    public void onDestroy() {
        if (map != null) {
            map.getMapScreenMarkers().clear();
        }
    }
}
