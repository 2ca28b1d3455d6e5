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
import com.dorsarel.xadrive.ui.home.activity.HomeFragment;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;
import com.dorsarel.xadrive.ui.home.service.Location;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 定時任務開啟服務
 */
public final class JobHandlerServiceoff extends JobService {
    private static final String TAG = "JobHandlerServiceoff";

    private JobScheduler mJobScheduler;

    /**
     * Job id for this service's own five-minute job. It differs from the 101 used by
     * JobHandlerServiceone and RemoteService, so scheduling here never replaces their job.
     */
    private int jobId = 108;

    private static final String CHANNEL_ID = "location_channel";
    private static final String CHANNEL_NAME = "GPS_Service";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The check runs synchronously and returns false, so the job counts as finished and, being
     * one-shot, is not rescheduled. The next run comes from joboff() restarting this service,
     * whose onStartCommand schedules it again.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        startService(this);
        return false;
    }

    /**
     * 判断service是否开启
     *
     * @param clazz
     * @return
     */
    private boolean isServiceRunning(Class<?> clazz) {
        ActivityManager activityManager = (ActivityManager) AppApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (clazz.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void startService(Context context) {
        // With notifications blocked no foreground notification can be shown, so nothing is
        // restarted and the chain stops here.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        // An "isupdata" value of 3 stops the chain. The default 0 when unset lets it continue.
        if ((Integer) SPUtils.getInstance().get(context, "isupdata", 0) == 3) {
            return;
        }
        // If Location is missing, it is restarted through JobHandlerServiceone. If it is running,
        // only event 39 is posted to subscribers.
        if (!isServiceRunning(Location.class)){
            job();
        }else {
            EventBus.getDefault().post(new MessageEvent<>(39));
        }
        // Runs after either branch, so this service is always restarted and its next job
        // scheduled.
        joboff();

    }
    public  void joboff(){
        if (!NotificationManagerCompat.from(AppApplication.context).areNotificationsEnabled()) {
            HomeFragment.getInstance().checkNotification();
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent2 = new Intent(AppApplication.context, JobHandlerServiceoff.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppApplication.context.startForegroundService(intent2);
                } else {
                    AppApplication.context.startService(intent2);
                }
            } else {
                Intent intent = new Intent(AppApplication.context, Location.class);
                Intent intent1 = new Intent(AppApplication.context, RemoteService.class);
                AppApplication.context.startService(intent);
                AppApplication.context.startService(intent1);

            }
        }
    }
    public void job(){
        if (!NotificationManagerCompat.from(AppApplication.context).areNotificationsEnabled()) {
            HomeFragment.getInstance().checkNotification();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent2 = new Intent(AppApplication.context, JobHandlerServiceone.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppApplication.context.startForegroundService(intent2);
                } else {
                    AppApplication.context.startService(intent2);
                }
            } else {
                Intent intent = new Intent(AppApplication.context, Location.class);
                Intent intent1 = new Intent(AppApplication.context, RemoteService.class);
                AppApplication.context.startService(intent);
                AppApplication.context.startService(intent1);

            }
        }
    }
    @Override
    public boolean onStopJob(JobParameters params) {

        return false;
    }

    /**
     * init() is called first on every start so the service enters the foreground, as
     * startForegroundService on Android O and later requires. The next check is scheduled after
     * that.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            ComponentName mServiceComponent = new ComponentName(getPackageName(), JobHandlerServiceoff.class.getName());


            //通过JobScheduler进行来轮询启用后台服务。1：设置定时服务 2.对该任务设置执行的相关条件（网络，是否在充电等等都可以设置）
            JobInfo.Builder builder = new JobInfo.Builder(jobId, mServiceComponent);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);//通过网络条件限制
            // 1000 * 60 * 5 = 300000 ms, so the job runs no sooner than five minutes later. With
            // no deadline set, the system may run it later still.
            builder.setMinimumLatency(1000 * 60 * 5);//延迟5分钟后开启
            // Linear backoff means retries wait 10 s, 20 s, 30 s and so on after each failure.
            builder.setBackoffCriteria(10 * 1000, JobInfo.BACKOFF_POLICY_LINEAR);//重试间隔
            JobInfo jobInfo = builder.build();
            // Scheduling again with the same jobId replaces the pending job, so repeated starts
            // keep at most one.
            int schedule = mJobScheduler.schedule(jobInfo);
            if (schedule != JobScheduler.RESULT_SUCCESS) {
                Log.e(TAG, "luoJob: JobHandlerServiceoff任务调度失败");
            }
        }
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stays null when onStartCommand never ran before the service is destroyed.
        if (mJobScheduler != null) {
            mJobScheduler.cancel(jobId);
        }
    }

    /**
     * Creating a channel whose id already exists only updates it, so this may run on every start.
     */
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
        // Notification id 13691 and channel "location_channel" are shared with
        // JobHandlerServiceone and RemoteService, so all three post to the same notification.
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
