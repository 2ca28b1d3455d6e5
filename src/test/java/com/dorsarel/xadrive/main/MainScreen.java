package com.dorsarel.xadrive.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import xadrive.server.StubServer;

/** The main screen past the login, as the seed driver 13800000000 sees it, and a user's gestures on it. */
final class MainScreen {

    static final String PHONE = "13800000000";

    private MainScreen() {
    }

    /**
     * Logged in with the seed token (as LoginActivity leaves it), MainActivity started, the work
     * tab's figures answered.
     */
    static ActivityController<MainActivity> start() {
        AppTestSupport.signIn("token-approved");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idleUntil(() -> !"未上班".equals(text(main.get(), R.id.tv_start)));
        return main;
    }

    /** Closes the screen once its requests are answered, as a user leaves a loaded screen. */
    static void close(ActivityController<MainActivity> main) {
        AppTestSupport.idleUntilAnswered();
        main.pause().stop().destroy();
    }

    static JsonObject driver(StubServer server) {
        return server.state().driverByPhone(PHONE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the bottom tab (or a pager title) showing this text. */
    static void tab(View indicator, String title) {
        ArrayList<View> found = new ArrayList<>();
        indicator.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Clicks a view; idling lets the bindings' click debounce pass. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A finger drags the thumb from the left end to the right end and lifts. */
    static void slide(SeekBar bar) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float[] xs = {1, bar.getWidth() / 2f, bar.getWidth()};
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, xs[1], y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, xs[2], y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, xs[2], y, 0));
    }

    /** The latest PromptUserPop / dialog: its text and a tap on 确认 (yes) or 取消 (cancel). */
    static String dialogText() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content);
    }

    static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
