/*
 * Lets the user pick a place on a map and hands it back to the caller. Start-up asks for both
 * location permissions, and only when they are granted does it create the map and request a single
 * location fix. The fix and every later stop of the camera start a nearby place search. Each
 * accepted search reply refills the list and selects its first row. Tapping a row or searching by
 * keyword changes that selection. All of these write to one shared `mLocationBean`, which the Sure
 * button posts over EventBus. When the `type` extra equals `MARKERS`, Sure also opens route
 * planning before the screen closes.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.ui.home.bean.LocationBean;
import com.dorsarel.xadrive.ui.mine.adpater.AddressPOINearbyAdapter;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.ToolBean;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**选择地址*/
public class PublishSelectAddressActivity extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener{
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.iv_city)
    TextView ivCity;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rlv_address)
    RecyclerView rlvAddress;
    /**
     * Map controller; it stays null until the permission-granted callback fetches it, so
     * everything that moves the camera or adds markers depends on permission having been granted.
     */
    private AMap mAMap;
    private UiSettings mUiSettings;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    private PoiSearch mPoiSearch;
    /**
     * The most recent query sent; `onPoiSearched` applies a reply only when its query equals this
     * one, so starting a new search makes replies to older queries be dropped.
     */
    private PoiSearch.Query mQuery;
    private PoiResult poiResult;
    private List<PoiItem> poiItems;
    /**
     * The current selection. It is filled from the first place of each accepted reply or from a
     * tapped row, and Sure refuses to proceed while its latitude is empty.
     */
    private LocationBean mLocationBean;
    private AddressPOINearbyAdapter mNearbyAdapter;
    /**
     * Page number sent with every query; only `doKeyWordSearch` writes it, and it always sets it
     * to 1.
     */
    private int mPage = 1;
    /**
     * City from the latest successful fix; both searches are limited to it, and it is null until a
     * fix arrives.
     */
    private String mCity;
    private int mPostion = -1;
    private boolean isClik = false;
    /**
     * Value of the `type` extra that makes Sure also open route planning.
     */
    public static final String MARKERS = "MARKERS";
    /**
     * Requested together at start-up; a denial of either one leads to the `onDenied` branch.
     */
    public static String[] LOCATION_GROUP = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    private String mType = "";
    /**
     * Route start point; it is passed through to route planning unchanged and is 0 when the extras
     * are missing.
     */
    private double mStartLat = 0 , mStartLng = 0;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish_select_addres;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The result is later compared with `MARKERS` via `equals`.
        mType = sentencedEmpty(intent.getStringExtra("type"));
        mStartLat = intent.getDoubleExtra("startLat",0);
        mStartLng = intent.getDoubleExtra("startLng",0);
    }

    @Override
    protected void initViewsAndEvents() {


        mLocationBean = new LocationBean();
        initTitles("选择地址");
        initRecyclerView();
        initClick();
        // Map and location set-up happen only inside `onGranted`. On denial the loading dialog is
        // closed, then the user either gets a prompt to open settings or a toast.
        AndPermission.with(this)
                .runtime()
                .permission(LOCATION_GROUP)
                .onGranted(permissions -> {
                    // Both privacy calls run before `initLocation` constructs the location client.
                    AMapLocationClient.updatePrivacyShow(PublishSelectAddressActivity.this, true, true);
                    AMapLocationClient.updatePrivacyAgree(PublishSelectAddressActivity.this, true);
                    //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
                    mapView.onCreate(null);
                    //初始化地图控制器对象
                    if (mAMap == null) {
                        mAMap = mapView.getMap();
                        mUiSettings = mAMap.getUiSettings();
                        mUiSettings.setZoomControlsEnabled(false);

                    }
                    // Must come after `mAMap` is set, because `initLocation` registers the camera
                    // listener on it.
                    initLocation();

                })
                .onDenied(permissions -> {

                    DialogUtil.closeDialog(dialog);
                    // 处理权限回调情况
                    if (AndPermission.hasAlwaysDeniedPermission(this, LOCATION_GROUP)) {
                        new AlertDialog.Builder(this)
                                .setTitle("权限获取失败")
                                .setMessage("没有定位该功能不能使用，是否进入应用设置中进行权限中设置!")
                                .setPositiveButton("好的", (d, which) -> {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", AppUtils.getAppPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                })
                                .setNegativeButton("取消", null).create().show();
                    } else {
                        toast("拒绝相关权限， 功能暂不可使用");

                    }

                }).start();


    }

    /**
     * Nearby search with an empty keyword and type, limited to `mCity` and 20 items per page. With
     * a center, it is bounded to a 1000 m circle around it; with null, it is not bounded. Replies
     * arrive in `onPoiSearched`. If building the search throws, the exception is printed and no
     * search runs.
     */
    private void doSearch(LatLng myLocation) {
        mQuery = new PoiSearch.Query("", "", mCity);
        mQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(mPage);//设置查询页码
        mQuery.setExtensions("all");
        try {
            mPoiSearch = new PoiSearch(this,mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            if (myLocation!=null) {
                mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(myLocation.latitude,myLocation.longitude), 1000));//设置周边搜索的中心点以及区域
            }
            mPoiSearch.searchPOIAsyn();//异步搜索
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keyword search over the trimmed text, limited to `mCity` with no distance bound and always
     * page 1. It replaces `mQuery`, so a pending nearby reply is then ignored.
     */
    private void doKeyWordSearch() {
        hideSoftInput(editSearch);
        mPage = 1;
        mQuery = new PoiSearch.Query(editSearch.getText().toString().trim(), "", mCity);
        mQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(mPage);//设置查询页码
        mQuery.setExtensions("all");
        try {
            mPoiSearch = new PoiSearch(this,mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            mPoiSearch.searchPOIAsyn();//异步搜索
        } catch (Exception e) {
            e.printStackTrace();
        }




    }

    private Dialog dialog;
    /**
     * Also creates the loading dialog that `onPoiSearched` and the denial path close.
     */
    private void initRecyclerView() {
        dialog = DialogUtil.createLoadingDialog(this, "加载中...");
        rlvAddress.setLayoutManager(new LinearLayoutManager(this));
        mNearbyAdapter = new AddressPOINearbyAdapter(this);
        rlvAddress.setAdapter(mNearbyAdapter);
        mNearbyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: every row's indoor-map flag is cleared and then set on the
                // tapped row, so exactly one row carries true. The same flag marks the default row
                // in `onPoiSearched`.
                mPostion = position;
                isClik = true;
                for (int i = 0; i < mNearbyAdapter.getData().size(); i++) {
                    mNearbyAdapter.getData().get(i).setIndoorMap(false);
                }
                mNearbyAdapter.getData().get(position).setIndoorMap(true);
                mNearbyAdapter.notifyDataSetChanged();
                // A row without coordinates is still highlighted, but it changes neither
                // `mLocationBean` nor the camera.
                if (mNearbyAdapter.getItem(position).getLatLonPoint()!=null) {
                    PoiItem item = mNearbyAdapter.getItem(position);
                    mLocationBean.setLat(item.getLatLonPoint().getLatitude() + "");
                    mLocationBean.setLng(item.getLatLonPoint().getLongitude() + "");
                    mLocationBean.setName(item.getTitle());
                    mLocationBean.setAddress(item.getSnippet());
                    mLocationBean.setProvince_id(item.getProvinceCode());
                    mLocationBean.setProvince(item.getProvinceName());
                    mLocationBean.setCity_id(item.getCityCode());
                    mLocationBean.setCity(item.getCityName());
                    mLocationBean.setArea_id(item.getAdCode());
                    mLocationBean.setArea(item.getAdName());
                    // When this camera animation finishes, `onCameraChangeFinish` runs a new
                    // nearby search around this point, and an accepted reply replaces the list and
                    // selects its first row.
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mNearbyAdapter.getItem(position).getLatLonPoint().getLatitude(), mNearbyAdapter.getItem(position).getLatLonPoint().getLongitude()), 14));

                }

            }
        });
    }

    /**
     * Default-style marker at the camera center; it is replaced each time the camera stops.
     */
    private Marker centerMarker;
    /**
     * Marker at the device fix; it is created on the first successful fix and only moved after
     * that.
     */
    private  Marker mMarker;
    /**
     * Removes the previous center marker first, so at most one exists at a time.
     */
    private void setMarker(LatLng latLng) {
        if (centerMarker!=null) {
            centerMarker.remove();
        }
        centerMarker = mAMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title("")
                .snippet(""));

    }
    // 声明定位回调监听器
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        // An error code of 0 is treated as success. The city and coordinates from the fix drive a
        // nearby search. Only on the first fix are the marker added, the camera centered at zoom
        // 14 and the city stored under "City" in `SPStaticUtils`, in `AccountManger` and on the
        // label; later fixes just move the marker. On failure the label shows a message and the
        // stored "City" becomes empty.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    if (location != null) {
                        mCity = location.getCity();
                        LatLng myLocation = new LatLng(location.getLatitude(),location.getLongitude());
                        doSearch(myLocation);
                        if (mMarker == null) {
                            mMarker = mAMap.addMarker(new com.amap.api.maps.model.MarkerOptions()
                                    .position(myLocation)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_home_here))
                            );

                            // This animation in turn triggers `onCameraChangeFinish`, which places
                            // the center marker and searches again around the same point.
                            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14));
                            SPStaticUtils.put("City",location.getCity());
                            AccountManger.getInstance().setCity(location);
                            ivCity.setText(location.getCity());
                            Log.i("luo", "onLocationChanged: "+location.getCityCode());
                        } else {
                            mMarker.setPosition(myLocation);
                        }

                    }
                } else {
                    ivCity.setText("未开启定位");
                    SPStaticUtils.put("City","");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }

            }
        }
    };

    /**
     * Requests one high-accuracy fix with caching off and the latest result preferred, then hooks
     * camera stops. It needs `mAMap` to be non-null. A constructor exception is printed and skips
     * location, but the camera listener is still registered.
     */
    private void initLocation() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);

        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        //单次定位返回最新结果
        mLocationOption.setOnceLocationLatest(true);

        //初始化定位
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            if (mLocationClient!=null) {
                mLocationClient.setLocationListener(mLocationListener);
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every camera stop, whether from a user pan or an animation, moves the center marker
        // there and runs a nearby search around the new target.
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                setMarker(cameraPosition.target);
                doSearch(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，重新绘制加载地图
        if (mapView!=null) {
            mapView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，暂停地图的绘制
        if (mapView!=null) {
            mapView.onPause();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState )，保存地图当前的状态
        if (mapView!=null) {
            mapView.onSaveInstanceState(outState);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        if (mapView!=null) {
            mapView.onDestroy();
        }
        // The location client holds its listener (this screen) until destroyed.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

    }

    /**
     * Closes the loading dialog on every reply. Only result code 1000 is handled as success; any
     * other code is shown raw in a toast. A reply whose query is not equal to `mQuery` is ignored.
     * When a reply has no places, `mLocationBean` keeps its previous selection.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        DialogUtil.closeDialog(dialog);
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(mQuery)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得poiitem数据
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息


                    if (poiItems != null && poiItems.size() > 0) {

                        for (int i = 0; i <poiItems.size() ; i++) {
                            poiItems.get(i).setIndoorMap(false);
                        }
                        // The first place becomes the default selection, so Sure works without a
                        // tap.
                        poiItems.get(0).setIndoorMap(true);

                        // Replaces the adapter's data with this reply's list.
                        mNearbyAdapter.setNewInstance(poiItems);
                        mNearbyAdapter.notifyItemChanged(0);
                        mLocationBean.setLat(poiItems.get(0).getLatLonPoint().getLatitude() + "");
                        mLocationBean.setLng(poiItems.get(0).getLatLonPoint().getLongitude() + "");
                        mLocationBean.setName(poiItems.get(0).getTitle());
                        mLocationBean.setAddress(poiItems.get(0).getSnippet());
                        mLocationBean.setProvince_id(poiItems.get(0).getProvinceCode());
                        mLocationBean.setCity_id(poiItems.get(0).getCityCode());
                        mLocationBean.setArea_id(poiItems.get(0).getAdCode());
                        mLocationBean.setCity(poiItems.get(0).getCityName());
                        mLocationBean.setArea_id(poiItems.get(0).getAdCode());
                        mLocationBean.setArea(poiItems.get(0).getAdName());
                        mLocationBean.setProvince(poiItems.get(0).getProvinceName());
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        // Reached only when there are no places but the service suggested other
                        // cities.
                        showSuggestCity(suggestionCities);
                    } else {
                        toast("对不起，没有搜索到相关数据！");
                    }


                }
            } else {
                toast("对不起，没有搜索到相关数据！");
            }
        } else {
            toast(rCode + "");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {


    }

    /**
     * Builds one toast listing each suggested city's name, area code and adcode, one line per
     * city.
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        toast(infomation);

    }

    private void initClick() {
        tvSure.setOnClickListener(this);
        ivCity.setOnClickListener(this);
        editSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView tv, int actionId,
                                          KeyEvent event) {
                // The search action with blank text is consumed without searching; other actions
                // return false so default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                        doKeyWordSearch();
                    }
                    return true;
                }
                return false;
            }
        });


    }

    private LocationManager locationManager;

    /**
     * Returns the system's cached GPS-provider fix, or null when there is none. The only caller
     * checks both location permissions before calling it.
     */
    public Location LastKnownLocation() {
        //获取地理位置管理器
        locationManager = (LocationManager) AppApplication.context.getSystemService(Context.LOCATION_SERVICE);
        String provider = LocationManager.GPS_PROVIDER;
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {

            return location;
        }
        return null;
    }

    /**
     * Requires a selected latitude. It posts the selection with `EVENTBUS_CAR_ADDRESS`. Only when
     * `mType` equals `MARKERS` does it also open `RoutePlanningActivity` with the start, the
     * chosen end and the device position. In both cases the screen finishes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sure) {
            if (TextUtils.isEmpty(mLocationBean.getLat())) {
                toast("请选择位置");
                return;
            }
            EventBus.getDefault().post(new MessageEvent<LocationBean>(AppConfig.EVENTBUS_CAR_ADDRESS, mLocationBean));
            Log.i("luo", "onClick: "+mLocationBean.getLat()+" "+mLocationBean.getLng());
            if (mType.equals(MARKERS)){
                // Fallback position used when either permission is missing or there is no cached
                // GPS fix.
                double dLat =39.909, dLon = 116.39742;
                // Context's `checkSelfPermission` is an API 23 method.
                if (AppApplication.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && AppApplication.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Location location = LastKnownLocation();
                    if (location != null) {
                        dLon = location.getLongitude();// 经度
                        dLat = location.getLatitude(); //纬度
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putDouble("startLat",mStartLat);
                bundle.putDouble("startLng",mStartLng);
                // The selection holds its coordinates as strings, so they are parsed back to
                // doubles here.
                bundle.putDouble("endLat",Double.parseDouble(ToolBean.sentencedEmpty1(mLocationBean.getLat())));
                bundle.putDouble("endLng",Double.parseDouble(ToolBean.sentencedEmpty1(mLocationBean.getLng())));
                bundle.putDouble( "endLat1", dLat);
                bundle.putDouble("endLng1",dLon);
                bundle.putString("isReachCustomerLocation","0");
                jumpToActivity(RoutePlanningActivity.class,bundle);
            }
            // Runs after the event is posted and after any route-planning launch.
            finish();
        }
    }
}
