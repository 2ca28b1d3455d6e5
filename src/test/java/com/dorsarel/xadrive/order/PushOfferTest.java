/*
 * Checks the order offer popup. Driver.push sends a JPush notification, and the app shows a
 * CommentPop over the front PaymentStatusPageActivity. offer() notes the latest dialog before
 * pushing and waits for a newer CommentPop, so a popup from an earlier step is never taken for the
 * new one. Clicks on the popup change the order on the stub server, which the test reads back;
 * spoken collects VoiceEvent codes as text. passClickGuards comes before each later offer in the
 * second test.
 */
package com.dorsarel.xadrive.order;

import static com.dorsarel.xadrive.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.pop.CommentPop;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.PaymentStatusPageActivity;
import com.example.framwork.bean.VoiceEvent;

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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J17: an order push becomes the offer popup over the front screen; 接单, 拒接, 举手抢单, the countdown. */
@RunWith(RobolectricTestRunner.class)
public class PushOfferTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> spoken = new ArrayList<>();
    /**
     * Front screen that receives started activities; it is destroyed in tearDown after the test
     * unregisters.
     */
    private ActivityController<PaymentStatusPageActivity> front;

    @Subscribe
    public void onVoice(VoiceEvent<?> event) {
        spoken.add(String.valueOf(event.getCode()));
    }

    @Before
    public void setUp() throws Exception {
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

    private CommentPop offer(String type, String id) {
        Dialog before = ShadowDialog.getLatestDialog();
        Driver.push(app, type, id);
        // The identity check against before needs a new dialog, not just any CommentPop.
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof CommentPop);
        return (CommentPop) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void exclusiveOfferIsAcceptedAndOpensTheTripScreen() {
        CommentPop pop = offer("1", "1001");
        assertEquals("独享单", text(pop, R.id.tv_leixing));
        assertEquals("天安门广场", text(pop, R.id.tv_customer_location));
        assertEquals("北京站", text(pop, R.id.tv_destination));
        // Driver.push sends "second" 30, so the timer reads 00:30 or a few seconds less by the
        // time it is checked, which the regex allows (00:20 to 00:30).
        assertTrue(text(pop, R.id.tv_order_timing).matches("00:(2\\d|30)"));
        assertTrue(spoken.contains("独享单,,附近有客户需要代驾请您注意接单"));
        // The vibration starts with the offer; the later check shows accepting stops it.
        assertTrue(shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).isVibrating());

        pop.findViewById(R.id.tv_order_taking).performClick();
        idleUntil(() -> shadowOf(front.get()).peekNextStartedActivity() != null);
        Intent trip = shadowOf(front.get()).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("1001", trip.getStringExtra("id"));
        // Accepting sets status 3 on the server before the trip screen's intent is checked.
        assertEquals(3, Driver.order(support.server, "1001").get("status").getAsInt());
        assertFalse(pop.isShowing());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void refusingReportsOnlyType4_sharedOrdersRaiseAHand_theCountdownDeclines() throws Exception {
        // type 4: 拒接 asks first; 确认拒绝 reports the refusal and the order goes back to dispatch
        CommentPop pop = offer("4", "1003");
        // 拒接 opens a confirm prompt instead of refusing at once; clicking its cancel view refuses
        // and also closes the popup.
        pop.findViewById(R.id.tv_access_denial).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("拒绝订单将降低接单权重。", text(ask, R.id.tv_content));
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(pop.isShowing());
        // A type 4 refusal is reported, and the order goes back to status 1.
        idleUntil(() -> Driver.order(support.server, "1003").get("status").getAsInt() == 1);

        // shared: 举手抢单 joins the hands; the outcome comes later as a push
        AppTestSupport.passClickGuards();
        pop = offer("2", "1002");
        assertEquals("共享单", text(pop, R.id.tv_leixing));
        assertEquals("举手抢单", text(pop, R.id.tv_order_taking));
        pop.findViewById(R.id.tv_order_taking).performClick();
        // Raising a hand adds a "hands" entry, and the status stays 2.
        idleUntil(() -> Driver.order(support.server, "1002").has("hands"));
        assertEquals(2, Driver.order(support.server, "1002").get("status").getAsInt());

        // an exclusive offer declines at 00:00 (type 1: nothing reported), closing its open 拒接 prompt too
        AppTestSupport.passClickGuards();
        // offer_seconds 2 shortens the countdown so that 3 s of looper time reaches 00:00.
        Driver.order(support.server, "1001").addProperty("offer_seconds", 2);
        pop = offer("1", "1001");
        // The 拒接 prompt is left open so the test can check that the countdown's end closes it too.
        pop.findViewById(R.id.tv_access_denial).performClick();
        ask = ShadowDialog.getLatestDialog();
        // the system shows the window (Robolectric does so for activities only), so the countdown runs
        ReflectionHelpers.callInstanceMethod(pop.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(pop.isShowing() || ask.isShowing());
        // Status 2 is what the server holds after the timeout, since a type 1 decline reports
        // nothing.
        assertEquals(2, Driver.order(support.server, "1001").get("status").getAsInt());
    }
}
