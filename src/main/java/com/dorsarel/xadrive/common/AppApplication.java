/*
 * Runs once per app process to configure logging, push, networking and pull-to-refresh defaults,
 * then records the screen size and starts tracking activity lifecycles. Crash reporting, data
 * collection, the six-second EventBus tick and request headers are enabled only when the stored
 * "isFirst" flag is "true". The instance and its context are stored in statics, so static helpers
 * such as getContext, WindowManager and getInstance only work after onCreate has run. job() picks
 * which background services to start from the notification permission and the API level. The
 * static openActivity helpers start screens with no transition animation.
 */
package com.dorsarel.xadrive.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.listener.FilterExecuteListener;
import com.dorsarel.xadrive.model.CommonInfo;
import com.dorsarel.xadrive.ui.home.activity.HomeFragment;
import com.dorsarel.xadrive.ui.home.dingwei.JobHandlerServiceone;
import com.dorsarel.xadrive.ui.home.dingwei.RemoteService;
import com.dorsarel.xadrive.ui.home.service.Location;
import com.example.framwork.BaseApplication;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.noHttp.NetworkConfig;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.utils.DLog;
import com.example.framwork.utils.MyActivityManager;
import com.example.framwork.utils.SPUtils;
import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.nohttp.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class AppApplication extends BaseApplication{

    /**
     * Held only in memory; it stays null until some caller passes a value to setCommonInfo.
     */
    private CommonInfo commonInfo;
    public CommonInfo getCommonInfo() {
        return commonInfo;
    }
    public void setCommonInfo(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, R.color.color_333333);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, R.color.color_333333);
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

    }
    /**
     * Both statics are null until onCreate assigns them, so static callers that run earlier get
     * null.
     */
    public static Context context;
    static AppApplication appApplication;

    public static AppApplication getInstance() {
        return appApplication;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        appApplication = this;
        DLog.setIsLog(false);
        Logger.setDebug(false);
        // Data collection starts out refused; initSDK grants it only after the "isFirst" check
        // passes.
        JCollectionAuth.setAuth(context, false);
        JPushInterface.init(context);//初始化极光推送
        CustomRequest.setConfig(
                NetworkConfig.newBuilder()
                        .filterExecuteLinstener(new FilterExecuteListener())
                        .isEncryption(false)
                        .reponseClass(ResponseBean.class)
                        .build());
        NetSetting.getInstance().init(this);
        AccountManger.getInstance().init(this);
        // Only the exact stored string "true" runs initSDK; any other value, including the empty
        // default, skips it.
        if ("true".equals(SPUtils.getInstance().get(this, "isFirst",""))){
            initSDK();
        }
        // Must come after context is assigned, because WindowManager reads the static context.
        WindowManager();

        saveStackActivity();

    }
    /**
     * Starts the six-second ticker first, then crash reporting, then grants collection, and
     * finally installs the request headers that BaseRequestInfo builds.
     */
    public void initSDK(){
        spotCheck();
        String appKey = "YOUR_BUGLY_APP_ID";
        initBugly(appKey);
        JCollectionAuth.setAuth(context, true);
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
    }
    /**
     * With notifications allowed, starts keep-alive and a job service, or two plain services below
     * Lollipop. Without them, it calls HomeFragment.getInstance(), so that fragment must already
     * exist.
     */
    public void job(){
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            //开通通知
            initKeepAlive();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent jobIntent = new Intent(context, JobHandlerServiceone.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O, a background app cannot start a plain service, so a
                    // foreground start is used; the started service must then call
                    // startForeground.
                    context.startForegroundService(jobIntent);
                } else {
                    context.startService(jobIntent);
                }
            } else {
                Intent intent=new Intent(context, Location.class);
                Intent intent1=new Intent(context, RemoteService.class);
                context.startService(intent);
                context.startService(intent1);
            }
        } else {
            //未开通通知
            HomeFragment.getInstance().checkNotification();
        }
    }

    //每6秒发送一次定时事件
    private void spotCheck(){
        // Timer runs its task on its own background thread, so Periodic6 is posted from that
        // thread. With delay 0 and period 6000 ms, the first event fires at once and the rest
        // follow about every 6 s. schedule() uses a fixed delay, so a late run pushes later runs
        // back.
        mUpdate=new Timer();
        mTimerTask=new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(AppConfig.Periodic6));
            }
        };
        mUpdate.schedule(mTimerTask,0,6000);
    }
    private Timer mUpdate;
    private TimerTask mTimerTask;

    //初始化保活
    public void initKeepAlive() {
        // ENERGY mode shows a persistent foreground notification with this title, text and icon.
        // onWorking only logs when the keep-alive work starts.
        KeepLive.startWork(this, KeepLive.RunMode.ENERGY, new ForegroundNotification("心安代驾", "运行中", R.mipmap.icon_logo), new KeepLiveService() {
            @Override
            public void onWorking() {
                Log.d("app", "KeepLive任务拉起");
            }
            @Override
            public void onStop() {
            }
        });
    }
    //Bugly初始化
    public void initBugly(String appKey) {
        String packageName = context.getPackageName();//包名
        String processName = getProcessName(android.os.Process.myPid());//进程名
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads happen only from the main process, whose name equals the package name. An
        // unreadable name (null) is treated as main too.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        //初始化Bugly
        CrashReport.initCrashReport(context, appKey, false, strategy);
    }

    /**
     * /proc/<pid>/cmdline holds the process name followed by NUL bytes and no newline. readLine
     * keeps those NULs, and trim() strips them because they are below a space. For example,
     * "com.dorsarel.xadrive\0" becomes "com.dorsarel.xadrive". Any failure, or an empty file,
     * returns null.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static int Width;//当前手机屏幕宽
    public static int Height;//当前手机屏幕高
    /**
     * Uses the default display's size in pixels at the moment of the call. onCreate calls it once,
     * so a later rotation leaves Width and Height unchanged unless it is called again.
     */
    public static void WindowManager(){
        android.view.WindowManager wm=(android.view.WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Width=wm.getDefaultDisplay().getWidth();
        Height=wm.getDefaultDisplay().getHeight();
    }
    public static int getWidth(){
        return Width;
    }
    public static int getHeight(){
        return Height;
    }

    /**
     * 跳转指定acitvity
     */
    public static void openActivity(Context context, Class<?> toClass) {
        openActivity(context, toClass, null);
    }

    /**
     * The context is cast to Activity to turn off the transition animation, so it must be an
     * Activity. Otherwise the cast fails after the new screen has already been started.
     */
    public static void openActivity(Context context, Class<?> toClass, Bundle extra) {
        Intent intent = new Intent(context, toClass);
        if (extra != null)
            intent.putExtras(extra);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * 跳转指定acitvity带返回值
     */
    public static void openActivityForResult(Activity activity, Class<?> toClass, int requestCode) {
        openActivityForResult(activity, toClass, null, requestCode);
    }

    public static void openActivityForResult(Activity activity, Class<?> toClass, Bundle extra, int requestCode) {
        Intent intent = new Intent(activity, toClass);
        if (extra != null)
            intent.putExtras(extra);
        // The result comes back to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
    public static Context getContext() {
        return context;
    }

    private void saveStackActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities that have started but not stopped. Only a change from 0 to 1 posts
            // 1 (foreground), and only a change from 1 to 0 posts 0 (background). For example, A
            // starts (1, posts 1), then B starts (2), A stops (1), and B stops (0, posts 0).
            // Moving between screens posts nothing, because the next one starts before the
            // previous one stops.
            private int activityStartCount = 0;//定义一个变量 保存count的数量

            //在Activity对用户课件前，会触发这个方法
            @Override
            public void onActivityStarted(Activity activity) {
                if (++activityStartCount == 1) {
                    EventBus.getDefault().post(new MessageEvent(AppConfig.onActivity, "onActivity", 1));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Updated on every resume, so MyActivityManager always holds the activity that
                // came to the front most recently.
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }
            @Override
            public void onActivityStopped(Activity activity) {
                if (--activityStartCount == 0) {
                    EventBus.getDefault().post(new MessageEvent(AppConfig.onActivity, "onActivity", 0));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
