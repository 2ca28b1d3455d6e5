/*
 * Collects a dispatch order (phone, pickup address, trip type, optional time and driver count) and
 * submits it through NetworkRequestPresenter. On start, if both location permissions are granted,
 * it reads the cached GPS fix and reverse-geocodes it into a display address. As a side effect it
 * stores province, city and district in AccountManger. GoHome later requires a picked address to
 * match that province and city. The create button validates the form in getData, then takes
 * coordinates from the accepted LocationBean, or else from the GPS fix or the field defaults,
 * before sending. Presenter callbacks close the shared loading dialog, and success moves on to the
 * order status page.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.bean.LocationBean;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.framwork.bean.AcquisitionCityBean;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.ToolBean;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IWantToSendOrdersActivity extends BaseActivity implements NetworkRequestView {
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
    @BindView(R.id.vi)
    View vi;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_orientation)
    TextView edtOrientation;
    @BindView(R.id.edt_time)
    TextView edtTime;
    @BindView(R.id.edt_number)
    TextView edtNumber;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.tv_create_an_order)
    TextView tvCreateAnOrder;
    @BindView(R.id.tv_send_orders_notice_that)
    TextView tvSendOrdersNoticeThat;

    private NetworkRequestPresenter mPresenter;

    /**
     * number starts at "1" and is replaced only by the driver picker. getData reads phone,
     * detailedAddress, rgStartValue and time back from the views, but the request takes number
     * from this field.
     */
    private String phone = "", orientation = "", time = "", number = "1", content = "", detailedAddress = "";
    private String rgStartValue = ""; // 出发类型 1.日常出行 2.长途包车
    private TimePickerView mPvTime;
    private Dialog dialog;

    @BindView(R.id.edt_detailed_address)
    TextView edtDetailedAddress;
    @BindView(R.id.rg_start)
    RadioGroup rgStart;
    private HomeFragment homeFragment;

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);

        initTitles("我要派单");
        setRightTitle("我派的单");
        initClick();
        initData();
    }

    private void initData() {
        // Both fine and coarse permission must be granted. Otherwise nothing is pre-filled, and
        // aLong/aLat keep their field defaults for the order.
        if (AppApplication.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && AppApplication.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = LastKnownLocation();
            if (location != null) {
                aLong = location.getLongitude();
                aLat = location.getLatitude();
                // locality also writes province, city and district into AccountManger, which
                // GoHome later compares picked addresses against.
                address = locality(location.getLatitude(), location.getLongitude());
            }

            // address stays empty when there is no fix or geocoding gives nothing, and then the
            // address view is left as laid out.
            if (!TextUtils.isEmpty(address)) {
                edtDetailedAddress.setText(address);
            }
        }
    }

    private LocationManager locationManager;

    //获取Location
    public Location LastKnownLocation() {
        locationManager = (LocationManager) AppApplication.context.getSystemService(Context.LOCATION_SERVICE);
        Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastKnownLocation != null) {
            return lastKnownLocation;
        }
        return null;
    }


    /**
     * 通过经纬度获取街道位置
     *
     * @param latitude
     * @param longitude
     * @return 地址
     */
    public static Address getAddress(Context context, double latitude, double longitude) {

        if (0 != latitude && 0 != longitude) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                if (addressList.size() > 0) {
                    return addressList.get(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    /**
     * 通过经纬度获取街道位置
     *
     * @param latitude
     * @param longitude
     * @return 地址
     */
    public static String locality(double latitude, double longitude) {
        Address address = getAddress(AppApplication.context, latitude, longitude);
        System.err.println("devbookaddress：" + address);
        String addressText = "";
        if (null != address) {
            String adminArea = address.getAdminArea();
            AccountManger.getInstance().setProvince2(adminArea);// 发布页面的 省份
            String locality = address.getLocality();
            AccountManger.getInstance().setCity2(locality);// 发布页面的 城市

            String subLocality = address.getSubLocality();
            AccountManger.getInstance().setArea2(subLocality);// 发布页面的 区

            String featureName = address.getFeatureName();
            if (featureName == null || featureName.isEmpty()) {
                //没有更小分隔坐标，就显示大范围坐标
                featureName = address.getAddressLine(2);
            }
            if (featureName == null || featureName.isEmpty()) {
                //直接获取完整的坐标
                featureName = address.getAddressLine(0);
            }

            addressText = featureName;
        }
        return addressText;

    }

    private void initClick() {
        // Daily trips hide the time view and long-distance trips show it. getData only reads the
        // time when the type is "2".
        rgStart.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_daily) {
                    // 日常出行
                    edtTime.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_long_distance) {
                    // 长途包车
                    edtTime.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.edt_detailed_address, R.id.tv_right_text, R.id.edt_time, R.id.tv_create_an_order, R.id.tv_send_orders_notice_that, R.id.edt_orientation, R.id.edt_number})
    public void OnClick(View view) {
        ToolBean.hideKeyboard(edtPhone);
        switch (view.getId()) {
            case R.id.edt_orientation:
                // 服务方向
                dialog = DialogUtil.createLoadingDialog(this, "加载中...");
                mPresenter.getAcquisitionCity();
                break;
            case R.id.edt_time:
                // 时间
                showSelectionTime();
                break;
            case R.id.edt_number:
                // 几位司机
                showAlternativeDriver();
                break;
            case R.id.edt_detailed_address:
                // 选择地址
                Intent intent = new Intent(this, PublishSelectAddressActivity.class);
                // The picked address comes back through GoHome when an EVENTBUS_CAR_ADDRESS event
                // arrives.
                startActivityFromChild(this, intent, 2);
                break;
            case R.id.tv_create_an_order:
                homeFragment = HomeFragment.getInstance();
                // 创建订单
                if (!getData()) {
                    return;
                }
                dialog = DialogUtil.createLoadingDialog(this, "加载中...");
                String pLng = String.valueOf(aLong);
                String pLat = String.valueOf(aLat);
                String rgLng = "";
                String rgLat = "";
                // An accepted picked LocationBean wins. Otherwise the GPS values are used. For
                // example, with no pick and no fix, the order carries "116.39742" and "39.909".
                if (bean == null) {
                    rgLng = TextUtils.isEmpty(pLng) ? "" : pLng;
                } else {
                    rgLng = bean.getLng();
                }
                if (bean == null) {
                    rgLat = TextUtils.isEmpty(pLat) ? "" : pLat;
                } else {
                    rgLat = bean.getLat();
                }
                // Any other value blocks the request, closes the dialog and restarts sensing
                // through HomeFragment; the user must tap again.
                if (AccountManger.getInstance().getDingweima() == 0) { // 定位成功
                    System.err.println("dev派单："+detailedAddress);
                    // The typed address text is sent together with the chosen coordinates. time is
                    // "" for daily trips.
                    mPresenter.getSendOrders(phone, rgLng, rgLat, detailedAddress, rgStartValue, time, number);
                } else {
                    DialogUtil.closeDialog(dialog);
                    toast("派单位置获取中，请稍等重试");
                    HomeFragment.getInstance().initSensor(0);
                }
                break;
            case R.id.tv_send_orders_notice_that:
                // 派单须知
                Bundle bundle = new Bundle();
                bundle.putString("title", "派单须知");
                jumpToActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_right_text:
                jumpToActivity(ISentTheOrderActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The first string from the picker is shown in edtTime, and getData reads it back from that
     * view.
     */
    private void showSelectionTime() {
        PickerUtil.getInstance().initStartTimePicker(this, 1, new PickerUtil.ItemOnClickInterface() {
            @Override
            public void onItemClick(String... strings) {
                edtTime.setText(strings[0]);
            }
        });
    }

    //几位司机
    private void showAlternativeDriver() {
        PickerUtil.getInstance().initDriverCountPicker(this, 5, new PickerUtil.ItemOnClickInterface() {
            @Override
            public void onItemClick(String... strings) {
                number = strings[0];
                edtNumber.setText(number + "位");
            }
        });
    }

    // 设置属性
    private boolean getData() {

        phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            edtPhone.requestFocus();
            toast(edtPhone.getHint().toString().trim());
            return false;
        }
        if (!ToolBean.isPhone(phone)) {
            edtPhone.requestFocus();
            toast("输入手机号码有误");
            return false;
        }

        detailedAddress = edtDetailedAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailedAddress)) {
            edtDetailedAddress.requestFocus();
            toast(edtDetailedAddress.getHint().toString().trim());
            return false;
        }

        rgStartValue = getrgStartValue();
        if (TextUtils.isEmpty(rgStartValue)) {
            toast("请选择出发类型");
            return false;
        }
        if (rgStartValue.equals("2")) {
            time = edtTime.getText().toString().trim();
            if (TextUtils.isEmpty(time)) {
                edtTime.requestFocus();
                toast(edtTime.getHint().toString().trim());
                return false;
            }
        } else {
            time = ""; // a daily trip sends no time, even one picked for a long-distance one before
        }

        if (TextUtils.isEmpty(edtNumber.getText().toString().trim())) {
            edtNumber.requestFocus();
            toast(edtNumber.getHint().toString().trim());
            return false;
        }

        return true;
    }


    /**
     * getCheckedRadioButtonId returns -1 when nothing is checked, which falls through to "" and
     * makes getData reject the form.
     */
    private String getrgStartValue() {
        if (rgStart.getCheckedRadioButtonId() == R.id.rb_daily) {
            return "1";
        } else if (rgStart.getCheckedRadioButtonId() == R.id.rb_long_distance) {
            return "2";
        }
        return "";
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_iwant_to_send_orders;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoHome(MessageEvent messageEvent) {
        // 选择地址回调
        if (messageEvent.getCode() == AppConfig.EVENTBUS_CAR_ADDRESS) {

            LocationBean params = (LocationBean) messageEvent.getContent();
            String province2 = AccountManger.getInstance().getProvince2();
            String city2 = AccountManger.getInstance().getCity2();
            if (TextUtils.isEmpty(province2) || TextUtils.isEmpty(city2)) {
                toast(ToolBean.tag);
                return;
            }
            if (!province2.equals(params.getProvince()) || !city2.equals(params.getCity())) {
                toast("位置错误，请选择" + city2 + "附近的位置地址");
                return;
            }

            bean = params;
            // This concatenated text is what getData later reads as detailedAddress.
            edtDetailedAddress.setText(params.getAddress() + params.getName());
        }
    }

    /**
     * Default longitude and latitude, used when initData finds no GPS fix.
     */
    double aLong = 116.39742, aLat = 39.909;
    String address = "";
    /**
     * Null until GoHome accepts a pick. Once set, its lng/lat replace the GPS values for every
     * later order attempt.
     */
    private LocationBean bean;

    // 获取服务方向回调
    @Override
    public void getAcquisitionCity(AcquisitionCityBean bean) {
        DialogUtil.closeDialog(dialog);
    }

    @Override
    public void onErro(String msg) {
        DialogUtil.closeDialog(dialog);
        toast(msg);
    }

    @Override
    public void onSuccess(String msg) {
        DialogUtil.closeDialog(dialog);
        jumpToActivity(OrderStatusPageActivity.class);
        finish();
    }
}
