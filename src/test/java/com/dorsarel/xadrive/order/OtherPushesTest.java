/*
 * Sends JPush notifications through Driver.push and checks what the app does for each push type:
 * which screen it starts, which toast or dialog it shows, and which voice texts and EventBus codes
 * follow. Each test begins logged in with the SDK on and a PaymentStatusPageActivity in front, so
 * screens started by pushes appear on that activity's shadow. VoiceEvent codes and four chosen
 * MessageEvent codes all go into one list, heard, whose contents and order the assertions check.
 * The routing test then takes away one condition at a time and expects nothing to be heard.
 */
package com.dorsarel.xadrive.order;

import static com.dorsarel.xadrive.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.PaymentStatusPageActivity;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;
import com.dorsarel.xadrive.ui.login.activity.SplashActivity;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.bean.VoiceEvent;
import com.example.framwork.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushBroadcast;

/** J18: dispatched (3), grab failed (6), cancelled (5) pushes and a tapped notification; CityReceiver's routing. */
@RunWith(RobolectricTestRunner.class)
public class OtherPushesTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Voice codes are stored as text and event codes as "event N", so both kinds of entry can be
     * compared in one list.
     */
    private final List<String> heard = new ArrayList<>();
    private ActivityController<PaymentStatusPageActivity> front;

    @Subscribe
    public void onVoice(VoiceEvent<?> event) {
        heard.add(String.valueOf(event.getCode()));
    }

    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        // Only codes 7, 34, 25 and 512 are recorded; any other event is ignored so the list can be
        // compared exactly.
        if (event.getCode() == 7 || event.getCode() == 34 || event.getCode() == 25 || event.getCode() == 512) heard.add("event " + event.getCode());
    }

    @Before
    public void setUp() throws Exception {
        // The order matters: Driver.push throws unless JPush is running, which startSdk brings
        // about, and the subscriber is registered before any push.
        Driver.logIn();
        Driver.startSdk(app);
        EventBus.getDefault().register(this);
        front = Robolectric.buildActivity(PaymentStatusPageActivity.class).setup();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        front.destroy();
    }

    @Test
    public void dispatchedGrabFailedCancelledAndTappedPushes() throws Exception {
        // 3: straight to the trip screen
        Driver.push(app, "3", "1004");
        // Push handling is asynchronous, so the test polls until the front screen has started
        // something.
        idleUntil(() -> shadowOf(front.get()).peekNextStartedActivity() != null);
        Intent trip = shadowOf(front.get()).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("1004", trip.getStringExtra("id"));

        // 6: 抢单失败, toast and voice
        AppTestSupport.passClickGuards();
        Driver.push(app, "6", "1002");
        idleUntil(() -> "抢单失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(heard.contains("抢单失败,继续努力"));

        // 5: 知道了 pressed before the countdown ends confirms once; the countdown's end adds nothing
        AppTestSupport.passClickGuards();
        Driver.push(app, "5", "1004");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The list is cleared once the dialog shows, so only what follows the click is counted.
        heard.clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // 6 s passes the countdown's end, yet heard holds exactly one "1": the click gave one
        // entry and the countdown's end gave none.
        assertEquals("[1]", heard.toString());

        // 5: on the trip screen, the prompt confirms itself after 5 s and closes every trip screen
        AppTestSupport.passClickGuards();
        // The trip screen is built from the intent the type 3 push started earlier.
        ActivityController<BookingOrderDetailsActivity> tripScreen = Robolectric.buildActivity(BookingOrderDetailsActivity.class, trip).setup();
        Driver.push(app, "5", "1004");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("此订单已取消，不必前往接车！", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) prompt.findViewById(R.id.yes)).getText().toString().startsWith("知道了("));
        assertTrue(heard.contains("此订单已取消，不必前往接车"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(!prompt.isShowing() && tripScreen.get().isFinishing());
        // After the automatic confirm, the last entry is "1", the same entry a click gives.
        assertEquals("1", heard.get(heard.size() - 1));

        // a tapped notification opens Tongzhi, which brings the app up from its launcher screen when none is open
        JPushBroadcast.sendNotification(app, true, 2, "订单", "您有新的订单", "{}");
        // This intent is read from the application's shadow rather than from the front screen's.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(Tongzhi.class.getName(), tapped.getComponent().getClassName());
        // Only create() runs; that is enough for Tongzhi to start SplashActivity and finish.
        Tongzhi tongzhi = Robolectric.buildActivity(Tongzhi.class, tapped).create().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(tongzhi).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tongzhi.isFinishing());
    }

    @Test
    public void cityReceiverRoutesByTypeOnlyWhenLoggedInAndConsented() throws Exception {
        Driver.push(app, "1", "1001");
        Driver.push(app, "3", "1004");
        Driver.push(app, "5", "1004");
        Driver.push(app, "6", "1004");
        AppTestSupport.idleUntilAnswered();
        // Types 1, 3, 5 and 6 produce codes 7, 34, 25 and 512, in push order; only the first four
        // entries are compared.
        assertEquals("[event 7, event 34, event 25, event 512]", heard.subList(0, 4).toString());

        // an order push missing a field, a push while logged out, a push before consent: nothing
        heard.clear();
        // These extras hold only type and id, without the other fields Driver.push adds.
        JPushBroadcast.sendNotification(app, false, 3, "订单", "", "{\"type\":\"1\",\"id\":\"1001\"}");
        // Login is turned off for a single push and turned back on, so the next push tests consent
        // alone.
        AccountManger.getInstance().setLogin(false);
        Driver.push(app, "3", "1004");
        AccountManger.getInstance().setLogin(true);
        // Storing "false" takes back the consent that Driver.startSdk stored as "true".
        SPUtils.getInstance().put(app, "isFirst", "false");
        Driver.push(app, "3", "1004");
        AppTestSupport.idleUntilAnswered();
        assertEquals("[]", heard.toString());
    }
}
