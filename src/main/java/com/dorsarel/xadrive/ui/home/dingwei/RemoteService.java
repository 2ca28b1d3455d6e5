package com.dorsarel.xadrive.ui.home.dingwei;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;
import com.dorsarel.xadrive.ui.home.service.Location;
import com.example.framwork.utils.SPUtils;

import java.util.List;

public class RemoteService extends Service {


    private static final String TAG = "RemoteService";

    private boolean mIsBoundLocalService;


    private int jobId = 101;

    private static final String CHANNEL_ID = "location_channel";
    private static final String CHANNEL_NAME = "GPS_Service";
    /**
     * Set in onCreate before the notification check, so conn can read preferences even when init()
     * was skipped.
     */
    public static Context context;
    private IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public RemoteService getService() {
            return RemoteService.this;
        }
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            // 设置锁屏可见 VISIBILITY_PUBLIC=可见
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager manager = getSystemService(
                    NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        Intent activityIntent = new Intent(this, Tongzhi.class);
        //这里PendingIntent如果要有传输数据，就不要用0去填充第二个参数，应是传数据的requestCode，并且可设置第四个参数为PendingIntent.FLAG_CANCEL_CURRENT（清空之前所有的相同的启动数据,Intent#filterEquals(Intent)判断为相同，则视为相同）
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);//这里必须使用PendingIntent.FLAG_UPDATE_CURRENT 更新Intent数据
        startForeground(13691, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("心安代驾")
                .setContentText("Remote_Service...")
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentIntent(contentIntent)
                .setSound(null)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .build());
    }



    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Without notifications init() is skipped, so no foreground notification is shown.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return;
        }
        init();
        // binder is assigned when the field is initialised, so this only recreates it if it was
        // cleared.
        if (binder == null) {
            binder = new LocalBinder();
        }
    }


    /**
     * 检查指定进程是否在运行
     *
     * @param context
     * @param serviceStr
     * @return
     */
    public static boolean isRunningTaskExist(Context context, String serviceStr) {
        // Matches the full process name exactly. A null process list returns false.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = am
                .getRunningAppProcesses();
        if (processList != null) {
            for (ActivityManager.RunningAppProcessInfo info : processList) {
                if (info.processName.equals(serviceStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Binds to Location on every start command. BIND_ABOVE_CLIENT ranks Location above this
        // service, and START_STICKY asks the system to recreate this service after it is killed.
        mIsBoundLocalService = this.bindService(new Intent(RemoteService.this, Location.class), conn, BIND_ABOVE_CLIENT);
        return START_STICKY;
    }

    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e("luo", "remote绑定成功, ");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Called when the process hosting Location dies. The binding is kept, so
            // onServiceConnected may fire again later.
            int isupdata = (Integer) SPUtils.getInstance().get(context,"isupdata", 0);
            Log.e("luo", "remote绑定location1, "+isupdata);
            if (isupdata == 3) {
                return;
            }

            // Reschedules only when a process named package name plus ":remote" is alive and the
            // API level is 21 or higher.
            if (isRunningTaskExist(context.getApplicationContext(), context.getPackageName()+":remote")&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                JobScheduler mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Uses the same id 101 as JobHandlerServiceone's own job, so cancel-then-schedule
                // replaces whichever one is pending.
                mJobScheduler.cancel(jobId);
                ComponentName mServiceComponent = new ComponentName(getPackageName(), JobHandlerServiceone.class.getName());

                //通过JobScheduler进行来轮询启用后台服务。1：设置定时服务 2.对该任务设置执行的相关条件（网络，是否在充电等等都可以设置）
                JobInfo.Builder builder = new JobInfo.Builder(jobId, mServiceComponent);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);//通过网络条件限制
                // The job runs 5 to 15 s later, and the deadline forces it even without a network.
                // Retries wait 5 s, 10 s, 15 s and so on.
                builder.setMinimumLatency(5 * 1000);//延迟5秒后开启
                builder.setOverrideDeadline(15 * 1000);
                builder.setBackoffCriteria(5 * 1000, JobInfo.BACKOFF_POLICY_LINEAR);//重试间隔
                JobInfo jobInfo = builder.build();
                int schedule = mJobScheduler.schedule(jobInfo);
                if (schedule == JobScheduler.RESULT_SUCCESS) {
                    Log.d(TAG, "luoJob: RemoteService任务已成功调度");
                } else {
                    Log.e(TAG, "luoJob: RemoteService任务调度失败");
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
