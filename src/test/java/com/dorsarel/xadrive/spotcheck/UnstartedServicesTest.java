/*
 * Robolectric tests that start, as the system would, services nothing else in the app starts: the
 * job watchdog, two location services and the JPush receiver and service. Location fixes are fed
 * through the shadow LocationManager by fix, and the tests then wait for the server's stored
 * driver latitude to change or check the mileage kept in AccountManger. Some tests register this
 * instance on EventBus to collect posted events in events and unregister before the end. Logging
 * is switched on so that the checks can read ShadowLog.
 */
package com.dorsarel.xadrive.spotcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.ui.home.dingwei.JobHandlerServiceoff;
import com.dorsarel.xadrive.ui.home.dingwei.JobHandlerServiceone;
import com.dorsarel.xadrive.ui.home.service.LocationActivity;
import com.dorsarel.xadrive.widget.jpush.JGService;
import com.dorsarel.xadrive.widget.jpush.Location2;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.DLog;
import com.example.framwork.utils.SPUtils;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushBroadcast;
import cn.jpush.android.api.JPushInterface;

/** J49: the services nothing starts, each started as the system would. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedServicesTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    /**
     * Robolectric's application, used for system services, shared preferences and started-service
     * checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by on only while this instance is registered on EventBus.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        Driver.logIn();
        // Without logging on, the ShadowLog checks in two tests would find nothing.
        DLog.setIsLog(true);
        // The location services need these permissions before they can receive fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Subscribe
    public void on(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void watchdogStartsTheLocationChainOrAsksLocationToReArm() {
        // Starting the watchdog schedules job 108 with the JobScheduler.
        ServiceController<JobHandlerServiceoff> c = Robolectric.buildService(JobHandlerServiceoff.class).create().startCommand(0, 1);
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(108);
        // Five minutes, 300000 ms, before the job may run.
        assertEquals(5 * 60 * 1000, job.getMinLatencyMillis());
        assertEquals(JobHandlerServiceoff.class.getName(), job.getService().getClassName());

        // The job runs: Location is not running -> JobHandlerServiceone, and the watchdog again.
        c.get().onStartJob(null);
        // With Location not running, the watchdog starts JobHandlerServiceone first and then
        // restarts itself, in that order.
        assertEquals(JobHandlerServiceone.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(JobHandlerServiceoff.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Location running -> MessageEvent(39) (Location re-arms its GPS) instead.
        ActivityManager.RunningServiceInfo location = new ActivityManager.RunningServiceInfo();
        // Makes the ActivityManager report Location as running.
        location.service = new ComponentName(app, com.dorsarel.xadrive.ui.home.service.Location.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(location));
        EventBus.getDefault().register(this);
        c.get().onStartJob(null);
        EventBus.getDefault().unregister(this);
        // With Location running only event 39 is posted, and the watchdog still restarts itself.
        assertEquals(39, events.get(0).getCode());
        assertEquals(JobHandlerServiceoff.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Nothing else was started.
        assertNull(shadowOf(app).getNextStartedService());

        // isupdata 3 stops the chain.
        SPUtils.getInstance().put(app, "isupdata", 3);
        c.get().onStartJob(null);
        assertNull(shadowOf(app).getNextStartedService());
        c.destroy();
    }

    @Test
    public void locationActivityUploadsOnTheTickOnceReportingIsOn() {
        // LocationActivity is started directly; it uploads only on the tick event 49.
        ServiceController<LocationActivity> c = Robolectric.buildService(LocationActivity.class).create().startCommand(0, 1);
        JsonObject driver = support.server.state().driverByPhone("13800000000");
        // A tick before reporting is switched on (MessageEvent 6) sends nothing: the first position
        // the server gets is the later fix, in GCJ-02 (AMap's converter).
        fix(34.223, 108.948, 0);
        Driver.post(new MessageEvent<>(49));
        fix(34.2235, 108.948, 6000);
        Driver.post(new MessageEvent<>(6));
        Driver.post(new MessageEvent<>(49));
        String first = uploaded(driver, "");
        // The raw fix 34.2235, 108.948 is stored as about 34.2219, 108.9527 after conversion.
        assertEquals(34.2219, Double.parseDouble(first), 0.0001);
        assertEquals(108.9527, driver.get("lon").getAsDouble(), 0.0001);

        // Signed off: the reply (type 3) stops the uploads until reporting is switched on again,
        // so the next position the server gets is the fix after MessageEvent 6.
        driver.addProperty("online", false);
        Driver.post(new MessageEvent<>(49));
        // Waits for the service's log line showing it handled type 3 and turned uploads off.
        AppTestSupport.idleUntil(() -> ShadowLog.getLogsForTag("luo").stream().anyMatch(l -> l.msg.contains(",type,3,isupdata,false")));
        fix(34.26, 108.948, 12000);
        Driver.post(new MessageEvent<>(49));
        fix(34.3, 108.948, 18000);
        Driver.post(new MessageEvent<>(6));
        Driver.post(new MessageEvent<>(49));
        // The 34.26 fix was never sent; 34.3 converts to about 34.2984, and 0.0005 covers the
        // conversion's rounding.
        assertEquals(34.2984, Double.parseDouble(uploaded(driver, first)), 0.0005);
        c.destroy();
    }

    @Test
    public void locationActivityCountsTheTripButNotAJump() {
        ServiceController<LocationActivity> c = Robolectric.buildService(LocationActivity.class).create().startCommand(0, 1);
        // Lets the service's startup requests be answered before the trip state is set.
        AppTestSupport.idleUntilAnswered();
        // Event 52 with order status 6 puts the service in the driving state that counts distance.
        MessageEvent<Object> driving = new MessageEvent<>(52);
        driving.setOrderstatus(6);
        Driver.post(driving);
        float before = AccountManger.getInstance().getzong();
        // 100 m in 6 s counts; the next fix is 200 m on in 6 s while its own speed is 0 (a jump).
        fix(34.223, 108.948, 0);
        // 0.0009 degrees of latitude is about 100 m, counted.
        fix(34.2239, 108.948, 6000);
        // 0.0018 degrees further is about 200 m in the same 6 s; this one must not be counted.
        fix(34.2257, 108.948, 12000);
        // Only the first 100 m is added, within 1 m.
        assertEquals(100, AccountManger.getInstance().getzong() - before, 1);
        c.destroy();
    }

    @Test
    public void location2UploadsEachFixAfterTheFirst() {
        ServiceController<Location2> c = Robolectric.buildService(Location2.class).create().startCommand(0, 1);
        JsonObject driver = support.server.state().driverByPhone("13800000000");
        // The first fix is not uploaded; the second is, converted as in the LocationActivity test.
        fix(34.223, 108.948, 0);
        fix(34.2235, 108.948, 7000);
        assertEquals(34.2219, Double.parseDouble(uploaded(driver, "")), 0.0001);
        assertEquals(108.9527, driver.get("lon").getAsDouble(), 0.0001);
        c.destroy();
    }

    @Test
    public void location2OnATripUploadsTheFixSpeedAndSkipsAnOverSpeedJump() {
        // The trip status is set before the service starts so that it reads it on creation.
        AccountManger.getInstance().orderStatus(6);
        ServiceController<Location2> c = Robolectric.buildService(Location2.class).create().startCommand(0, 1);
        EventBus.getDefault().register(this);
        // 30 m north every 6 s (5 m/s): the fourth fix counted after the warm-up is uploaded.
        for (int i = 0; i <= 6; i++) {
            // 0.00027 degrees of latitude is about 30 m, so 5 m/s at one fix every 6 s.
            fix(34.223 + i * 0.00027, 108.948, i * 6000L);
        }
        uploaded(support.server.state().driverByPhone("13800000000"), "");
        // The first event 35 carries the fix speed, 5 m/s, as its sixth value.
        assertEquals("5.0", events.stream().filter(e -> e.getCode() == 35).findFirst().get().getValue(5));
        // A 128 m jump in 6 s (21 m/s) from 5 m/s is drift: no mileage.
        float km = AccountManger.getInstance().getzong();
        // 0.00115 degrees is about 128 m in 6 s, about 21 m/s against the steady 5 m/s.
        fix(34.223 + 6 * 0.00027 + 0.00115, 108.948, 42000);
        assertEquals(km, AccountManger.getInstance().getzong(), 0);
        EventBus.getDefault().unregister(this);
        c.destroy();
    }

    @Test
    public void jpushReceiverAndServiceTakeWhatJPushDelivers() {
        // Preset so that JPush setup takes its first-run path.
        SPUtils.getInstance().put(app, "isFirst", "true");
        JPushInterface.init(app);
        JCollectionAuth.setAuth(app, true);
        // A custom message whose extras are {"code":7}.
        assertTrue(JPushBroadcast.sendMessage(app, "", "", "{\"code\":7}"));
        // Posting an empty string clears the click guards and runs the main looper so the
        // broadcast is handled.
        Driver.post("");
        assertTrue(JPushBroadcast.sendNotification(app, true, 1, "心安代驾", "新订单", "{}"));
        Driver.post("");
        // JGReceiver reads the extras CityReceiver stored and parses them (its routing goes no further).
        assertTrue(ShadowLog.getLogsForTag("JGReceiver").stream().anyMatch(l -> l.msg.endsWith("通知222:{\"code\":7}")));
        assertTrue(ShadowLog.getLogsForTag("JGReceiver").stream().anyMatch(l -> l.msg.contains("通知444:")));
        // The bind intent JPush uses must resolve to JGService in this package.
        Intent bind = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        assertEquals(JGService.class.getName(), app.getPackageManager().resolveService(bind, 0).serviceInfo.name);
        // Binding to JGService returns no binder.
        assertNull(Robolectric.buildService(JGService.class, bind).create().get().onBind(bind));
    }

    /** The latitude the server stored for the driver, once it differs from before. */
    private static String uploaded(JsonObject driver, String before) {
        AppTestSupport.idleUntil(() -> driver.has("lat") && !driver.get("lat").getAsString().equals(before));
        return driver.get("lat").getAsString();
    }

    /**
     * Every fix has 5 m accuracy and 5 m/s speed; its time and elapsed realtime are both moved
     * forward by laterMs, which is converted to nanoseconds by multiplying by 1,000,000.
     */
    private void fix(double lat, double lon, long laterMs) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setSpeed(5);
        l.setTime(1715212800000L + laterMs);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + laterMs * 1000000L);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
