package com.dorsarel.xadrive.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.widget.CheckPermissionsUtils;
import com.dorsarel.xadrive.widget.dingwei.SensorManger;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.ToolBean;
import com.example.framwork.widget.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作台（首页 tab）
 */
public class HomeFragment extends BaseFragment implements NetworkRequestView {

    StatusBarView start;
    ImageView ivShareFriends;
    ImageView ivMessage;
    View viStart;
    TextView tvStart;
    TextView keshu;
    TextView jieguo;
    TextView tvIncomeToday;
    TextView tvOnlineTime;
    TextView tvOrderToday;
    LinearLayout liOrderToday;
    LinearLayout liDriverCenter;
    LinearLayout liDriverTask;
    LinearLayout liINeedADispatch;
    LinearLayout liOrderCenter;
    ImageView iv;
    TextView tvAddress;
    TextView tvAddress1;
    TextView tvReservationHall;
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    SmartRefreshLayout sm;
    SeekBar seekBar;
    TextView tv;
    TextView tvDeclarationForm;
    LinearLayout liBut;
    AppBarLayout appbar;
    CollapsingToolbarLayout toolbar;
    View mView;
    View iv1;

    private static HomeFragment instance;
    private NetworkRequestPresenter mPresenter;

    public static synchronized HomeFragment getInstance2() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    /**
     * 设备信息：品牌 型号 系统版本 app 版本
     */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " v"
                + ToolBean.getVersionName(AppApplication.getContext());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        mPresenter = new NetworkRequestPresenter(mActivity, this);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_friends:
                jumpToActivity(ShareFriendsActivity.class);
                break;
            case R.id.tv_jieguo:
                boolean[] s = jieguo1();
                if (s[0]) {
                    initSensor(0);
                } else if (s[1]) {
                    initSensor(3);
                } else {
                    toast("检测完成");
                }
                break;
            case R.id.li_order_today:
                jumpToActivity(OrderOfTodayActivity.class);
                break;
            case R.id.li_driver_center:
                jumpToActivity(DriverCenterActivity.class);
                break;
            case R.id.li_driver_task:
                jumpToActivity(MissionCenterActivity.class);
                break;
            case R.id.li_i_need_a_dispatch:
                jumpToActivity(IWantToSendOrdersActivity.class);
                break;
            case R.id.li_order_center:
                jumpToActivity(OrderCenterActivity.class);
                break;
            case R.id.li_income_today:
                jumpToActivity(MyWalletActivity.class);
                break;
        }
    }

    /**
     * 检测结果：[0] 定位异常，[1] 录音异常（true 报错）
     */
    public boolean[] jieguo1() {
        Context context = AppApplication.getContext();
        boolean location = AccountManger.getInstance().getDingweima() != 0;
        boolean record = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        return new boolean[]{location, record};
    }

    /**
     * 0 定位异常：重新注册定位；3 录音异常：申请录音权限
     */
    public void initSensor(int type) {
        if (type == 3) {
            if (mActivity != null) {
                ActivityCompat.requestPermissions(mActivity, CheckPermissionsUtils.getInstance().audioPermissions, 101);
            }
        } else {
            SensorManger.getInstance2(AppApplication.getContext(), 1).startlocation();
        }
    }

    /**
     * 通知未开启：打开本应用的通知设置
     */
    public void checkNotification() {
        toast2("请开启通知权限，保证正常接单");
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppApplication.getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getContext().startActivity(intent);
    }

    /**
     * 停止接单（下班）
     */
    public void stoponline() {
        if (mPresenter == null) {
            mPresenter = new NetworkRequestPresenter(mActivity, this);
        }
        mPresenter.stopgoToWork("2", ToolBean.getVersionName(AppApplication.getContext()), "");
    }

    @Override
    public void getstoponline(String bean) {
        MessageEvent event = new MessageEvent(AppConfig.online);
        event.setOnline(2);
        EventBus.getDefault().post(event);
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void getstoponlineErro(String bean) {
        toast2(bean);
    }

    @Override
    public void onErro(String erroInfo) {
        toast2(erroInfo);
    }

    private void toast2(String msg) {
        android.widget.Toast.makeText(AppApplication.getContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
