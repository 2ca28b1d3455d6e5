/*
 * Shows a trip's route on a map. The intent delivers coordinates, times and a JSON list of
 * recorded positions, and the positions are drawn as an orange line with start and end markers.
 * initViewsAndEvents sets up the map first, then parses and draws the track. The lifecycle methods
 * pass resume, pause and destroy on to the MapView. fromGpsToAmap converts a GPS location into the
 * map's coordinate type.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.ui.home.bean.InquiredianBean;
import com.dorsarel.xadrive.widget.dingwei.BDLocationEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程轨迹
 */
public class TravelPathActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    private MapView mapView;
    private AMap aMap;
    private String lng = "";
    private String lat = "";
    private String startlng = "";
    private String startlat = "";
    private String end_time = "";
    private String On_tim = "";
    private NetworkRequestPresenter mPresenter;
    private String position_location = "";
    private String drivers_order_position_location = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_travel_path;
    }

    /**
     * Each extra is passed through sentencedEmpty right after it is read, before later code calls
     * equals("") or TextUtils checks on it.
     */
    @Override
    protected void getIntentData(Intent intent) {
        lng = intent.getStringExtra("lng");
        lat = intent.getStringExtra("lat");
        lng = sentencedEmpty(lng);
        lat = sentencedEmpty(lat);
        startlng = intent.getStringExtra("startlng");
        startlat = intent.getStringExtra("startlat");
        startlng = sentencedEmpty(startlng);
        startlat = sentencedEmpty(startlat);
        end_time = intent.getStringExtra("end_time");
        On_tim = intent.getStringExtra("On_tim");
        end_time = sentencedEmpty(end_time);
        On_tim = sentencedEmpty(On_tim);
        drivers_order_position_location = intent.getStringExtra("drivers_order_position_location");
        position_location = intent.getStringExtra("position_location");
        position_location = sentencedEmpty(position_location);
        drivers_order_position_location = sentencedEmpty(drivers_order_position_location);

    }

    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;


    @Override
    protected void initViewsAndEvents() {
        initTitles("行驶轨迹");
        // initaMap must run before drawTrack, which draws on aMap.
        initaMap();
        if (!startlng.equals("") && !startlat.equals("") && !lng.equals("") && !lat.equals("")) {
        }

        Log.i("TravelPath", "initViewsAndEvents: "+drivers_order_position_location);
        if (!TextUtils.isEmpty(drivers_order_position_location)){
            Gson gson=new Gson();
            // The TypeToken keeps the generic element type, so Gson builds BDLocationEntity
            // objects. The string must hold a JSON array.
            List<BDLocationEntity> bdLocationEntities=gson.fromJson(drivers_order_position_location, new TypeToken<List<BDLocationEntity>>(){}.getType());
            drawTrack(bdLocationEntities);
        }
    }

    public AMapLocation fromGpsToAmap(Location location) {
        // If the conversion throws, the exception is printed and the returned location keeps the
        // coordinates it was built with.
        AMapLocation amapLocation = new AMapLocation(location);
        CoordinateConverter converter = new CoordinateConverter(this);
        // Marks the input as GPS coordinates, so convert() turns them into the map's own
        // coordinate type.
        converter.from(CoordinateConverter.CoordType.GPS);
        try {
            converter.coord(new DPoint(location.getLatitude(), location.getLongitude()));
            DPoint dPoint = converter.convert();

            amapLocation.setLatitude(dPoint.getLatitude());
            amapLocation.setLongitude(dPoint.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amapLocation;
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is told about each resume, pause and destroy so it can start and stop its
        // own rendering.
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();

    }


    private AMapTrackClient aMapTrackClient;
    private void initMap(){
        // Hides the on-map zoom buttons.
        aMap.getUiSettings().setZoomControlsEnabled(false);

    }

    private void drawTrack(List<BDLocationEntity> ordersBeans) {

        // A null or empty track draws nothing. Example: three points give a line through all
        // three, a start marker on the first, an end marker on the third, and the camera centred
        // on the first at zoom 15. A single point puts both markers on the same spot.
        if (ordersBeans != null && ordersBeans.size() > 0) {
            List<LatLng> points = new ArrayList<>();
            for (int i=0;i<ordersBeans.size();i++){
                BDLocationEntity bdLocationEntity=ordersBeans.get(i);
                points.add(new LatLng(bdLocationEntity.getLatitude(), bdLocationEntity.getLongitude()));
            }
            // 轨迹线，起点终点标记，镜头移到起点
            aMap.addPolyline(new PolylineOptions().addAll(points).width(12).color(Color.parseColor("#FF8717")));
            aMap.addMarker(new MarkerOptions().position(points.get(0)).title("起点"));
            aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title("终点"));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 15));
        }
    }

    private void initaMap(){
        mapView = findViewById(R.id.map_view);
        // onCreate is called before getMap and initMap so the map exists when they use it.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        initMap();
    }

    private void updateOrderingLocation(List<InquiredianBean.TracksBean> orderLocation){
    }
}
