/*
 * Hosts two bottom tabs, a workbench fragment and a driver map fragment, inside one FrameLayout,
 * and switches between them by hiding every other added fragment and showing or adding the chosen
 * one. initViewsAndEvents builds the presenter and the voice-service intent, fills the parallel
 * title and fragment lists, then builds the MagicIndicator tabs. Tab clicks and showWorkbench both
 * move the indicator through mFragmentContainerHelper before calling addFragment. Once a day it
 * may raise a launch counter and ask for a version check. Login and resume start PlayVoiceService
 * when needed, and the back key needs two presses within two seconds before an exit prompt
 * appears.
 */
package com.dorsarel.xadrive.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.PromptUserPop;
import com.dorsarel.xadrive.ui.home.activity.HomeFragment;
import com.dorsarel.xadrive.ui.home.fragment.DriverMapFragment;
import com.dorsarel.xadrive.ui.home.service.PlayVoiceService;
import com.dorsarel.xadrive.widget.MyServiceUtils;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.SPUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements NetworkRequestView {

    /**
     * Created in initViewsAndEvents with this activity as the view, so results and errors come
     * back through the NetworkRequestView callbacks such as onErro.
     */
    private NetworkRequestPresenter mPresenter;

    @BindView(R.id.fr)
    FrameLayout fr;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Public so tab clicks and showWorkbench keep the indicator's selection in step with the fragment
     * that is shown.
     */
    public FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Intent for PlayVoiceService, built in initViewsAndEvents and reused by loginRefreshView and
     * onResume to start the service.
     */
    private Intent mNewOrderService;
    boolean online = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("devlog", "mainactivity，onCreate");
        // Keeps the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(mActivity, this);
        mNewOrderService = new Intent(mActivity, PlayVoiceService.class);

        // initData must run before initTab, because the tab adapter reads its count and titles
        // from the lists it fills, and initTab ends by calling addFragment, which indexes into the
        // fragment list.
        initData();
        initTab();

        // 版本检查，每天最多计数一次
        SharedPreferences prefs = getSharedPreferences("version_control", Context.MODE_PRIVATE);
        long lastExecutionTime = prefs.getLong("last_execution_time", 0); // 默认值为0
        long currentTime = System.currentTimeMillis();
        // The threshold is 24*60*60*1000 = 86,400,000 ms, which still fits in an int. On the first
        // run the stored time defaults to 0, so the difference is the whole current epoch time and
        // the branch is taken.
        if ((currentTime - lastExecutionTime) > 1 * 1 * 24 * 60 * 60 * 1000) {
            // 距离上次更新已经过去了一天
            if ("true".equals(SPUtils.getInstance().get(AppApplication.context, "isFirst", ""))) {
                int newapp = AccountManger.getInstance().getNewapp();
                newapp = newapp + 1;
                AccountManger.getInstance().setNewapp(newapp);
                Log.i("devlog", "maain,newapp," + newapp);
                // Example: counted days 1 to 4 give 1 to 4 and skip the check. Day 5 gives 5 and
                // calls getVersion, and because the counter keeps rising, every later counted day
                // calls it too.
                if (AccountManger.getInstance().getNewapp() >= 5) {
                    mPresenter.getVersion();
                }
            }
            // 更新时间戳
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("last_execution_time", currentTime);
            editor.apply();
        }

    }

    /**
     * These are parallel lists: the title at index i labels the fragment at index i, and the tab
     * count comes from fragments.size().
     */
    private ArrayList<String> strings;
    private ArrayList<Fragment> fragments;

    private void initData() {
        strings = new ArrayList<>();
        strings.add("工作台");
        strings.add("司机");
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.getInstance());
        fragments.add(DriverMapFragment.getInstance(""));
    }

    /**
     * 初始化底部Tab
     */
    private void initTab() {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator width instead of letting them
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // A fresh tab layout is inflated for each index. tabim and tabtv are captured by
                // the listener below, so each tab recolours only its own views.
                View inflate = LayoutInflater.from(context).inflate(R.layout.tab, null);
                ImageView tabim = inflate.findViewById(R.id.tabim);
                TextView tabtv = inflate.findViewById(R.id.tabtv);
                tabtv.setText(strings.get(index));
                commonPagerTitleView.setContentView(inflate);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        tabtv.setTextColor(getResources().getColor(R.color.c_FF8717));
                        if (index == 0) {
                            tabim.setImageResource(R.mipmap.icon_workbench);
                        } else if (index == 1) {
                            tabim.setImageResource(R.mipmap.icon_driver_select);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tabtv.setTextColor(getResources().getColor(R.color.color_666666));
                        if (index == 0) {
                            tabim.setImageResource(R.mipmap.icon_workbench_un);
                        } else if (index == 1) {
                            tabim.setImageResource(R.mipmap.icon_driver);
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the adapter position captured when this view was built. Both
                        // branches move the indicator first and then swap the fragment, the same
                        // order showWorkbench uses.
                        switch (index) {
                            case 0://工作台
                                mFragmentContainerHelper.handlePageSelected(0);
                                addFragment(0);
                                break;
                            case 1://司机
                                mFragmentContainerHelper.handlePageSelected(1);
                                addFragment(1);
                                break;
                        }
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; selection shows only through the title colour and
                // icon changes.
                return null;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // The helper is attached after setNavigator, so handlePageSelected reaches the built tabs.
        // Selecting 0 without animation sets the starting tab state.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        mFragmentContainerHelper.handlePageSelected(0, false);

        // The driver map fragment is put into the container first. showWorkbench then marks tab 0
        // and shows the workbench, so startup ends on the workbench tab with both fragments
        // created.
        showDriverMap();
        showWorkbench();
    }

    //当前显示的Fragment
    private Fragment curFragment;

    //显示
    public void addFragment(int index) {
        // index must be 0 or 1, or fragments.get throws. Every other fragment that is already
        // added is hidden, and the target is shown if it is added or put into R.id.fr otherwise,
        // all in one transaction.
        FragmentManager tFragmentManager = getSupportFragmentManager();
        FragmentTransaction tTransaction = tFragmentManager.beginTransaction();
        if (fragments.size() < 1) return;
        for (int i = 0; i < fragments.size(); i++) {
            if (i != index) {
                Fragment n = fragments.get(i);
                if (n.isAdded()) {
                    tTransaction.hide(n);
                }
            }
        }
        if (fragments.size() < 1) return;
        Fragment n = fragments.get(index);
        // Records the fragment that this transaction puts on screen.
        curFragment = n;

        if (n instanceof DriverMapFragment) {
            n.isAdded();
        }

        if (n.isAdded()) {
            tTransaction.show(n);
        } else {
            tTransaction.add(R.id.fr, n);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, where commit would throw. The hide and show state may then be lost on
        // restore.
        tTransaction.commitAllowingStateLoss();
    }

    //首页
    public void showWorkbench() {
        mFragmentContainerHelper.handlePageSelected(0);
        addFragment(0);
    }

    public void showDriverMap() {
        addFragment(1);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void onDestroy() {
        // Cancels all pending requests in the CallServer queue before the activity is torn down.
        CallServer.getRequestInstance().cancelAll();
        super.onDestroy();
    }

    @Override
    public void logoutRefreshView() {
        AppManager.getAppManager().finishAllActivity(MainActivity.class);
    }

    /**
     * Time of the last back press that showed the hint toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    public void showPermissionPopup() {
        // The prompt asks whether to stop taking orders and exit. Its ok callback takes the driver
        // offline through HomeFragment, and cancel does nothing.
        final PromptUserPop prompt = new PromptUserPop(this,
                "",
                "停止接单，退出APP？", "");
        prompt.setButtonText("继续接单", "确定退出");
        prompt.dialog();
        prompt.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok() {
                HomeFragment.getInstance().stoponline();
            }

            @Override
            public void cancel() {

            }
        });
    }


    @Override
    public void onErro(String erroInfo) {
        toast(erroInfo);
    }

    @Override
    public void loginRefreshView() {
        super.loginRefreshView();
        // The order voice service is started right after login. onResume starts it again later if
        // it is not running.
        startService(mNewOrderService);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin()) {
            //判断服务是否运行
            if (null != mNewOrderService && !MyServiceUtils.isServiceRunning("com.dorsarel.xadrive.ui.home.service.PlayVoiceService", this)) {
                startService(mNewOrderService);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a press at t=10,000 ms shows the toast and stores 10,000. Another press at
            // 11,500 is within 2,000 ms and opens the exit prompt. A press at 12,500 instead would
            // show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast toast = Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT);
                // Places the toast at the top centre, shifted 700 px down.
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 700);
                toast.show();
                exitTime = System.currentTimeMillis();
            } else {
                showPermissionPopup();
            }
            // Both branches consume the back key, so default back handling never finishes the
            // activity; leaving goes through the prompt.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoHome(MessageEvent messageEvent) {
        messageEvent.getCode();
    }
}
