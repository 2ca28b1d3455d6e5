/*
 * Shows the signed-in driver's name, job number and phone, plus status labels for voice reminders,
 * the battery-optimization exemption and a location/recording check read from HomeFragment. Setup
 * refreshes those labels in a display-only mode (argument 2), wires pull-to-refresh to repeat it,
 * creates the presenter and loads user info from the AccountManger cache or, failing that, the
 * network. Button taps pass a shared 500 ms debounce and then run the same checks in an action
 * mode (argument 1). Those taps mostly open a PromptUserPop whose confirm callback changes the
 * stored voice flag or launches system settings screens chosen by Build.BRAND. Presenter results
 * come back through the NetworkRequestView callbacks.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.PromptUserPop;
import com.dorsarel.xadrive.ui.home.activity.AccidentHandlingActivity;
import com.dorsarel.xadrive.ui.home.activity.HomeFragment;
import com.dorsarel.xadrive.ui.home.activity.ListOfDriversActivity;
import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;
import com.dorsarel.xadrive.ui.home.bean.UserInformationBean;
import com.dorsarel.xadrive.widget.jpush.MainActivity;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.noHttp.core.UrlContent;
import com.example.framwork.utils.ToolBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DriverMapFragment extends BaseFragment implements NetworkRequestView {

    /**
     * Bundle key that getInstance writes the type under and initViewsAndEvents reads back into
     * mType.
     */
    private static final String KEY = "type";

    public static final String ORDER = "Order";
    @BindView(R.id.tv_jieguo88)
    TextView jieguo88;
    @BindView(R.id.tv_yuyin1)
    TextView yuyin1;
    @BindView(R.id.tv_dianchi1)
    TextView dianchi1;
    @BindView(R.id.sm1)
    SmartRefreshLayout sm1;
    @BindView(R.id.tv_job_number1)
    TextView tvJobNumber1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    /**
     * Set in onAttach only when the context is an Activity and cleared in onDetach; dianchijiance,
     * qidong, initView and the web link pass it on, so they assume the fragment is attached.
     */
    private Activity mActivity;
    private String mType = "";
    private NetworkRequestPresenter mPresenter;
    /**
     * Last user info shown, taken from the cache in userInformation or from the presenter result
     * in getUserInformation.
     */
    private UserInformationBean mData;
    /**
     * Filled from Build.BRAND during setup; showPermissionPopup and qidong compare it with exact,
     * case-sensitive strings, so a brand spelled differently matches no branch.
     */
    String brand = "";

    /**
     * Only this factory sets the arguments bundle; a fragment built any other way makes
     * getArguments() null when setup reads mType.
     */
    public static DriverMapFragment getInstance(String type) {
        DriverMapFragment fragment = new DriverMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;

        }
    }

    /**
     * Written by initView from ToolBean during setup.
     */
    private int statusBarHeight = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_driver_map;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        initView();
        // Argument 2 only refreshes the labels from stored state; argument 1 is the interactive
        // path used by taps.
        yuyinjiance(2);
        dianchijiance(2);

        LinearLayout tv_qidong = view.findViewById(R.id.tv_qidong);
        brand = Build.BRAND;

        // Shown for every brand; the brand only affects the prompt text and which settings screen
        // qidong opens.
        tv_qidong.setVisibility(View.VISIBLE);
        // All three checks run synchronously, so the refresh indicator can be finished right after
        // them.
        sm1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                yuyinjiance(2);
                dianchijiance(2);
                jieguo(2);
                sm1.finishRefresh();
            }
        });

        // Must be created before userInformation, whose cache-miss branch calls
        // mPresenter.userInformation().
        mPresenter = new NetworkRequestPresenter(getActivity(), this);

        mType = getArguments().getString(KEY);
        userInformation();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {


    }

    /**
     * One handler for all eight buttons; every branch is skipped when isFastClick reports a tap
     * within 500 ms of the last accepted one.
     */
    @OnClick({R.id.tv_xiaozhun, R.id.tv_lipei, R.id.tv_daojia, R.id.tv_list, R.id.tv_jiance88, R.id.tv_yuyin, R.id.tv_dianchi, R.id.tv_qidong})
    public void onClick(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_jiance88:
                jieguo(1);
                break;
            case R.id.tv_xiaozhun:
                Goto.goWebActivity(mActivity, "里程校准", "www.baidu.com");
                break;
            case R.id.tv_lipei:
                jumpToActivity(AccidentHandlingActivity.class);
                break;
            case R.id.tv_daojia:
                daojia();
                break;
            case R.id.tv_list:
                jumpToActivity(ListOfDriversActivity.class);
                break;
            case R.id.tv_yuyin:
                yuyinjiance(1);
                break;
            case R.id.tv_dianchi:
                dianchijiance(1);
                break;
            case R.id.tv_qidong:
                showPermissionPopup(1);
                break;
        }
    }

    /**
     * Shows the toast before the presenter request is sent, so it appears whether or not the
     * request succeeds.
     */
    public void daojia() {
        toast("已通知分站，平安到家");
        mPresenter.goToWork1();
        paly(8);
    }

    /**
     * Runs one task on a single-thread executor; shutdown lets the submitted task finish but stops
     * the executor from accepting more work.
     */
    public void paly(int code) {
        MainActivity mainActivity = new MainActivity();
        ExecutorService executor = Executors.newFixedThreadPool(1);
        mainActivity.submitNetworkTask(executor, "id8code18");
        executor.shutdown();
    }

    /**
     * Type 1 always opens the battery prompt (popup 3), even when the exemption is already
     * granted; any other type only sets the label from isIgnoringBatteryOptimizations.
     */
    private void dianchijiance(int types) {

        boolean b = isIgnoringBatteryOptimizations(mActivity);//false 没开启，true 已开启
        if (types == 1) {
            showPermissionPopup(3);
        } else {
            if (b) {
                dianchi1.setText("已开启");
            } else {
                dianchi1.setText("关闭");
            }
        }


    }

    /**
     * Codes: 1 brand-specific autostart instructions (empty text for unlisted brands), 2 confirm
     * turning voice off, 3 battery exemption, 4 camera/storage notice; any other code shows an
     * empty message. On confirm, 1 opens brand settings, 2 stores voice state 2 and relabels, 3
     * requests the exemption, 4 does nothing; on cancel only 3 and 4 show a toast.
     */
    public void showPermissionPopup(int yin) {
        String msg = "";
        if (yin == 1) {
            msg = "允许应用自启动";
            if ("HUAWEI".equals(brand) || "honor".equals(brand)) {
                msg = "关闭自动管理，允许自启动，允许关联启动，允许后台活动";
            } else if ("oppo".equals(brand) || "vivo".equals(brand)) {
                msg = "允许应用自启动";
            } else if ("TDTech".equals(brand)) {
                msg = "操作步骤：应用启动管理 -> 关闭自动管理 -> 打开允许自启动、允许后台活动";
            } else if ("xiaomi".equals(brand) || "Xiaomi".equals(brand)) {
                msg = "允许应用自启动";
            } else if ("smartisan".equals(brand)) {
                msg = "允许被系统启动";
            } else if ("meizu".equals(brand)) {
                msg = "允许后台运行";
            } else if ("samsung".equals(brand)) {
                msg = "电池管理 -> 未监视的应用程序 -> 添加应用";
            } else {
                msg = "";
            }
        } else if (yin == 2) {
            msg = "确认关闭语音提醒？";
        } else if (yin == 3) {
            msg = "开启忽略电池优化";
        } else if (yin == 4) {
            msg = "需要获取相机和存储权限，检测代驾形象。";
        }

        PromptUserPop mPromptUserPop = new PromptUserPop(getActivity(),
                "", msg, "");
        mPromptUserPop.setButtonText("取消", "确认");
        mPromptUserPop.dialog();
        // The listener reads yin from the enclosing call, so each popup acts on the code it was
        // opened with.
        mPromptUserPop.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok() {
                if (yin == 1) {
                    qidong(mActivity);
                } else if (yin == 2) {
                    toast("已关闭");
                    yuyin1.setText("关闭");
                    AccountManger.getInstance().setYuyin(2);
                } else if (yin == 3) {
                    requestIgnoreBatteryOptimizations();
                }

            }

            @Override
            public void cancel() {
                if (yin == 3) {
                    toast("失败");
                } else if (yin == 4) {
                    toast("失败，请重试");
                }
            }
        });
    }


    /**
     * Returns false when no PowerManager is available, so the label then shows the off state.
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return false;
    }

    /**
     * Starts the package's launcher intent; callers wrap this in try/catch so a failed start can
     * fall through to their next candidate package.
     */
    private void showActivity(String packageName) {
        Intent intent = AppApplication.context.getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent);
    }

    /**
     * Targets an explicit component with FLAG_ACTIVITY_NEW_TASK; if that activity cannot be
     * started, the exception goes to the caller's catch.
     */
    private void showActivity(String packageName, String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Tries the startup-manager screen first, then a second activity; the fallback is not guarded,
     * so its failure reaches the catch in qidong.
     */
    private void goHuaweiSetting() {
        try {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Exception e) {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
        }
    }

    /**
     * A failure here is only logged, so the tap has no visible effect.
     */
    private void goXiaomiSetting() {
        try {
            Log.d("luo", "goXiaomiSetting," );
            showActivity("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } catch (Exception e) {
            Log.d("luo", "goXiaomiSetting,"+e);
        }
    }

    /**
     * Tries four packages in turn; each failure moves to the next, and only the last one's failure
     * propagates to qidong.
     */
    private void goOPPOSetting() {
        try {
            showActivity("com.coloros.phonemanager");
        } catch (Exception e1) {
            try {
                showActivity("com.oppo.safe");
            } catch (Exception e2) {
                try {
                    showActivity("com.coloros.oppoguardelf");
                } catch (Exception e3) {
                    showActivity("com.coloros.safecenter");
                }
            }
        }
    }

    private void goVIVOSetting() {
        showActivity("com.iqoo.secure");
    }

    private void goMeizuSetting() {
        showActivity("com.meizu.safe");
    }

    /**
     * One package name is tried, then a fallback; the fallback's failure reaches qidong.
     */
    private void goSamsungSetting() {
        try {
            showActivity("com.samsung.android.sm_cn");
        } catch (Exception e) {
            showActivity("com.samsung.android.sm");
        }
    }

    private void goSmartisanSetting() {
        showActivity("com.smartisanos.security");
    }

    /**
     * Tries the package's launcher first, then the explicit boot-start activity; a failure of that
     * second attempt propagates after nothing is logged.
     */
    private void goTDTechSetting() {

            Log.d("luo", "goTDTechSetting," );
            try {
                showActivity("com.huawei.systemmanager");
            } catch (Exception e) {
                showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
                Log.d("luo", "TDTechException"+e);
            }
        }

        /**
         * Dispatches on brand to one settings launcher; unlisted brands do nothing, and the outer
         * catch keeps any uncaught launch failure from crashing the fragment.
         */
        private void qidong(Context context) {
            try {
                Log.d("luo", "brand11," + brand);
                if ("HUAWEI".equals(brand) || "honor".equals(brand)) {
                    Log.d("luo", "HUAWEI");
                    goHuaweiSetting();
                } else if ("oppo".equals(brand)) {
                    Log.d("luo", "oppo");
                    goOPPOSetting();
                } else if ("vivo".equals(brand)) {
                    Log.d("luo", "vivo");
                    goVIVOSetting();
                } else if ("TDTech".equals(brand)) {
                    Log.d("luo", "TDTech,");
                    goTDTechSetting();
                } else if ("honor".equals(brand)) {
                    goHuaweiSetting();
                } else if ("xiaomi".equals(brand) || "Xiaomi".equals(brand)) {
                    Log.d("luo", "brand11124242,");
                    goXiaomiSetting();
                } else if ("smartisan".equals(brand)) {
                    goSmartisanSetting();
                } else if ("meizu".equals(brand)) {
                    goMeizuSetting();
                } else if ("samsung".equals(brand)) {
                    goSamsungSetting();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void rais (String code){

            toast(code);

        }


        /**
         * Opens the system dialog asking to exempt this package from battery optimization; any
         * failure to start it is only printed.
         */
        public void requestIgnoreBatteryOptimizations () {
            try {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + AppApplication.context.getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Stored voice state 1 means on and any other value means off. With n == 1, "on" asks for
         * confirmation (popup 2) before turning off, while "off" switches on at once and stores 1.
         * Any other n only updates the label.
         */
        private void yuyinjiance ( int n){
            int yuyin = AccountManger.getInstance().getYuyin();
            if (n == 1) {
                if (yuyin == 1) {
                    showPermissionPopup(2);
                } else {
                    toast("已开启");
                    yuyin1.setText("开启");
                    AccountManger.getInstance().setYuyin(1);
                }
            } else {
                if (yuyin == 1) {
                    yuyin1.setText("开启");
                } else {
                    yuyin1.setText("关闭");
                }
            }
        }


        /**
         * Static, so one debounce window is shared by every instance of this fragment.
         */
        private static long lastClickTime;

        /**
         * A tap that counts as fast does not update lastClickTime. Example: taps at 1000, 1300 and
         * 1600 ms give false (stores 1000), true (gap 300), then false (gap 600, stores 1600).
         */
        public static boolean isFastClick () {
            long time = System.currentTimeMillis();
            boolean isFast;
            if ((lastClickTime != 0) && (time - lastClickTime < 500)) {
                isFast = true;
            } else {
                lastClickTime = time;
                isFast = false;
            }
            return isFast;
        }

        /**
         * Uses cached data when present; otherwise asks the presenter, whose result arrives later
         * in getUserInformation.
         */
        private void userInformation () {
            UserInformationBean userInfoData = AccountManger.getInstance().getUserInfoData();
            if (userInfoData != null) {
                mData = userInfoData;
                tvName1.setText(ToolBean.sentencedEmpty(userInfoData.getNickname()));
                tvJobNumber1.setText("工号：" + ToolBean.sentencedEmpty(userInfoData.getCode()));
                tvPhone1.setText("联系电话：" + ToolBean.sentencedEmpty(userInfoData.getPhone()));
            } else {


                mPresenter.userInformation();
            }

        }


        @Override
        public void getUserInformation (UserInformationBean data){
            if (data != null) {
                mData = data;
                tvName1.setText(ToolBean.sentencedEmpty(data.getNickname()));
                tvJobNumber1.setText("工号：" + ToolBean.sentencedEmpty(data.getCode()));
                tvPhone1.setText("联系电话：" + ToolBean.sentencedEmpty(data.getPhone()));
            }
        }


        private void initView () {

            statusBarHeight = ToolBean.getInstance().getStatusBarHeight(mActivity);

        }

        /**
         * Always shows the in-progress toast, then reads two flags from HomeFragment.jieguo1():
         * index 0 for location and index 1 for recording, where true means an error. Mode 1
         * handles only the first failing item, location before recording, so a recording error
         * waits for a later tap. Other modes write a summary of both, one or no errors to the
         * result label.
         */
        public void jieguo ( int mode){


            toast("检测中");

            HomeFragment homeFragment = HomeFragment.getInstance();
            boolean[] flags = homeFragment.jieguo1();


            // true 报错
            boolean locationError = flags[0];
            boolean recordingError = flags[1];

            if (mode == 1) {
                if (locationError) {
                    homeFragment.initSensor(0);
                } else if (recordingError) {
                    homeFragment.initSensor(3);
                } else {
                    toast("检测完成");
                }
            } else {
                if (locationError && recordingError) {
                    jieguo88.setText("刷新：2项异常");

                } else if (locationError) {
                    jieguo88.setText("刷新：定位异常");
                } else if (recordingError) {
                    jieguo88.setText("刷新：录音异常");
                } else {
                    jieguo88.setText("接单正常");
                }
            }
        }

        @Override
        public void onResume () {
            super.onResume();
        }

        @Override
        public void onPause () {
            super.onPause();
        }


        @Override
        public void onSaveInstanceState (Bundle outState){
            super.onSaveInstanceState(outState);
        }

        /**
         * Drops the presenter, so presenter-backed actions are not available after destroy.
         */
        @Override
        public void onDestroy () {
            super.onDestroy();
            if (mPresenter != null) {
                mPresenter = null;
            }
        }

        /**
         * Presenter error callback; the message is shown as a toast.
         */
        @Override
        public void onErro (String s){
            toast(s);
        }


        /**
         * Posts the acceleration as a decimal string, for example 9.8 becomes "9.8"; both
         * callbacks are empty, so the outcome is ignored.
         */
        public void updateLocation ( double acceleration){

            ProRequest.RequestBuilder builder = ProRequest.get(AppApplication.context).setUrl(UrlContent.URL_UPDATE_LOCATION2);
            builder.addParam("acceleration", acceleration + "");
            builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
                @Override
                public void onSuccess(MyBaseResponse<String> data) {

                }

                @Override
                public void onFail(int errCode, String errMsg) {

                }
            });
        }
    }
