/*
 * Checks what the app does when an EventUnLogin is posted on the default EventBus. With a
 * signed-in driver and two WebViewActivity screens open, the re-login prompt must appear instead
 * of an earlier prompt, and its button must clear the login state and stored token, finish both
 * screens and start LoginActivity. With the login screen in front, no prompt appears at all.
 * page() builds each screen with a fixed title and URL only so that an ordinary activity sits on
 * the stack.
 */
package com.dorsarel.xadrive.ui.login;

import static com.dorsarel.xadrive.ui.login.LoginSteps.dialog;
import static com.dorsarel.xadrive.ui.login.LoginSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.noHttp.Bean.EventUnLogin;
import com.example.framwork.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J07: an expired session (EventUnLogin from the request layer) sends the driver back to login. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    @Test
    public void reLoginClearsTheSessionClosesTheScreensAndOpensLogin() {
        AppTestSupport.signIn("token-approved");
        // Two screens are opened so the test can show that the lower one finishes as well as the
        // top one.
        WebViewActivity below = page();
        WebViewActivity top = page();
        // A spot-check prompt shown and closed before must not come back in the expiry's place.
        EventBus.getDefault().post(new MessageEvent(20));
        dialog().findViewById(R.id.cancel).performClick();
        EventBus.getDefault().post(new EventUnLogin());
        // Every dialog shown so far is scanned, because checking only the latest one would miss
        // the spot-check prompt reappearing behind the new prompt.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && "抽检提醒".equals(((TextView) shown.findViewById(R.id.title)).getText().toString()));
        }

        Dialog prompt = dialog();
        assertEquals("登录过期，请重新登录", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("重新登录", ((TextView) prompt.findViewById(R.id.yes)).getText().toString());
        prompt.findViewById(R.id.yes).performClick();

        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals("", AccountManger.getInstance().getToken());
        assertEquals("", SpUtil.getParam("token", "x"));
        assertTrue(below.isFinishing());
        assertTrue(top.isFinishing());
        // Asserts that the top screen started LoginActivity.
        nextStarted(top, LoginActivity.class);
    }

    @Test
    public void theLoginScreenInFrontShowsNoPrompt() {
        page();
        // The latest dialog is compared before and after the event; the same object means the
        // expiry showed nothing new.
        Dialog before = ShadowDialog.getLatestDialog();
        // Built last, the login screen is in front when the event arrives.
        Robolectric.buildActivity(LoginActivity.class).setup();
        EventBus.getDefault().post(new EventUnLogin());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    private static WebViewActivity page() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "事故处理流程").putExtra("url", "www.baidu.com");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }
}
