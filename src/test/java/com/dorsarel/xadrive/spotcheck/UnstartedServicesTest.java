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
import xadrive.server.Api;
import xadrive.server.Request;

/** J49: the services nothing starts, each started as the system would. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedServicesTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Request> uploads = new ArrayList<>();
    private final List<MessageEvent> events = new ArrayList<>();
    private int replyType;
    private boolean own;

    @Before
    public void setUp() {
        Driver.logIn();
        DLog.setIsLog(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        own = Driver.route(support.server, "api/update_location1", r -> {
            uploads.add(r);
            JsonObject reply = new JsonObject();
            reply.addProperty("type", replyType);
            return Api.ok(reply);
        });
    }

    @Subscribe
    public void on(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void watchdogStartsTheLocationChainOrAsksLocationToReArm() {
        ServiceController<JobHandlerServiceoff> c = Robolectric.buildService(JobHandlerServiceoff.class).create().startCommand(0, 1);
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(108);
        assertEquals(5 * 60 * 1000, job.getMinLatencyMillis());
        assertEquals(JobHandlerServiceoff.class.getName(), job.getService().getClassName());

        // The job runs: Location is not running -> JobHandlerServiceone, and the watchdog again.
        c.get().onStartJob(null);
        assertEquals(JobHandlerServiceone.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(JobHandlerServiceoff.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Location running -> MessageEvent(39) (Location re-arms its GPS) instead.
        ActivityManager.RunningServiceInfo location = new ActivityManager.RunningServiceInfo();
        location.service = new ComponentName(app, com.dorsarel.xadrive.ui.home.service.Location.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(location));
        EventBus.getDefault().register(this);
        c.get().onStartJob(null);
        EventBus.getDefault().unregister(this);
        assertEquals(39, events.get(0).getCode());
        assertEquals(JobHandlerServiceoff.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());

        // isupdata 3 stops the chain.
        SPUtils.getInstance().put(app, "isupdata", 3);
        c.get().onStartJob(null);
        assertNull(shadowOf(app).getNextStartedService());
        c.destroy();
    }

    @Test
    public void locationActivityUploadsOnTheTickOnceReportingIsOn() {
        ServiceController<LocationActivity> c = Robolectric.buildService(LocationActivity.class).create().startCommand(0, 1);
        fix(34.223, 108.948, 0);
        Driver.post(new MessageEvent<>(49));
        Driver.post(new MessageEvent<>(6));
        Driver.post(new MessageEvent<>(49));
        Request sent = Driver.await(own, uploads, "api/update_location1");
        if (own) {
            // The fix in GCJ-02 (AMap's converter), the tick's zero distance; the tick before
            // reporting was switched on (MessageEvent 6) sent nothing.
            assertEquals(34.2214, Double.parseDouble(sent.param("lat")), 0.0001);
            assertEquals(108.9527, Double.parseDouble(sent.param("lon")), 0.0001);
            assertEquals("0.0", sent.param("distance"));
            assertTrue(uploads.isEmpty());
            // A reply of type 3 stops the uploads until reporting is switched on again: the next
            // upload to arrive is the one after MessageEvent 6, with the newer fix.
            replyType = 3;
            Driver.post(new MessageEvent<>(49));
            Driver.await(true, uploads, "api/update_location1");
            replyType = 0;
            Driver.post(new MessageEvent<>(49));
            fix(34.3, 108.948, 7000);
            Driver.post(new MessageEvent<>(6));
            Driver.post(new MessageEvent<>(49));
            assertEquals(34.2984, Double.parseDouble(Driver.await(true, uploads, "api/update_location1").param("lat")), 0.0005);
        }
        c.destroy();
    }

    @Test
    public void location2UploadsEachFixAfterTheFirst() {
        ServiceController<Location2> c = Robolectric.buildService(Location2.class).create().startCommand(0, 1);
        fix(34.223, 108.948, 0);
        fix(34.2235, 108.948, 7000);
        Request sent = Driver.await(own, uploads, "api/update_location1");
        if (own) {
            assertEquals(34.2219, Double.parseDouble(sent.param("lat")), 0.0001);
            assertEquals(108.9527, Double.parseDouble(sent.param("lon")), 0.0001);
            assertTrue(uploads.isEmpty());
        }
        c.destroy();
    }

    @Test
    public void jpushReceiverAndServiceTakeWhatJPushDelivers() {
        SPUtils.getInstance().put(app, "isFirst", "true");
        JPushInterface.init(app);
        JCollectionAuth.setAuth(app, true);
        assertTrue(JPushBroadcast.sendMessage(app, "", "", "{\"code\":7}"));
        Driver.post("");
        assertTrue(JPushBroadcast.sendNotification(app, true, 1, "心安代驾", "新订单", "{}"));
        Driver.post("");
        // JGReceiver reads the extras CityReceiver stored and parses them (its routing goes no further).
        assertTrue(ShadowLog.getLogsForTag("JGReceiver").stream().anyMatch(l -> l.msg.endsWith("通知222:{\"code\":7}")));
        assertTrue(ShadowLog.getLogsForTag("JGReceiver").stream().anyMatch(l -> l.msg.contains("通知444:")));
        Intent bind = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        assertEquals(JGService.class.getName(), app.getPackageManager().resolveService(bind, 0).serviceInfo.name);
        assertNull(Robolectric.buildService(JGService.class, bind).create().get().onBind(bind));
    }

    private void fix(double lat, double lon, long laterMs) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(1715212800000L + laterMs);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + laterMs * 1000000L);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
