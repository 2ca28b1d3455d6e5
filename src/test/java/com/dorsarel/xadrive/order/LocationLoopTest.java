/*
 * Tests the location service end to end under Robolectric. job() queues the service starts, each
 * service is built from its queued intent, and simulated GPS readings go through the shadow
 * LocationManager while the main looper's clock is moved forward. EventBus events take the place
 * of the screens that would post them, and the test subscribes itself so it can catch the
 * NearbyPushBean carried by code 7. Assertions read the stub server's driver row and order 1004's
 * track, plus private fields of the service through reflection. The steps build on each other and
 * must run in the order written.
 */
package com.dorsarel.xadrive.order;

import static com.dorsarel.xadrive.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;

import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.bean.NearbyPushBean;
import com.dorsarel.xadrive.ui.home.dingwei.JobHandlerServiceone;
import com.dorsarel.xadrive.ui.home.dingwei.RemoteService;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.SPUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Timer;

/** J19: the job service starts Location; each 6-s tick uploads the position; the replies; screen; sign-off. */
@RunWith(RobolectricTestRunner.class)
public class LocationLoopTest {

    /**
     * JUnit rule whose server field is the stub server; every assertion on uploaded data reads
     * that server's state.
     */
    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until a code 7 event reaches onEvent on the main thread; the first idleUntil waits for
     * it.
     */
    private NearbyPushBean offer;

    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        // The cast assumes every code 7 event carries a NearbyPushBean; any other content would
        // throw ClassCastException during EventBus delivery.
        if (event.getCode() == 7) offer = (NearbyPushBean) event.getContent();
    }

    /**
     * Consumes the app's queue of started-service intents until one names the wanted class, so any
     * intents passed on the way are gone. Services must therefore be looked up in the order they
     * were queued. If the class was never started, the queue runs empty, getNextStartedService
     * returns null and the loop throws NullPointerException.
     */
    private <T extends android.app.Service> ServiceController<T> started(Class<T> service) {
        Intent intent = shadowOf(app).getNextStartedService();
        while (!intent.getComponent().getClassName().equals(service.getName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        // Building from the queued intent hands the service the same extras the app put in it;
        // startCommand(0, 1) delivers flags 0 and startId 1.
        return Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    /**
     * Feeds one GPS reading: it moves the clock 6 s, stamps the reading with the moved clocks,
     * simulates it and drains the looper so the listener callbacks run.
     */
    private void fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // GPS updates were asked for every 6 s: the next fix comes 6 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The stamps are taken after idleFor, so they match the new clock; taken earlier, the
        // reading would already be 6 s old.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject driver() {
        // Read again on every call, because uploads replace the stored driver row's values.
        return support.server.state().driverByPhone("13800000000");
    }

    @Test
    public void ticksUploadThePositionAndTheLocationServiceActsOnTheReplies() throws Exception {
        Driver.logIn();
        // Location permissions are granted before job(), since the services it starts ask for GPS
        // updates once they are built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        EventBus.getDefault().register(this);
        // the home screen's job(): JobHandlerServiceone starts Location and RemoteService
        ((AppApplication) app).job();
        // Building the job service runs its start command. The Location intent is searched for
        // after it, and RemoteService must then be the next intent left in the queue.
        started(JobHandlerServiceone.class);
        ServiceController<com.dorsarel.xadrive.ui.home.service.Location> location = started(com.dorsarel.xadrive.ui.home.service.Location.class);
        assertEquals(RemoteService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A first GPS reading is in place before the SDK starts, so the first tick has a position
        // to send.
        fix(39.9163, 116.3971);

        // initSDK's timer ticks at once: the GCJ-02 position goes up; the reply offers order 1001
        Driver.startSdk(app);
        idleUntil(() -> offer != null);
        assertEquals("1001", offer.getId());
        // Worked example: the reading 39.9163,116.3971 is stored as about 39.9177,116.4033 (within
        // 0.001), which is the converted position and not the raw one.
        assertEquals(39.9177, driver().get("lat").getAsDouble(), 0.001);
        assertEquals(116.4033, driver().get("lon").getAsDouble(), 0.001);
        assertEquals("新订单提醒！", shadowOf(location.get()).getLastForegroundNotification().extras.getCharSequence("android.text").toString());

        // driving (the trip screen posts the status): positions go on the order's track, the km add up
        Driver.order(support.server, "1004").addProperty("status", 6);
        MessageEvent<Object> driving = new MessageEvent<>(0x34);
        driving.setOrderstatus(6);
        EventBus.getDefault().post(driving);
        for (double lon : new double[]{116.3971, 116.3991, 116.4011}) {
            fix(39.9163, lon);
            EventBus.getDefault().post(new MessageEvent<>(0x31));
            // The first, second and third readings should leave 1, 2 and 3 points on the track.
            // The exact == tests hold because the loop compares the same literals.
            int points = lon == 116.3971 ? 1 : lon == 116.3991 ? 2 : 3;
            idleUntil(() -> Driver.order(support.server, "1004").has("drivers_order_position_location")
                    && Driver.order(support.server, "1004").getAsJsonArray("drivers_order_position_location").size() == points);
        }
        // If getzong is in metres, each 0.002° step of longitude at this latitude is about 111320
        // × cos(39.92°) × 0.002 ≈ 171 m, so two steps give about 342.
        assertTrue(AccountManger.getInstance().getzong() > 300);

        // screen off and on
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The default -1 separates a missing key from a stored 0.
        assertEquals(0, SPUtils.getInstance().get(app, "isScreenOn", -1));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SPUtils.getInstance().get(app, "isScreenOn", -1));

        // offline: a 30-minute sign-off timer; when it fires it sends endlogin(8), and the server then stops the uploads
        MessageEvent<Object> offline = new MessageEvent<>(50);
        offline.setOnline(1);
        EventBus.getDefault().post(offline);
        // The sign-off Timer lives in the service's private field "timer". It is cancelled so the
        // 30-minute wait never runs, and endlogin(8) is then called directly.
        Timer signOff = ReflectionHelpers.getField(location.get(), "timer");
        assertNotNull(signOff);
        signOff.cancel();
        location.get().endlogin(8);
        idleUntil(() -> driver().has("online"));
        EventBus.getDefault().post(new MessageEvent<>(0x31));
        // The test waits on the private isupdate field instead of a time span; 3 is the value it
        // expects once the tick has had the server's reply.
        idleUntil(() -> (int) ReflectionHelpers.getField(location.get(), "isupdate") == 3);
        fix(39.95, 116.45);
        EventBus.getDefault().post(new MessageEvent<>(0x31));
        shadowOf(Looper.getMainLooper()).idle();
        // The far-away reading at 39.95 did not go up: the driver row still holds the earlier
        // 39.9177.
        assertEquals(39.9177, driver().get("lat").getAsDouble(), 0.001);

        // the app goes to the background: the mute clip loops, until the service is destroyed
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        EventBus.getDefault().post(new MessageEvent<>(AppConfig.onActivity, "onActivity", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        MediaPlayer mute = ReflectionHelpers.getField(location.get(), "mMediaPlayer");
        assertTrue(mute.isPlaying());
        // The test unregisters before destroy, so nothing it would hear during teardown is
        // delivered to it.
        EventBus.getDefault().unregister(this);
        location.destroy();
        // END is ShadowMediaPlayer's state after release(), so destroying the service released the
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mute).getState());
    }
}
