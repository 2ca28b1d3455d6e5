package com.dorsarel.xadrive.spotcheck;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import com.dorsarel.xadrive.support.AppTestSupport;

import org.robolectric.shadows.ShadowLog;

import java.util.List;

import xadrive.server.Request;
import xadrive.server.Router;
import xadrive.server.StubServer;

/** The seed driver logged in, events as the app posts them, lists laid out. */
final class Driver {

    /** The seed driver logged in. */
    static void logIn() {
        AccountManger.getInstance().setToken("token-approved");
        AccountManger.getInstance().setLogin(true);
    }

    /** Posts like the app does, past BaseActivity's 2-s guard of an earlier test. */
    static void post(Object event) {
        AppTestSupport.passClickGuards();
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers path with handler unless an area of the server stand-in already serves it (the
     * orders' area owns order_details, order_remarks_submission, update_location1, home_data1).
     *
     * @return true when the handler answers, so the test may read what it received
     */
    static boolean route(StubServer server, String path, Router.Handler handler) {
        try {
            server.router().add(path, handler);
            return true;
        } catch (IllegalStateException served) {
            return false;
        }
    }

    /**
     * Waits for the app's request to path: returns what the test's own route got, or null when an
     * area of the server serves the path (then the request layer's log shows the request).
     */
    static Request await(boolean own, List<Request> got, String path) {
        if (own) {
            AppTestSupport.idleUntil(() -> !got.isEmpty());
            return got.remove(0);
        }
        AppTestSupport.idleUntil(() -> ShadowLog.getLogsForTag("CallServer").stream().anyMatch(l -> l.msg.startsWith(path + " ")));
        return null;
    }

    /** Runs a pending layout pass of the window holding v. */
    static void layOut(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = v.getRootView();
        if (root.isLayoutRequested() || v.isLayoutRequested()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
    }
}
