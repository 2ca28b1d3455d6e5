/*
 * Runs the splash screen from the launcher intent three times in one test, with stored preferences
 * carried from one start to the next, to check the privacy consent flow. The main looper is
 * advanced by hand so the popup delay can be checked from both sides: no popup after 1900 ms, a
 * popup after 2100 ms. The isFirst preference and the JCollectionAuth flag are read after each
 * button to see what declining and agreeing store. The third start, with consent stored, must skip
 * the popup and show the version label.
 */
package com.dorsarel.xadrive.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.dorsarel.xadrive.ui.login.activity.SplashActivity;
import com.example.framwork.utils.SPUtils;

import cn.jiguang.api.utils.JCollectionAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J01 first start: privacy popup after 2 s; 不同意 and 同意; a later start skips the popup. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    /**
     * The shadow of this application tracks the latest PopupWindow across all three starts, which
     * the final assertSame relies on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartAsksForConsentThenLaterStartsGoStraightToLogin() {
        // First start: the splash shows, the popup opens only after 2 s.
        SplashActivity splash = start();
        // Before consent the version label stays empty.
        assertEquals("", text(splash, R.id.tv_version));
        idle(1900);
        assertNull(shadowOf(app).getLatestPopupWindow());
        // 1900 ms plus 200 ms crosses the 2000 ms delay, so the popup can only have appeared
        // during this second step.
        idle(200);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        // 不同意: "false" stored, login opened, splash finished.
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertEquals("false", SPUtils.getInstance().get(app, "isFirst", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // After declining, JCollectionAuth stays off.
        assertFalse(JCollectionAuth.getAuth(app));

        // Next start: the popup comes again; 同意 stores "true", runs initSDK, opens login and closes both.
        splash = start();
        idle(2000);
        popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_submit).performClick();
        assertEquals("true", SPUtils.getInstance().get(app, "isFirst", ""));
        assertTrue(JCollectionAuth.getAuth(app));
        assertTrue(!popup.isShowing() && splash.isFinishing());
        Intent login = shadowOf(splash).getNextStartedActivity();
        // The intent from the splash must build a LoginActivity that does not finish itself
        // straight away.
        assertFalse(Robolectric.buildActivity(LoginActivity.class, login).setup().get().isFinishing());

        // A start with isFirst "true": version label, no popup, login.
        splash = start();
        assertEquals("软件版本：1.0.0", text(splash, R.id.tv_version));
        idle(2000);
        // The same popup object as before means this start created no new popup.
        assertSame(popup, shadowOf(app).getLatestPopupWindow());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private SplashActivity start() {
        // The launcher intent makes the splash start the way the app icon starts it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static String text(SplashActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks that fall due within the given time, advancing the clock by
        // that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
