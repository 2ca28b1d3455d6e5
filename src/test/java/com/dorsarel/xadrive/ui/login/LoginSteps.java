package com.dorsarel.xadrive.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.support.AppTestSupport;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** What a user does on the login-area screens, as small static steps. */
final class LoginSteps {

    private LoginSteps() {
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view as a user would, after the binding's per-frame debounce (the looper runs) and the
     * app's shared 2-second one (BaseActivity.isFastClick) have passed.
     */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.passClickGuards();
        activity.findViewById(id).performClick();
    }

    /** Taps the n-th link of an agreement text (0 = 《用户注册协议》). */
    static void tapLink(TextView agreement, int n) {
        Spanned text = (Spanned) agreement.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[n].onClick(agreement);
    }

    /** Clears the last toast, taps, and waits for the toast the tap leads to. */
    static String toastAfter(Runnable tap) {
        ShadowToast.reset();
        tap.run();
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static String toastAfterClick(Activity activity, int id) {
        return toastAfter(() -> click(activity, id));
    }

    /** The latest dialog, still showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog != null && dialog.isShowing());
        return dialog;
    }

    static Intent nextStarted(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
