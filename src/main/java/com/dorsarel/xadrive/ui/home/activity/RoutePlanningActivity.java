/*
 * Shows three points on an AMap map: the start, the end and the driver's position. getIntentData
 * reads them as latitude and longitude extras, and initViewsAndEvents needs them set before it
 * places the markers. A missing extra becomes 0, so a missing point is placed at 0,0. The
 * activity's own callbacks pass the lifecycle on to the MapView, as the map SDK requires.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;

/**
 * 路线规划：地图上标出起点、终点和我的位置
 */
public class RoutePlanningActivity extends BaseActivity {

    private MapView mapView;
    private LatLng start, end, mine;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_route_planning;
    }

    @Override
    protected void getIntentData(Intent intent) {
        start = new LatLng(intent.getDoubleExtra("startLat", 0), intent.getDoubleExtra("startLng", 0));
        end = new LatLng(intent.getDoubleExtra("endLat", 0), intent.getDoubleExtra("endLng", 0));
        // The driver's own position comes from the endLat1 and endLng1 extras.
        mine = new LatLng(intent.getDoubleExtra("endLat1", 0), intent.getDoubleExtra("endLng1", 0));
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("路线规划");
        mapView = findViewById(R.id.map_view);
        // No saved state is passed, so the map starts fresh each time.
        mapView.onCreate(null);
        AMap aMap = mapView.getMap();
        aMap.addMarker(new MarkerOptions().position(start).title("起点"));
        aMap.addMarker(new MarkerOptions().position(end).title("终点"));
        aMap.addMarker(new MarkerOptions().position(mine).title("我的位置"));
        // Centres the view on the start point at zoom level 14.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(start, 14));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
