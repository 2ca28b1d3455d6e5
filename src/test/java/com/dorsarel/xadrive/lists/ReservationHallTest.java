/*
 * Tests the reservation hall fragment, hosted alone in a small AppCompat activity that opens
 * before each test with the seed driver signed in. Rows are located by the 联系电话 text in tv_name,
 * not by position. A grab is checked both on screen and in the server's orders state. Without
 * RECORD_AUDIO nothing is grabbed; with it, the order is assigned and the trip screen opens. An
 * order another driver already holds is refused with a toast.
 */
package com.dorsarel.xadrive.lists;

import static com.dorsarel.xadrive.lists.Lists.rows;
import static com.dorsarel.xadrive.lists.Lists.text;
import static com.dorsarel.xadrive.support.AppTestSupport.idleUntilAnswered;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.fragment.ReservationHallFragment;
import com.example.framwork.utils.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J29 预约大厅, hosted in a plain activity (the work tab places it). */
@RunWith(RobolectricTestRunner.class)
public class ReservationHallTest extends SignedInTest {

    private AppCompatActivity host;

    /** A plain screen holding the hall. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate so that the AppCompat views can inflate.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // commitNow attaches the fragment synchronously, so its list exists by the time
            // setup() returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, ReservationHallFragment.get("")).commitNow();
        }
    }

    @Before
    public void open() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        // Waits for the hall's first load, so each test starts with rows bound.
        idleUntilAnswered();
    }

    @Test
    public void grabAnOrderAsksForTheMicrophoneThenOpensTheTrip() {
        List<View> rows = rows(host.findViewById(R.id.rv_list));
        View row = byPhone(rows, "13900000614");
        assertEquals("下单时间：2024-06-01 22:10", text(row, R.id.tv_time));
        assertEquals("3.2", text(row, R.id.tv_distance));
        assertEquals("大唐不夜城", text(row, R.id.tv_starting_point));
        // An order with no destination hides the end-point view instead of showing an empty line.
        assertEquals(View.GONE, row.findViewById(R.id.tv_end_point).getVisibility());
        assertEquals("咸阳国际机场", text(byPhone(rows, "13900000613"), R.id.tv_end_point));

        // No microphone yet: 抢单 asks for it and grabs nothing.
        row.findViewById(R.id.tv_order_confirmation).performClick();
        // The click only requests the permission, and the server's order must still have an empty
        // driver afterwards.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(host).getLastRequestedPermission().requestedPermissions);
        idleUntilAnswered();
        assertEquals("", order("614").get("driver").getAsString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        row.findViewById(R.id.tv_order_confirmation).performClick();
        idleUntilAnswered();
        // The grab writes the driver, status 3 and the stored orderid before the trip screen opens
        // with the same id.
        assertEquals("13800000000", order("614").get("driver").getAsString());
        assertEquals(3, order("614").get("status").getAsInt());
        assertEquals("614", SpUtil.getParam("orderid", ""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent trip = shadowOf(host).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("614", trip.getStringExtra("id"));

        // Back from the trip screen (request 100) the hall reloads without the grabbed order.
        shadowOf(host).receiveResult(trip, Activity.RESULT_OK, null);
        idleUntilAnswered();
        rows = rows(host.findViewById(R.id.rv_list));
        // Exactly one 613 row proves the reload replaced the rows rather than appending to the old
        // list.
        assertEquals(1, phones(rows).stream().filter("联系电话：13900000613"::equals).count());
        assertFalse(phones(rows).contains("联系电话：13900000614"));
    }

    @Test
    public void anOrderAnotherDriverTookIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The server's order is edited directly, so the grab finds a driver already assigned.
        order("613").addProperty("driver", "13800000011");
        byPhone(rows(host.findViewById(R.id.rv_list)), "13900000613").findViewById(R.id.tv_order_confirmation).performClick();
        idleUntilAnswered();
        assertEquals("该订单已被其他司机抢走", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A refused grab opens no trip screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private static View byPhone(List<View> rows, String phone) {
        // Looks the row up by its phone text; the phone must be on the list.
        return rows.get(phones(rows).indexOf("联系电话：" + phone));
    }

    /**
     * In these rows tv_name holds the 联系电话 label, so it serves as the row key.
     */
    private static List<String> phones(List<View> rows) {
        List<String> l = new ArrayList<>();
        for (View row : rows) {
            l.add(text(row, R.id.tv_name));
        }
        return l;
    }

    private JsonObject order(String id) {
        return support.server.state().find("orders", "id", id);
    }
}
