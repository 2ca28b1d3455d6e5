package com.dorsarel.xadrive.lists;

import static com.dorsarel.xadrive.lists.Lists.addOrder;
import static com.dorsarel.xadrive.lists.Lists.answered;
import static com.dorsarel.xadrive.lists.Lists.list;
import static com.dorsarel.xadrive.lists.Lists.tab;
import static com.dorsarel.xadrive.lists.Lists.rows;
import static com.dorsarel.xadrive.lists.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderCenterActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderListActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderOfTodayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;
import java.util.List;

import xadrive.server.State;

/** J26 我的接单, J27 订单列表, J28 已完成订单, and the paging they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest extends SignedInTest {

    @Test
    public void myAcceptedOrdersOpenTheTripScreen() {
        OrderCenterActivity activity = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        answered();
        List<View> rows = rows(activity.findViewById(R.id.rv_list));
        assertEquals(10, rows.size());
        View first = rows.get(0);
        assertEquals("订单编号：XA2024000612", text(first, R.id.tv_order_number));
        assertEquals("土门", text(first, R.id.tv_starting_point));
        assertEquals("西安西站", text(first, R.id.tv_end_point));
        assertEquals("2024-05-21 21:11", text(first, R.id.tv_time));
        assertEquals("￥71.5", text(first, R.id.tv_order_amount));

        first.findViewById(R.id.li_item).performClick();
        Intent trip = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(1, trip.getIntExtra("status", 0));
        assertEquals("612", trip.getStringExtra("id"));
    }

    @Test
    public void loadMoreAddsTheNextPageUntilTheEndAndRefreshStartsOver() {
        OrderCenterActivity activity = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        answered();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        assertEquals(10, list.getAdapter().getItemCount());

        refresh.autoLoadMore();
        answered();
        List<View> rows = rows(list);
        assertEquals(12, rows.size());
        assertEquals("订单编号：XA2024000601", text(rows.get(11), R.id.tv_order_number));

        // Page 3 is empty: the rows stay.
        refresh.autoLoadMore();
        answered();
        assertEquals(12, list.getAdapter().getItemCount());

        refresh.autoRefresh();
        answered();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void orderListOpensOnAllAndItsTabsFilterByMonth() {
        State state = support.server.state();
        YearMonth now = YearMonth.now();
        addOrder(state, 9, 1, 1, now + "-01 08:00");
        addOrder(state, 10, 1, 2, now.minusMonths(1) + "-15 08:00");

        // 总订单 of the driver centre passes index 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("index", 0);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        answered();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        List<View> all = rows(list(activity, "KEY", ""));
        assertEquals(10, all.size());
        assertEquals("订单编号：XA616", text(all.get(0), R.id.tv_order_number));

        tab(activity, "本月");
        answered();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        List<View> month = rows(list(activity, "KEY", "1"));
        assertEquals(1, month.size());
        assertEquals("订单编号：XA615", text(month.get(0), R.id.tv_order_number));
        tab(activity, "上月");
        answered();
        List<View> last = rows(list(activity, "KEY", "2"));
        assertEquals(1, last.size());
        assertEquals("订单编号：XA616", text(last.get(0), R.id.tv_order_number));

        month.get(0).findViewById(R.id.li_item).performClick();
        Intent trip = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(1, trip.getIntExtra("status", 0));
        assertEquals("615", trip.getStringExtra("id"));
    }

    @Test
    public void completedOrdersShowSourcePaymentAndStatusPerTab() {
        addOrder(support.server.state(), 8, 1, 0, "2024-06-01 10:00");
        OrderOfTodayActivity activity = Robolectric.buildActivity(OrderOfTodayActivity.class).setup().get();
        answered();
        RecyclerView all = list(activity, "type", "");
        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.refresh_layout)).autoLoadMore();
        answered();
        // Newest first: the 待结账 order, then the seed's completed orders 612..601.
        String[] sources = {"系统单", "司机代叫", "扫码开单", "代叫员代叫", "人工补单", "自建订单", "商家代叫", "系统单", "用户代叫", "系统单", "自建订单", "司机代叫", "系统单"};
        String[] payments = {"", "支付宝", "免单", "微信", "微信小程序", "现金", "支付宝", "微信", "支付宝扫码", "微信扫码", "现金", "微信", "支付宝"};
        List<View> rows = rows(all);
        assertEquals(13, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            assertEquals("订单来源：" + sources[i], text(row, R.id.tv_order_source));
            assertEquals("支付方式：" + payments[i], text(row, R.id.tv_payment_method));
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_payment_method).getVisibility());
            assertEquals(i == 0 ? "待结账" : "已完成", text(row, R.id.tv_start));
        }

        String[][] tabs = {{"优推单", "1", "5"}, {"系统单", "2", "4"}, {"报单", "3", "2"}, {"待结算", "4", "1"}};
        for (String[] t : tabs) {
            tab(activity, t[0]);
            answered();
            assertEquals(t[0], Integer.parseInt(t[2]), list(activity, "type", t[1]).getAdapter().getItemCount());
        }
        View pending = rows(list(activity, "type", "4")).get(0);
        pending.performClick();
        Intent trip = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("615", trip.getStringExtra("id"));
        assertEquals("8", trip.getStringExtra("starts"));
    }
}
