package com.dorsarel.xadrive.ui.home.dingwei;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;
import com.dorsarel.xadrive.ui.home.service.Location;

/**
 * 定時任務开启服务(开启前台服务)
 */
public final class JobHandlerServiceone extends JobService {
    private static final String TAG = "JobHandlerServiceone";
    private JobScheduler mJobScheduler;
    /**
     * Same id 101 as RemoteService's job, so a schedule from either one replaces the other's
     * pending job.
     */
    private int jobId = 101;
    private static final String CHANNEL_ID = "location_channel";
    private static final String CHANNEL_NAME = "GPS_Service";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Work is done synchronously, so false marks the job finished; the next job is scheduled by
     * onStartCommand.
     */
    @Override
    public boolean onStartJob(JobParameters params) {

        startService(this);

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        startService(this);
        return false;
    }

    /**
     * 判断service是否开启
     *
     * @param clazz
     * @return
     */
    private boolean isService(Class<?> clazz) {

        ActivityManager activityManager = (ActivityManager) AppApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (clazz.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also runs from onStopJob and onStartCommand. init() enters the foreground before the running
     * check, so it is called even when Location is already up.
     */
    private void startService(Context context) {
        Log.d(TAG, "luo: JobInfo任务已成功调度");
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        init();
        // When Location is already running, RemoteService is not started either.
        if (isService(Location.class)) {
            return;
        }
        Intent intent = new Intent(context, Location.class);
        Intent intent1 = new Intent(context, RemoteService.class);

        // On O and later both are started as foreground services, so each has to call
        // startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
            context.startForegroundService(intent1);

        } else {
            // This resolves to startService(Intent) inherited from Context, not the private
            // startService(Context) above.
            startService(intent);
            startService(intent1);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Cancelling first drops any pending job with id 101, including one scheduled by
            // RemoteService.
            mJobScheduler.cancel(jobId);
            ComponentName mServiceComponent = new ComponentName(getPackageName(), JobHandlerServiceone.class.getName());

            //通过JobScheduler进行来轮询启用后台服务。1：设置定时服务 2.对该任务设置执行的相关条件（网络，是否在充电等等都可以设置）
            JobInfo.Builder builder = new JobInfo.Builder(jobId, mServiceComponent);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);//通过网络条件限制
            // The job runs between 10 s and 15 s later: the 15000 ms override deadline makes it
            // run even if the network condition is not met.
            builder.setMinimumLatency(10 * 1000);//延迟10秒后开启
            builder.setOverrideDeadline(15 * 1000);
            // Retries wait 10 s, 20 s, 30 s and so on after each failure.
            builder.setBackoffCriteria(10 * 1000, JobInfo.BACKOFF_POLICY_LINEAR);//重试间隔
            JobInfo jobInfo = builder.build();
            int schedule = mJobScheduler.schedule(jobInfo);
            if (schedule != JobScheduler.RESULT_SUCCESS) {
                Log.e(TAG, "luoJob: JobInfo任务调度失败");
            }
        }
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mJobScheduler != null) {
            mJobScheduler.cancel(jobId);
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
                .setContentText("Service...")
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentIntent(contentIntent)
                .setSound(null)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .build());
    }
}
