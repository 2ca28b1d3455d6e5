/*
 * Opens two map screens the way the app reaches them: it clicks a link on a parent screen, builds
 * the activity from the intent that screen started, and reads the markers and camera left on its
 * AMap. Both tests use seed order 1004. The first gives that order a finished status and a
 * three-point track on the stub server before the details screen loads it. The second sets the
 * driver's own position in AccountManger before the trip screen opens, so a "me" marker has fixed
 * coordinates.
 */
package com.dorsarel.xadrive.order;

import static com.dorsarel.xadrive.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderTakingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.RoutePlanningActivity;
import com.dorsarel.xadrive.ui.home.activity.TravelPathActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J25 trip path and the trip screen's route link: what each draws on the map. */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    /**
     * Joins each marker's title and position to 4 decimals, in the map's order; comparing the
     * whole string checks the count, the order and the labels at once.
     */
    private static String markers(AMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            out.add(String.format("%s %.4f,%.4f", m.getTitle(), m.getPosition().latitude, m.getPosition().longitude));
        }
        return out.toString();
    }

    @Test
    public void tripPathFromTheOrderDetailsDrawsTheOrdersTrack() {
        Driver.logIn();
        JsonObject order = Driver.order(support.server, "1004");
        // Status 8 is set before the screen loads; the trajectory link is then expected to become
        // visible.
        order.addProperty("status", 8);
        // The three points go start, east, then south. Only the first (39.9163,116.3971) and last
        // (39.9028,116.4271) get markers; the middle point adds none.
        order.add("drivers_order_position_location", JsonParser.parseString(
                "[{\"lat\":\"39.9163\",\"lon\":\"116.3971\"},{\"lat\":\"39.9163\",\"lon\":\"116.4271\"},{\"lat\":\"39.9028\",\"lon\":\"116.4271\"}]"));
        Intent start = new Intent().putExtra("id", "1004").putExtra("type", OrderTakingOrderDetailsActivity.ORDERDETAILS);
        OrderTakingOrderDetailsActivity details = Robolectric.buildActivity(OrderTakingOrderDetailsActivity.class, start).setup().get();
        // The link's visibility changes only after the server reply arrives, so the test polls
        // instead of checking once.
        idleUntil(() -> details.findViewById(R.id.tv_trajectory).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.tv_trajectory).performClick();
        TravelPathActivity path = Robolectric.buildActivity(TravelPathActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        AMap map = ((MapView) path.findViewById(R.id.map_view)).getMap();
        assertEquals("[起点 39.9163,116.3971, 终点 39.9028,116.4271]", markers(map));
        // The camera move is handled by the looper, so it is drained before the target is read;
        // the target is then the start point's latitude.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(39.9163, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals("行驶轨迹", ((TextView) path.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theTripScreensRouteLinkShowsPickupDestinationAndMe() throws Exception {
        Driver.logIn();
        // These values become the 我的位置 marker exactly, 39.9163,116.3971.
        AccountManger.getInstance().setamaplat(39.9163);
        AccountManger.getInstance().setamaplon(116.3971);
        BookingOrderDetailsActivity trip = Robolectric.buildActivity(BookingOrderDetailsActivity.class, new Intent().putExtra("id", "1004")).setup().get();
        // A non-empty phone text shows the order details have loaded, so the route link has its
        // data.
        idleUntil(() -> !((TextView) trip.findViewById(R.id.tv_phone)).getText().toString().isEmpty());
        trip.findViewById(R.id.tv_oriver_map).performClick();
        RoutePlanningActivity route = Robolectric.buildActivity(RoutePlanningActivity.class, shadowOf(trip).getNextStartedActivity()).setup().get();
        AMap map = ((MapView) route.findViewById(R.id.map_view)).getMap();
        // The pickup 116.3972 differs from the driver's 116.3971 at the fourth decimal, which
        // shows the 起点 marker comes from the order, not from the driver's position.
        assertEquals("[起点 39.9163,116.3972, 终点 39.9043,116.3898, 我的位置 39.9163,116.3971]", markers(map));
    }
}
