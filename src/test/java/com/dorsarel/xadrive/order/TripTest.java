/*
 * Robolectric tests that walk one order through the driver's trip screen against the in-process
 * test server from AppTestSupport. Each screen is opened with an order id, and the test waits
 * until the screen posts the order's status on EventBus. The status is caught by onEvent into
 * lastStatus, which open and tap poll, so lastStatus is the one piece of state every step shares.
 * The first test goes from arrival at the pickup through driving, waiting, a changed destination,
 * arrival and cash payment. The second checks which fare rows show, a status change refused on a
 * stale screen, and cancelling with a reason.
 */
package com.dorsarel.xadrive.order;

import static com.dorsarel.xadrive.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.CashPaymentActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderListActivity;
import com.dorsarel.xadrive.ui.home.activity.PublishSelectAddressActivity;
import com.dorsarel.xadrive.ui.home.activity.RoutePlanningActivity;
import com.dorsarel.xadrive.ui.home.bean.LocationBean;
import com.example.framwork.bean.MessageEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J20: the trip screen drives an order from the pickup to payment; its fare rows; refusals and the cancel. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    /**
     * Gives each test a fresh server state with the seeded orders; Driver.order edits that state
     * directly.
     */
    @Rule
    public final AppTestSupport support = new AppTestSupport();

    /**
     * The order status from the last event with code 0x34; 0 means none seen yet, which is why
     * open waits for it to become non-zero.
     */
    private int lastStatus;
    private BookingOrderDetailsActivity screen;

    /**
     * Called on EventBus's delivery thread for every MessageEvent while registered; only events
     * with code 0x34 update lastStatus.
     */
    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        if (event.getCode() == 0x34) lastStatus = event.getOrderstatus();
    }

    /**
     * Logs in, then sets the account's current position; the start position uploaded later in the
     * first test is checked against this latitude. Registering last means no status event is
     * caught before the account exists.
     */
    @Before
    public void setUp() throws Exception {
        Driver.logIn();
        AccountManger.getInstance().setamaplat(39.9163);
        AccountManger.getInstance().setamaplon(116.3971);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters so the next test's instance does not share events with this one.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The trip screen as BaseActivity opens it after 接单 (extra id). */
    private void open(String id) {
        // The screen reads the order id from the "id" extra.
        Intent intent = new Intent().putExtra("id", id);
        screen = Robolectric.buildActivity(BookingOrderDetailsActivity.class, intent).setup().get();
        // Loading the order is asynchronous; the first status event marks it as loaded and
        // rendered. Callers reopening a screen must reset lastStatus to 0 first, or this returns
        // at once.
        idleUntil(() -> lastStatus != 0);
    }

    /** A click (ButterKnife lets the next one through only after the main looper ran). */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and blocks until the server-confirmed status equals status; a click that is refused
     * never reaches it and the wait fails.
     */
    private void tap(int id, int status) {
        click(id);
        idleUntil(() -> lastStatus == status);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Each call consumes one started intent, so the calls must follow the same order as the clicks
     * that started them.
     */
    private Intent next() {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void driverArrivesDrivesWaitsChangesDestinationArrivesAndChoosesCash() {
        // Order 1004 starts at the pickup, so the big button reads 到达约定地点.
        open("1004");
        assertEquals("故宫博物院", text(R.id.tv_starting_point));
        assertEquals("到达约定地点", text(R.id.tv_click_to_reach));
        click(R.id.tv_telephone);
        // The phone button starts a dial intent carrying the customer's number.
        assertEquals("tel:13900001111", next().getData().toString());
        click(R.id.tv_oriver_map);
        Intent route = next();
        assertEquals(RoutePlanningActivity.class.getName(), route.getComponent().getClassName());
        // The route screen gets the order's coordinates as extras; 0.001 degrees is roughly 100 m
        // of tolerance.
        assertEquals(39.904, route.getDoubleExtra("endLat", 0), 0.001);

        // Arriving (status 4) swaps the arrive button for the start-driving button.
        tap(R.id.tv_click_to_reach, 4);
        assertTrue(shown(R.id.tv_workdata) && !shown(R.id.tv_click_to_reach));
        tap(R.id.tv_workdata, 6);
        // Starting the drive (status 6) sends the current position as the start; 39.9163 was set
        // in setUp.
        assertTrue(Driver.order(support.server, "1004").get("starts_lat").getAsString().startsWith("39.916"));
        assertEquals("暂停等待", text(R.id.tv_pause_and_wait));
        // Pausing moves to status 7 and relabels the same button; pressing it again returns to 6.
        tap(R.id.tv_pause_and_wait, 7);
        assertEquals("pause_and_wait → 等待中", "继续行驶", text(R.id.tv_pause_and_wait));
        tap(R.id.tv_pause_and_wait, 6);

        // 修改终点: the address screen (MARKERS) posts the picked place as event 3
        click(R.id.tv_modify_destination);
        // The address picker is opened in its MARKERS mode; the picked place comes back through
        // EventBus, not an activity result.
        assertEquals(PublishSelectAddressActivity.MARKERS, next().getStringExtra("type"));
        LocationBean place = new LocationBean();
        place.setName("北京站");
        place.setLat("39.9028");
        place.setLng("116.42715");
        EventBus.getDefault().post(new MessageEvent<>(3, place));
        idleUntil(() -> "北京站".equals(text(R.id.tv_end_point)));
        assertEquals("终点已修改", ShadowToast.getTextOfLatestToast());

        // 7.56 km driven (positions the location loop uploaded), then 到达目的地
        JsonArray track = new JsonArray();
        // Three points on one latitude: 0.0886 degrees of longitude in all, times 111.32 km times
        // cos(39.9163°) ≈ 85.4 km per degree, gives about 7.56 km.
        for (double lon : new double[]{116.3971, 116.4271, 116.4857}) {
            JsonObject p = new JsonObject();
            p.addProperty("lat", "39.9163");
            p.addProperty("lon", "" + lon);
            track.add(p);
        }
        // The server sums this stored track when the order reaches the destination, so it must be
        // in place before the arrive tap.
        Driver.order(support.server, "1004").add("drivers_order_position_location", track);
        // Arriving at the destination (status 8) fills the fare rows from the server's answer.
        tap(R.id.tv_click_to_reach, 8);
        assertEquals("里程费（7.56公里）", text(R.id.tv_mileage_fee1));
        assertEquals("￥12.80", text(R.id.tv_mileage_fee));
        assertEquals("￥42.80", text(R.id.iv_receipts_received));
        // The payment block replaces the trip buttons once the fare is known.
        assertTrue(shown(R.id.li_pay) && !shown(R.id.li_but));
        // It ended now: 订单列表's 本月 tab lists it.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("index", 1)).setup().get();
        // Waits for the fragment whose KEY argument is "1" (the tab for index 1) to show exactly
        // this one finished order.
        idleUntil(() -> orders.getSupportFragmentManager().getFragments().stream().anyMatch(f -> "1".equals(f.getArguments().getString("KEY"))
                && ((RecyclerView) f.getView().findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1));

        click(R.id.rb_cash_payment);
        Intent cash = next();
        assertEquals(CashPaymentActivity.class.getName(), cash.getComponent().getClassName());
        // The cash screen gets the order number, not the id.
        assertEquals("XA202405090004", cash.getStringExtra("orderno"));
    }

    @Test
    public void fareRowsFollowTheOrder_outOfTurnIsRefused_cancelTakesAReason() {
        // 1005 at the destination: coupon row, struck original price, no waiting row
        open("1005");
        // Order 1005 is seeded at the destination with a coupon and no waiting time.
        assertEquals("￥30.00", text(R.id.tv_starting_price));
        assertEquals("-￥5.00", text(R.id.tv_coupon));
        assertEquals("原价：￥40.00", text(R.id.tv_original_price));
        // The original price is drawn struck through, checked through the strike-through paint
        // flag.
        assertTrue((((TextView) screen.findViewById(R.id.tv_original_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("￥35.00", text(R.id.iv_receipts_received));
        // Whether a fare row shows follows the order's values; here a coupon and no waiting fee.
        assertTrue(shown(R.id.li_coupon) && !shown(R.id.li_waiting_charge));
        // waited 12 minutes, no coupon: the waiting row shows and the coupon row goes
        JsonObject o = Driver.order(support.server, "1005");
        // These edits change the server's copy only, so the screen must be reopened to see them.
        o.addProperty("wait_second", 700);
        o.addProperty("wait_minutes", 12);
        o.addProperty("waits_price", "2.00");
        o.addProperty("coupon_price", "0.00");
        // Reset so that open waits for the reopened screen's own status event.
        lastStatus = 0;
        open("1005");
        // The minutes in the label come from the server's order, here 12.
        assertEquals("等待费（12分钟）", text(R.id.tv_waiting_charge1));
        assertTrue(shown(R.id.li_waiting_charge) && !shown(R.id.li_coupon));

        // the customer cancelled meanwhile (server 11): 到达 on the stale screen is refused
        lastStatus = 0;
        open("1004");
        // Changing the status after the screen loaded leaves the screen showing the old state.
        Driver.order(support.server, "1004").addProperty("status", 11);
        click(R.id.tv_click_to_reach);
        // The server refuses the arrival and the screen shows its message as a toast.
        idleUntil(() -> "订单已取消，不能到达约定地点".equals(ShadowToast.getTextOfLatestToast()));

        // cancel with a reason (asked after 确定); once driving the server refuses it
        Driver.order(support.server, "1004").addProperty("status", 3);
        // Cancelling opens a dialog whose 确定 must be pressed twice: once to confirm, then again to
        // send the reason typed in.
        click(R.id.tv_cancel_an_order);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ask.findViewById(R.id.yes).performClick();
        ((EditText) ask.findViewById(R.id.edt_content)).setText("客户联系不上");
        ask.findViewById(R.id.yes).performClick();
        // A successful cancel closes the trip screen.
        idleUntil(() -> screen.isFinishing());
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The reason text reaches the server unchanged.
        assertEquals("客户联系不上", Driver.order(support.server, "1004").get("cancel_reason").getAsString());
    }
}
