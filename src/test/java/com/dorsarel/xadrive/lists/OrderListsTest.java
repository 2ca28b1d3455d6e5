/*
 * Checks the driver's order lists against the server's seeded orders 601 to 612, plus any orders a
 * test adds with Lists.addOrder. Rows are usually located by order number through Lists.row rather
 * than by position. Tabbed screens keep one pager fragment per filter, and Lists.list picks a
 * fragment's RecyclerView by the argument it was created with, so a tab's rows are read only after
 * tab() and idleUntilAnswered() have loaded that page. A row click is checked through the
 * BookingOrderDetailsActivity intent it starts and that intent's extras.
 */
package com.dorsarel.xadrive.lists;

import static com.dorsarel.xadrive.lists.Lists.addOrder;
import static com.dorsarel.xadrive.lists.Lists.list;
import static com.dorsarel.xadrive.lists.Lists.row;
import static com.dorsarel.xadrive.lists.Lists.tab;
import static com.dorsarel.xadrive.lists.Lists.rows;
import static com.dorsarel.xadrive.lists.Lists.text;
import static com.dorsarel.xadrive.support.AppTestSupport.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.DriverCenterActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderCenterActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderListActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderOfTodayActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.util.List;

import xadrive.server.State;

/** J26 我的接单, J27 订单列表, J28 已完成订单, and the paging they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest extends SignedInTest {

    @Test
    public void myAcceptedOrdersOpenTheTripScreen() {
        OrderCenterActivity activity = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        idleUntilAnswered();
        List<View> rows = rows(activity.findViewById(R.id.rv_list));
        assertEquals(10, rows.size());
        // Lists.row matches the text after the full-width colon in tv_order_number, so it finds
        // the row wherever it sits.
        View row = row(rows, "XA2024000612");
        assertEquals("土门", text(row, R.id.tv_starting_point));
        assertEquals("西安西站", text(row, R.id.tv_end_point));
        assertEquals("2024-05-21 21:11", text(row, R.id.tv_time));
        assertEquals("￥71.5", text(row, R.id.tv_order_amount));

        // Accepted orders open the trip screen with status 1 and the id as a string extra, not an
        // int.
        row.findViewById(R.id.li_item).performClick();
        Intent trip = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(1, trip.getIntExtra("status", 0));
        assertEquals("612", trip.getStringExtra("id"));
    }

    @Test
    public void loadMoreAddsTheNextPageUntilTheEndAndRefreshStartsOver() {
        OrderCenterActivity activity = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        idleUntilAnswered();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        assertEquals(10, list.getAdapter().getItemCount());

        // Load-more appends rather than replaces: the count grows past ten, and the final row is
        // 601, the lowest seed number.
        refresh.autoLoadMore();
        idleUntilAnswered();
        List<View> rows = rows(list);
        assertTrue(rows.size() > 10);
        assertEquals("订单编号：XA2024000601", text(rows.get(rows.size() - 1), R.id.tv_order_number));

        // The next page is empty: the rows stay.
        refresh.autoLoadMore();
        // An empty page must leave the count unchanged, neither clearing the list nor adding blank
        // rows.
        idleUntilAnswered();
        assertEquals(rows.size(), list.getAdapter().getItemCount());

        refresh.autoRefresh();
        idleUntilAnswered();
        // A refresh restarts at page 1, so the appended rows are dropped.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void orderListOpensOnAllAndItsTabsFilterByMonth() {
        State state = support.server.state();
        YearMonth now = YearMonth.now();
        // The 1st of the current month falls in 本月 and the 15th of the previous month falls in 上月.
        // Both dates come from YearMonth.now(), so the split holds on any run date.
        JsonObject thisMonth = addOrder(state, 9, 1, 1, now + "-01 08:00");
        JsonObject lastMonth = addOrder(state, 10, 1, 2, now.minusMonths(1) + "-15 08:00");

        // 总订单 in the driver centre opens the list on 全部.
        DriverCenterActivity centre = Robolectric.buildActivity(DriverCenterActivity.class).setup().get();
        // The list is opened with the intent the centre's 总订单 tile starts, so its extras select
        // the first tab.
        idleUntilAnswered();
        centre.findViewById(R.id.li_blanket_order).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        idleUntilAnswered();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // Fragments are told apart by their KEY argument: empty for 全部, "1" for 本月 and "2" for 上月.
        List<View> all = rows(list(activity, "KEY", ""));
        assertEquals(10, all.size());
        // On the 全部 page, the added last-month order (status 10) comes first among the ten rows.
        assertEquals("订单编号：" + orderno(lastMonth), text(all.get(0), R.id.tv_order_number));

        tab(activity, "本月");
        idleUntilAnswered();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        List<View> month = rows(list(activity, "KEY", "1"));
        assertEquals(1, month.size());
        assertEquals("订单编号：" + orderno(thisMonth), text(month.get(0), R.id.tv_order_number));
        tab(activity, "上月");
        idleUntilAnswered();
        List<View> last = rows(list(activity, "KEY", "2"));
        assertEquals(1, last.size());
        assertEquals("订单编号：" + orderno(lastMonth), text(last.get(0), R.id.tv_order_number));

        // The this-month order has status 9, yet its trip intent still carries status 1 and its
        // own id.
        month.get(0).findViewById(R.id.li_item).performClick();
        Intent trip = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(1, trip.getIntExtra("status", 0));
        assertEquals(thisMonth.get("id").getAsString(), trip.getStringExtra("id"));
    }

    @Test
    public void completedOrdersShowSourcePaymentAndStatusPerTab() {
        // Status 8 with payment 0 is the 待结账 case. Its source still reads 系统单, and its payment
        // label stays empty and hidden.
        JsonObject pending = addOrder(support.server.state(), 8, 1, 0, "2024-06-01 10:00");
        OrderOfTodayActivity activity = Robolectric.buildActivity(OrderOfTodayActivity.class).setup().get();
        idleUntilAnswered();
        // The 全部 fragment has an empty type argument. Its refresh layout is reached through the
        // list's parent and loads one more page, so all twelve seed orders plus this one are
        // bound.
        RecyclerView all = list(activity, "type", "");
        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.refresh_layout)).autoLoadMore();
        idleUntilAnswered();
        // The seed's completed orders 601..612 and the 待结账 one: source, payment.
        String[][] labels = {{"系统单", "支付宝"}, {"司机代叫", "微信"}, {"自建订单", "现金"}, {"系统单", "微信扫码"},
                {"用户代叫", "支付宝扫码"}, {"系统单", "微信"}, {"商家代叫", "支付宝"}, {"自建订单", "现金"}, {"人工补单", "微信小程序"},
                {"代叫员代叫", "微信"}, {"扫码开单", "免单"}, {"司机代叫", "支付宝"}, {"系统单", ""}};
        List<View> rows = rows(all);
        for (int i = 0; i < labels.length; i++) {
            // Index i below 12 maps to seed order 601 + i (0 gives 601, 11 gives 612), and index
            // 12 is the pending order added above.
            View row = row(rows, i < 12 ? "XA2024000" + (601 + i) : orderno(pending));
            assertEquals("订单来源：" + labels[i][0], text(row, R.id.tv_order_source));
            assertEquals("支付方式：" + labels[i][1], text(row, R.id.tv_payment_method));
            // Only the pending order hides its payment row.
            assertEquals(i < 12 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_payment_method).getVisibility());
            assertEquals(i < 12 ? "已完成" : "待结账", text(row, R.id.tv_start));
        }

        // Each tab holds only its kind: 优推单 the 代叫 ones, 系统单, 报单 (自建), 待结算.
        String[][] tabs = {{"优推单", "1", "司机代叫|商家代叫|代叫员代叫|用户代叫", "XA2024000610"}, {"系统单", "2", "系统单", "XA2024000606"},
                {"报单", "3", "自建订单", "XA2024000608"}, {"待结算", "4", ".*", orderno(pending)}};
        // For each tab, the page is selected, one known order must be on it (row throws
        // otherwise), and every row's source must match the tab's pattern. Only the 待结算 page, type
        // "4", also requires each row to read 待结账.
        for (String[] t : tabs) {
            tab(activity, t[0]);
            idleUntilAnswered();
            List<View> kind = rows(list(activity, "type", t[1]));
            row(kind, t[3]);
            for (View row : kind) {
                // substring(5) drops the five-character prefix 订单来源： before matching.
                assertTrue(t[0], text(row, R.id.tv_order_source).substring(5).matches(t[2]));
                assertTrue(t[0], !t[1].equals("4") || text(row, R.id.tv_start).equals("待结账"));
            }
        }
        // A row of the 待结算 page is clicked as a whole and passes the status as the string extra
        // starts, here "8".
        row(rows(list(activity, "type", "4")), orderno(pending)).performClick();
        Intent trip = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(pending.get("id").getAsString(), trip.getStringExtra("id"));
        assertEquals("8", trip.getStringExtra("starts"));
    }

    /**
     * The order number is read from the object addOrder built, which carries the id the server
     * allocated.
     */
    private static String orderno(JsonObject order) {
        return order.get("orderno").getAsString();
    }
}
