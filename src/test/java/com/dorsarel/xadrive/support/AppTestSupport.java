package com.dorsarel.xadrive.support;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.NumberPicker;

import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.common.BaseRequestInfo;
import com.dorsarel.xadrive.ui.home.activity.HomeFragment;
import com.dorsarel.xadrive.ui.home.fragment.DriverMapFragment;
import com.dorsarel.xadrive.widget.CheckPermissionsUtils;
import com.dorsarel.xadrive.widget.dingwei.GPSTracker;
import com.dorsarel.xadrive.widget.dingwei.SensorManger;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.noHttp.CallServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import xadrive.server.StubServer;

/**
 * Shared plumbing: @Rule that runs the server stand-in on a free port (xadrive.server) for one
 * test, main-looper idling until an answer came, and a PNG of every window on screen.
 */
public class AppTestSupport extends ExternalResource {

    public final StubServer server = new StubServer();

    @Override
    protected void before() throws Throwable {
        freshProcess();
        System.setProperty("xadrive.server", server.start(0));
    }

    /**
     * Robolectric gives each test a new Application but keeps the app's and libraries' statics:
     * drop what a real new process would not have (singletons holding an earlier test's screens,
     * services or context, the old EventBus with their subscribers, the click debounces).
     */
    private static void freshProcess() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        passClickGuards();
        for (Class<?> c : new Class<?>[] {CallServer.class, HomeFragment.class, SensorManger.class, BaseRequestInfo.class,
                CheckPermissionsUtils.class, GPSTracker.class}) {
            setStatic(c, "instance", null);
        }
        Field activities = AppManager.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(AppManager.getAppManager())).clear();
    }

    /** Signed in as the app keeps it after a login: the flag and the token (the request layer sends it). */
    public static void signIn(String token) {
        AccountManger.getInstance().setToken(token);
        AccountManger.getInstance().setLogin(true);
    }

    /** A later tap as a user makes it: the bindings' per-frame debounce and the app's 2-second guards have passed. */
    public static void passClickGuards() {
        try {
            setStatic(DebouncingOnClickListener.class, "enabled", true);
            for (Class<?> c : new Class<?>[] {BaseActivity.class, BaseFragment.class, DriverMapFragment.class}) {
                setStatic(c, "lastClickTime", 0L);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    protected void after() {
        try {
            // Replies still on their way would reach the next test's main looper.
            CallServer.getRequestInstance().cancelAll();
            stopAppTimer();
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.clearProperty("xadrive.server");
    }

    /** Runs the main looper until done holds (the server's answer is delivered there); 10 s at most. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until every request sent so far has been answered there, so that a
     * screen closed next gets no reply after its views are gone.
     */
    public static void idleUntilAnswered() {
        Dispatcher dispatcher = dispatcher();
        // A call leaves the dispatcher after its reply was posted to the main looper.
        idleUntil(() -> {
            if (dispatcher.runningCallsCount() > 0) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return dispatcher.runningCallsCount() == 0;
        });
    }

    /** Taps with the server out of reach (the requests fail as on a network error) until they failed. */
    public static void offline(Runnable tap) {
        String server = System.getProperty("xadrive.server");
        System.setProperty("xadrive.server", "http://127.0.0.1:1/");
        try {
            tap.run();
            idleUntilAnswered();
        } finally {
            System.setProperty("xadrive.server", server);
        }
    }

    /** The dispatcher of the request layer's client (CallServer), which holds the calls in flight. */
    public static Dispatcher dispatcher() {
        try {
            Field client = CallServer.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(CallServer.getRequestInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The number wheels (NumberPicker) under root, in layout order. */
    public static List<NumberPicker> wheels(View root) {
        List<NumberPicker> found = new ArrayList<>();
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** Draws every window (activity, dialogs, popups) in stacking order into target/<name>.png. */
    public static File screenshot(String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View first = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        int[] at = new int[2];
        for (View window : windows) {
            if (window.getVisibility() != View.VISIBLE || window.getWidth() == 0) continue;
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    /** AppApplication.initSDK starts a Timer that posts an event every 6 s for ever: stop it. */
    private static void stopAppTimer() throws Exception {
        AppApplication app = AppApplication.getInstance();
        if (app == null) return;
        Field field = AppApplication.class.getDeclaredField("mUpdate");
        field.setAccessible(true);
        Timer timer = (Timer) field.get(app);
        if (timer != null) timer.cancel();
    }
}
