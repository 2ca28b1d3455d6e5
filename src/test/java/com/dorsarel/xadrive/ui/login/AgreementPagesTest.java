/*
 * Checks that each agreement link opens the agreement page with the server's text, from four
 * places: the login screen's links, the login prompt shown when the agreement box is unticked, the
 * register screen, and the first-start privacy popup. Each link tap queues an intent for
 * WebViewActivity. assertPage takes that intent, builds the page from it, checks its title, and
 * runs the main looper until the text fetched from the server is loaded into the web view. A
 * second test starts the page with a given address, which is loaded directly instead of server
 * text.
 */
package com.dorsarel.xadrive.ui.login;

import static com.dorsarel.xadrive.ui.login.LoginSteps.click;
import static com.dorsarel.xadrive.ui.login.LoginSteps.dialog;
import static com.dorsarel.xadrive.ui.login.LoginSteps.nextStarted;
import static com.dorsarel.xadrive.ui.login.LoginSteps.tapLink;
import static com.dorsarel.xadrive.ui.login.LoginSteps.text;
import static com.dorsarel.xadrive.ui.login.LoginSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.dorsarel.xadrive.ui.login.activity.RegisterActivity;
import com.dorsarel.xadrive.ui.login.activity.SplashActivity;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** J06: every agreement link opens the web page, which shows the title and the server's text. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    /**
     * The rule resets the app's statics, starts the server and publishes its address before each
     * test, then cancels pending requests and stops the server afterwards.
     */
    @Rule
    public final AppTestSupport support = new AppTestSupport();

    @Test
    public void agreementLinksOpenTheirPagesWithTheServersText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView loginLinks = login.findViewById(R.id.dtv_agreement);
        // Link 0 leads to the registration agreement and link 1 to the privacy one, as the
        // asserted titles show.
        tapLink(loginLinks, 0);
        assertPage(login, "用户注册协议", "用户注册协议（测试服务器的占位文本）");
        tapLink(loginLinks, 1);
        assertPage(login, "隐私协议", "隐私政策（测试服务器的占位文本）");

        // The unticked-agreement prompt on login.
        type(login, R.id.edt_phone, "13800000000");
        type(login, R.id.edt_password, "a123456");
        // With the agreement box left unticked, this tap opens the agreement prompt instead of
        // logging in; that dialog carries its own linked agreement text.
        click(login, R.id.tv_login);
        tapLink(dialog().findViewById(R.id.dtv_agreement), 1);
        assertPage(login, "隐私协议", "隐私政策（测试服务器的占位文本）");

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tapLink(register.findViewById(R.id.dtv_agreement), 0);
        assertPage(register, "用户注册协议", "用户注册协议（测试服务器的占位文本）");

        // The privacy popup of a first start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 2 s so that tasks delayed up to then run before the
        // popup is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The privacy prompt is a PopupWindow, not a Dialog, so it is found through the
        // application's shadow.
        tapLink(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dtv_agreement), 0);
        assertPage(splash, "用户注册协议", "用户注册协议（测试服务器的占位文本）");
    }

    @Test
    public void aGivenAddressIsLoadedAsIs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "事故处理流程").putExtra("url", "www.baidu.com");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("事故处理流程", text(page, R.id.tv_title));
        assertEquals("http://www.baidu.com", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static void assertPage(Activity from, String title, String content) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the page
        // started by the tap just before it.
        Intent intent = nextStarted(from, WebViewActivity.class);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, text(page, R.id.tv_title));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
        // The text comes back from the server asynchronously, so the looper runs until
        // loadDataWithBaseURL has been called, 10 s at most.
        AppTestSupport.idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        // Only containment is checked, so markup the page puts around the server's text does not
        // matter.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains(content));
    }
}
