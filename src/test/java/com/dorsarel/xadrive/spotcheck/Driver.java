package com.dorsarel.xadrive.spotcheck;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import org.greenrobot.eventbus.EventBus;

import com.dorsarel.xadrive.support.AppTestSupport;

/** The seed driver logged in, events as the app posts them, lists laid out. */
final class Driver {

    /** The seed driver logged in. */
    static void logIn() {
        AppTestSupport.signIn("token-approved");
    }

    /** Posts like the app does, past BaseActivity's 2-s guard of an earlier test. */
    static void post(Object event) {
        AppTestSupport.passClickGuards();
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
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
