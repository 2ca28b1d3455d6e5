/*
 * Robolectric tests that start screens no other screen in the app starts, each with the extras its
 * code reads, and check what they show and start. Order details and the order note read a finished
 * order that the tests add to the server state as JSON. The location-selection screen and the two
 * pixel screens need no server data: one is checked for its 1 x 1 window closing once the
 * screen-on flag is set, the other for its bubble that moves when dragged and opens Tongzhi when
 * released.
 */
package com.dorsarel.xadrive.spotcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.OrderNoteActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderTakingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;
import com.dorsarel.xadrive.ui.home.activity.TravelPathActivity;
import com.dorsarel.xadrive.ui.home.dingwei.OnePixelActivity;
import com.dorsarel.xadrive.ui.home.dingwei.TwoPixelActivity;
import com.dorsarel.xadrive.ui.mine.LocationSelectionActivity;
import com.example.framwork.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J48: the screens nothing starts, each started with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * Gives each test a fresh server state; ORDER is added to its orders list.
     */
    @Rule
    public final AppTestSupport support = new AppTestSupport();

    /** At the destination (status 8), 12 minutes waited. */
    private static final String ORDER = "{\"id\":\"31\",\"orderno\":\"XA202405090031\",\"status\":8,\"driver\":\"13800000000\","
            + "\"start_point\":\"西安市雁塔区小寨\",\"end_point\":\"西安北站\",\"wait_second\":720,\"wait_prices\":\"12\","
            + "\"wait_price\":\"6.00\",\"end_time\":\"2024-05-09 19:25\"}";

    /**
     * Opens the order in the details mode selected by the type extra.
     */
    @Test
    public void orderDetailsShowTheFinishedOrderAndOpenItsPath() {
        Driver.logIn();
        // The order must be in the server state before the screen loads it by id.
        support.server.state().list("orders").add(JsonParser.parseString(ORDER));
        Intent start = new Intent().putExtra("id", "31").putExtra("type", OrderTakingOrderDetailsActivity.ORDERDETAILS);
        ActivityController<OrderTakingOrderDetailsActivity> c = Robolectric.buildActivity(OrderTakingOrderDetailsActivity.class, start).setup();
        Activity a = c.get();
        // Waits for the load; the order number is the last of the server values to arrive on
        // screen.
        AppTestSupport.idleUntil(() -> "XA202405090031".equals(text(a, R.id.tv_order_number)));
        assertEquals("订单详情", text(a, R.id.tv_title));
        assertEquals("西安市雁塔区小寨", text(a, R.id.tv_starting_point));
        assertEquals("西安北站", text(a, R.id.tv_end_point));
        assertEquals(View.VISIBLE, a.findViewById(R.id.li_order_data).getVisibility());
        // The waiting row shows because the order has waiting time: wait_second is 720, which is
        // 12 minutes, and wait_prices is also 12.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_waiting_charge1).getVisibility());
        assertEquals("等待费（12分钟）", text(a, R.id.tv_waiting_charge1));
        assertEquals("2024-05-09 19:25", text(a, R.id.tv_time_of_arrival));
        // The trajectory button starts the path screen.
        a.findViewById(R.id.tv_trajectory).performClick();
        assertEquals(TravelPathActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        c.destroy();
    }

    @Test
    public void orderNoteSendsTheTextAndPhotos() {
        Driver.logIn();
        support.server.state().list("orders").add(JsonParser.parseString(ORDER));
        // The note screen reads both the id and the order number from the intent.
        Intent start = new Intent().putExtra("id", "31").putExtra("orderno", "XA202405090031");
        ActivityController<OrderNoteActivity> c = Robolectric.buildActivity(OrderNoteActivity.class, start).setup();
        OrderNoteActivity a = c.get();
        assertEquals("XA202405090031", text(a, R.id.tv_orderid));
        ((EditText) a.findViewById(R.id.edt_content)).setText(" 客人要求绕行 ");
        RecyclerView grid = a.findViewById(R.id.iv_select);
        // The grid needs a layout pass before its add tile exists as a child.
        Driver.layOut(grid);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        // After the photo the grid holds the photo plus the add tile, 2 children; layOut is
        // repeated each round since the upload changes the grid.
        AppTestSupport.idleUntil(() -> {
            Driver.layOut(grid);
            return grid.getChildCount() == 2;
        });
        a.findViewById(R.id.tv_confirm_settlement).performClick();
        // A successful report closes the screen.
        AppTestSupport.idleUntil(a::isFinishing);
        assertEquals("报备已成功", ShadowToast.getTextOfLatestToast());
        // The server keeps reports in a list on the order; this is the first one.
        JsonObject report = support.server.state().find("orders", "id", "31").getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("客人要求绕行", report.get("content").getAsString());
        assertTrue(report.getAsJsonArray("photos").get(0).getAsString().endsWith(".jpg"));
        c.destroy();
    }

    @Test
    public void locationSelectionAndThePixelScreens() {
        ActivityController<LocationSelectionActivity> ls = Robolectric.buildActivity(LocationSelectionActivity.class).setup();
        // The screen stays open without any extras.
        assertFalse(ls.get().isFinishing());
        assertEquals(View.VISIBLE, ls.get().findViewById(R.id.title_bg_rl).getVisibility());
        ls.destroy();

        // One pixel: a 1 x 1 window that stays while the screen is off, and closes once it is on.
        ActivityController<OnePixelActivity> one = Robolectric.buildActivity(OnePixelActivity.class).setup();
        assertEquals(1, one.get().getWindow().getAttributes().width);
        assertFalse(one.get().isFinishing());
        // Setting isScreenOn to 1 alone is not enough; the screen checks the flag when it resumes,
        // hence the pause and resume.
        SPUtils.getInstance().put(one.get(), "isScreenOn", 1);
        one.pause().resume();
        assertTrue(one.get().isFinishing());
        one.destroy();

        // Two pixel: the 等待中 bubble; dragging moves it, a tap opens Tongzhi.
        ActivityController<TwoPixelActivity> two = Robolectric.buildActivity(TwoPixelActivity.class).setup();
        ViewGroup content = two.get().findViewById(android.R.id.content);
        // The bubble is the last child added to the content view.
        FrameLayout bubble = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals("等待中", ((TextView) bubble.getChildAt(1)).getText().toString());
        float x = bubble.getX();
        // Down at x = 50 and a move to x = 150 should drag the bubble by 100.
        touch(bubble, MotionEvent.ACTION_DOWN, 50);
        touch(bubble, MotionEvent.ACTION_MOVE, 150);
        assertEquals(x + 100, bubble.getX(), 0.01);
        // The up event starts Tongzhi.
        touch(bubble, MotionEvent.ACTION_UP, 150);
        assertEquals(Tongzhi.class.getName(), shadowOf(two.get()).getNextStartedActivity().getComponent().getClassName());
        two.destroy();
    }

    /**
     * Builds a single-pointer event at height 50 and frees it after dispatch; idling runs anything
     * the handler posted.
     */
    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, 50, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with a ClassCastException if the view is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
