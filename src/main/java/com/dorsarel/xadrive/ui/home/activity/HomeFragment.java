/*
 * Home tab for the driver: it loads the home summary through NetworkRequestPresenter, shows the
 * driver state and today's figures, and hosts a three-page ViewPager with a MagicIndicator title
 * bar. The presenter reports back to this class as its NetworkRequestView through getHomeData,
 * getonline, getstoponline and onErro. The online flag is set by both getHomeData and getonline,
 * and it decides whether a full swipe of the seek bar asks to go on duty or off duty. A change of
 * duty state is also posted over EventBus, and GoHome is the EventBus subscriber for location
 * updates. getInstance hands out one static instance, and that reference is cleared when that
 * instance is destroyed.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.adapter.ExamplePagerAdapter;
import com.dorsarel.xadrive.ui.home.bean.HomeDataBean;
import com.dorsarel.xadrive.ui.home.fragment.CompanyAnnouncementFragment;
import com.dorsarel.xadrive.ui.home.fragment.DriverSchoolFragment;
import com.dorsarel.xadrive.ui.home.fragment.ReservationHallFragment;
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
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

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

    /**
     * Shared instance returned by getInstance; onDestroy sets it back to null so that a later call
     * builds a fresh fragment.
     */
    private static HomeFragment instance;
    private NetworkRequestPresenter mPresenter;
    //是否上班（等单中及以后）
    private boolean online = false;
    //司机状态 1离线 2下线 3等单中 4接单中 5代驾中 6报单中
    private final String[] dstatusNames = {"未上班", "离线", "下线", "等单中", "接单中", "代驾中", "报单中"};
    /**
     * Tab titles in the same order as the pages added in initPager; index 2 (预约大厅) is the page
     * that tv_reservation_hall jumps to.
     */
    private final String[] titles = {"平台公告", "司机学堂", "预约大厅"};

    /**
     * Synchronized so that two threads calling at the same moment cannot each create their own
     * fragment; the instance is created on first use.
     */
    public static synchronized HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    /**
     * 随主页一起销毁：下次登录后的主页用新的实例
     */
    @Override
    public void onDestroy() {
        // The static reference is cleared only if it still points at this object, so destroying an
        // older fragment does not drop a newer instance that replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 设备信息：品牌 型号 系统版本 app 版本
     */
    public static String getDeviceInfo() {
        // Builds one line of the form BRAND MODEL Android RELEASE vVERSION; it is static and reads
        // the version through the application context, so no fragment is needed to call it.
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " v"
                + ToolBean.getVersionName(AppApplication.getContext());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // The presenter must exist before the listeners below and the first homeData call use it.
        mPresenter = new NetworkRequestPresenter(mActivity, this);
        initPager();
        sm.setEnableLoadMore(false);
        // Pull to refresh reloads the summary and posts HOME_PAGE_REFRESH with the index of the
        // visible page (0 公告, 1 学堂, 2 预约大厅); getHomeData or onErro stops the spinner.
        sm.setOnRefreshListener(refreshLayout -> {
            mPresenter.homeData();
            EventBus.getDefault().post(new MessageEvent<>(AppConfig.HOME_PAGE_REFRESH, viewPager.getCurrentItem()));
        });
        // 滑到最右松手：未上班则上班，已上班则下班
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Only a swipe released at the far end counts; with a max of 100, releasing at 100
                // sends the request and releasing at 99 does nothing.
                if (bar.getProgress() >= bar.getMax()) {
                    // Mode "1" asks to go on duty and "2" asks to go off duty, chosen from the
                    // current online flag; the reply comes back in getonline.
                    mPresenter.goToWork(online ? "2" : "1", ToolBean.getVersionName(mActivity), "");
                }
                // The thumb always snaps back to the start, whether or not a request was sent, so
                // the next swipe begins from zero.
                bar.setProgress(0);
            }
        });
        // First load of the summary when the view is set up.
        mPresenter.homeData();
    }

    /**
     * 公告、司机学堂、预约大厅
     */
    private void initPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CompanyAnnouncementFragment.newInstance(""));
        fragments.add(DriverSchoolFragment.newInstance(""));
        fragments.add(ReservationHallFragment.get(""));
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new ExamplePagerAdapter(getChildFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.tab_mine_integral_record);
                final ImageView titleImg = titleView.findViewById(R.id.iv_tab_image);
                final TextView titleText = titleView.findViewById(R.id.tv_tab_name);
                titleText.setText(titles[index]);
                // Selection shows only through the title colour and the tab image; onLeave and
                // onEnter are empty, so nothing changes gradually during a swipe.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.color_FF8717));
                        titleImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.color_333333));
                        titleImg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // Tapping a title switches the page, and the indicator follows through the binding
                // made at the end of initPager.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected state comes only from the title
                // listener above.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds page scroll and selection events to the indicator so the title highlight follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void getHomeData(HomeDataBean bean) {
        // The refresh spinner is ended before the null check so that it stops even when no data
        // came back.
        sm.finishRefresh();
        if (bean == null) {
            return;
        }
        int dstatus = bean.getDstatus();
        // Codes 3 and above (等单中, 接单中, 代驾中, 报单中) count as on duty; this flag sets which way the
        // next swipe goes.
        online = dstatus >= 3;
        // Codes outside 1..6 fall back to index 0; for example 4 shows 接单中, while 0 or 7 shows
        // 未上班.
        tvStart.setText(dstatus > 0 && dstatus < dstatusNames.length ? dstatusNames[dstatus] : dstatusNames[0]);
        viStart.setBackgroundResource(online ? R.color.text_4DC777 : R.color.c_FF8717);
        tv.setText(online ? "滑动下班" : "滑动上班");
        tvIncomeToday.setText(ToolBean.sentencedEmpty(bean.getToday_income()));
        // Concatenating with an empty string turns the values into text for setText.
        tvOnlineTime.setText(bean.getOnline_time() + "");
        tvOrderToday.setText(bean.getToday_order() + "");
    }

    /**
     * 上班 1 / 下班 2 成功：上班时启动保活和定位服务，下班时播报；通知定位服务
     */
    @Override
    public void getonline(String bean) {
        // Only the reply "1" marks the driver as on duty; any other reply, null included, is
        // treated as off duty.
        online = "1".equals(bean);
        MessageEvent event = new MessageEvent(AppConfig.online);
        // 定位服务：1 下班（30 分钟后停止），其它 上班
        event.setOnline(online ? 0 : 1);
        EventBus.getDefault().post(event);
        // Going on duty starts the application's job, and going off duty plays the AFTERWORK
        // speech instead.
        if (online) {
            AppApplication.getInstance().job();
        } else {
            mPresenter.textSpeech2(AppConfig.AFTERWORK);
        }
        // Reloads the summary so the state label, colours and swipe hint match the new status from
        // the server.
        mPresenter.homeData();
    }

    /**
     * 定位服务上报的位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoHome(MessageEvent event) {
        // Other event codes are ignored, and nothing happens before the views are bound, while
        // tvAddress is still null.
        if (event.getCode() == AppConfig.EVENTBUS_GPS_ORIENTATION && tvAddress != null) {
            String address = AccountManger.getInstance().getWeizhiaddress();
            tvAddress.setText(TextUtils.isEmpty(address) ? "已定位" : address);
            // The second line shows the first two values of the event, joined by a comma.
            tvAddress1.setText(event.getValue(0) + "," + event.getValue(1));
        }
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
                toast("检测中");
                // The location check comes first: if both checks fail, only the location problem
                // is shown and handled.
                boolean[] s = jieguo1();
                if (s[0]) {
                    keshu.setText("定位异常");
                    initSensor(0);
                } else if (s[1]) {
                    keshu.setText("录音异常");
                    initSensor(3);
                } else {
                    keshu.setText("接单正常");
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
            case R.id.tv_reservation_hall:
                // Index 2 is the reservation hall page, added third in initPager.
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_declaration_form:
                //已完成订单的“报单”页
                Bundle bundle = new Bundle();
                bundle.putInt("index", 3);
                jumpToActivity(OrderOfTodayActivity.class, bundle);
                break;
        }
    }

    /**
     * 检测结果：[0] 定位异常，[1] 录音异常（true 报错）
     */
    public boolean[] jieguo1() {
        Context context = AppApplication.getContext();
        // Any non-zero getDingweima value counts as a location fault; zero means no fault.
        boolean location = AccountManger.getInstance().getDingweima() != 0;
        // Recording is reported as a fault whenever RECORD_AUDIO is not granted at this moment.
        boolean record = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        return new boolean[]{location, record};
    }

    /**
     * 0 定位异常：重新注册定位；3 录音异常：申请录音权限
     */
    public void initSensor(int type) {
        if (type == 3) {
            if (mActivity != null) {
                // Skipped when the fragment has no activity; the grant result goes back to the
                // activity under request code 101.
                ActivityCompat.requestPermissions(mActivity, CheckPermissionsUtils.getInstance().audioPermissions, 101);
            }
        } else {
            // Any type other than 3 restarts location through the SensorManger instance.
            SensorManger.getInstance(AppApplication.getContext(), 1).startlocation();
        }
    }

    /**
     * 通知未开启：打开本应用的通知设置
     */
    public void checkNotification() {
        appToast("请开启通知权限，保证正常接单");
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppApplication.getContext().getPackageName());
        // NEW_TASK is needed because the settings screen is started from the application context,
        // not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getContext().startActivity(intent);
    }

    /**
     * 停止接单（下班）
     */
    public void stoponline() {
        // Creates the presenter if this method is called before initViewsAndEvents has run.
        if (mPresenter == null) {
            mPresenter = new NetworkRequestPresenter(mActivity, this);
        }
        // Always sends mode "2" (off duty) through stopgoToWork; its reply arrives in
        // getstoponline.
        mPresenter.stopgoToWork("2", ToolBean.getVersionName(AppApplication.getContext()), "");
    }

    @Override
    public void getstoponline(String bean) {
        MessageEvent event = new MessageEvent(AppConfig.online);
        // The value 1 tells the location service that the driver went off duty, the same as in
        // getonline.
        event.setOnline(1);
        EventBus.getDefault().post(event);
        // Closes every activity once the stop request has succeeded.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onErro(String erroInfo) {
        // The refresh layout may not be bound yet when an error arrives, hence the null check.
        if (sm != null) {
            sm.finishRefresh();
        }
        appToast(erroInfo);
    }

    private void appToast(String msg) {
        // Uses the application context, so showing the toast does not depend on mActivity.
        android.widget.Toast.makeText(AppApplication.getContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
