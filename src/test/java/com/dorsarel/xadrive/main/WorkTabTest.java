/*
 * Exercises the 工作台 tab of MainActivity against server state that each test seeds through
 * support.server before MainScreen.start(). Duty changes are made by sliding the seek bar and read
 * back from the status label, from the server's driver record, and from the services Robolectric
 * records as started; refresh() pulls to refresh and waits for an expected status. The figures
 * test builds orders with order() and checks today's sums, the announcement and driver-school
 * lists, paging, and the study-time report. The self-check test grants permissions step by step
 * and feeds in a GPS fix to walk the check through each result, and the last test pairs each
 * shortcut with the screen it opens.
 */
package com.dorsarel.xadrive.main;

import static com.dorsarel.xadrive.main.MainScreen.PHONE;
import static com.dorsarel.xadrive.main.MainScreen.click;
import static com.dorsarel.xadrive.main.MainScreen.driver;
import static com.dorsarel.xadrive.main.MainScreen.idle;
import static com.dorsarel.xadrive.main.MainScreen.slide;
import static com.dorsarel.xadrive.main.MainScreen.tab;
import static com.dorsarel.xadrive.main.MainScreen.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.MainActivity;
import com.dorsarel.xadrive.ui.home.activity.AnnouncementDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.DriverCenterActivity;
import com.dorsarel.xadrive.ui.home.activity.HomeFragment;
import com.dorsarel.xadrive.ui.home.activity.IWantToSendOrdersActivity;
import com.dorsarel.xadrive.ui.home.activity.MissionCenterActivity;
import com.dorsarel.xadrive.ui.home.activity.MyWalletActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderCenterActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderOfTodayActivity;
import com.dorsarel.xadrive.ui.home.activity.ShareFriendsActivity;
import com.dorsarel.xadrive.ui.home.dingwei.JobHandlerServiceone;
import com.dorsarel.xadrive.ui.home.fragment.CompanyAnnouncementFragment;
import com.dorsarel.xadrive.ui.home.fragment.ReservationHallFragment;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;
import com.fanjun.keeplive.KeepLiveForegroundService;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

import xadrive.server.StubServer;

/** The 工作台 tab: J10 on and off duty, J11 figures and lists, J12 self-check; its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest extends MainScreenCase {


    @Test
    public void slidingGoesOnDutyStartsTheServicesAndOffDutyUnlessAnOrderRuns() {
        // No dstatus is set here, so the seed driver starts off duty and the label reads 下线.
        main = MainScreen.start();
        MainActivity a = main.get();
        assertEquals("下线", text(a, R.id.tv_start));
        assertEquals("滑动上班", text(a, R.id.tv));
        // The voice service is started even off duty; assertService() takes services from the
        // recorded queue in order, so these checks must follow the order in which the services
        // were started.
        assertService("com.dorsarel.xadrive.ui.home.service.PlayVoiceService");

        // The status is read from the server after the slide, so the test idles until the label
        // turns into 等单中.
        slide(a.findViewById(R.id.seekBar));
        AppTestSupport.idleUntil(() -> "等单中".equals(text(a, R.id.tv_start)));
        assertEquals("滑动下班", text(a, R.id.tv));
        JsonObject me = driver(support.server);
        assertEquals(3, me.get("dstatus").getAsInt());
        // Going on duty also reports the app's version name to the server.
        assertEquals("1.0.0", me.get("versionName").getAsString());
        // The thumb returns to 0 after the change, so the next slide again starts from the left
        // end.
        assertEquals(0, ((SeekBar) a.findViewById(R.id.seekBar)).getProgress());
        assertService(KeepLiveForegroundService.class.getName());
        // The keep-alive service is started before the location job service.
        assertService(JobHandlerServiceone.class.getName());

        // An order runs (代驾中): the server refuses going off duty.
        me.addProperty("dstatus", 5);
        // Pull to refresh reloads the status; with dstatus 5 the label reads 代驾中.
        refresh(a, "代驾中");
        slide(a.findViewById(R.id.seekBar));
        // The server refuses to take the driver off duty, shows the toast, and leaves dstatus at
        // 5.
        AppTestSupport.idleUntil(() -> "当前有进行中的订单，不能下班".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, me.get("dstatus").getAsInt());

        me.addProperty("dstatus", 3);
        refresh(a, "等单中");
        slide(a.findViewById(R.id.seekBar));
        AppTestSupport.idleUntil(() -> "下线".equals(text(a, R.id.tv_start)));
        // With no order running, the same slide takes the driver off duty and the server stores 2.
        assertEquals(2, me.get("dstatus").getAsInt());

        // Notifications off: going on duty asks for them instead of starting the services.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // With notifications disabled, the driver still goes on duty, but the settings screen is
        // opened instead of the services.
        slide(a.findViewById(R.id.seekBar));
        AppTestSupport.idleUntil(() -> "等单中".equals(text(a, R.id.tv_start)));
        assertEquals("请开启通知权限，保证正常接单", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void figuresAnnouncementsDriverSchoolAndPullToRefresh() throws Exception {
        String today = LocalDate.now().toString();
        // Orders 101 and 102 are today's, for this driver, with statuses 9 and 10, and both count:
        // 58.50 + 41.50 = 100.00 across 2 orders.
        order(support.server, 101, PHONE, 9, today + " 10:20:00", "58.50");
        order(support.server, 102, PHONE, 10, today + " 12:00:00", "41.50");
        // Order 103 is left out of today's figures because it is yesterday's, and order 104
        // because it belongs to another driver.
        order(support.server, 103, PHONE, 9, LocalDate.now().minusDays(1) + " 22:00:00", "30.00");
        order(support.server, 104, "13800000001", 9, today + " 09:00:00", "20.00");
        driver(support.server).addProperty("online_date", today);
        // 3600 seconds online are shown as 60, so the figure is in minutes.
        driver(support.server).addProperty("online_seconds", 3600);
        // Adds ten announcements, ids 4 to 13; with the seeded rows the list reaches 13, 10 on the
        // first page and 3 on the second.
        for (int i = 4; i <= 13; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", i);
            notice.addProperty("title", "公告" + i);
            support.server.state().list("announcements").add(notice);
        }
        main = MainScreen.start();
        MainActivity a = main.get();
        assertEquals("100.00", text(a, R.id.tv_income_today));
        assertEquals("60", text(a, R.id.tv_online_time));
        assertEquals("2", text(a, R.id.tv_order_today));

        // 平台公告: the titles; a title opens the announcement by id.
        View pager = a.findViewById(R.id.view_pager);
        // found() returns null until the title is laid out, which lets it serve as the wait
        // condition.
        AppTestSupport.idleUntil(() -> found(pager, "司机着装规范") != null);
        found(pager, "司机着装规范").performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(AnnouncementDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The announcement's id is passed as a string extra.
        assertEquals("2", details.getStringExtra("id"));
        // Load-more asks the server for page 2: the last three, once each.
        View notices = HomeFragment.getInstance().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompanyAnnouncementFragment).findFirst().get().getView();
        ((SmartRefreshLayout) notices.findViewById(R.id.sml)).autoLoadMore();
        RecyclerView rows = notices.findViewById(R.id.rv_list);
        // The test waits for more than 10 rows and then expects exactly 13, so a page loaded twice
        // would fail the check.
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() > 10);
        assertEquals(13, rows.getAdapter().getItemCount());

        // 司机学堂: a row opens the lesson; leaving it reports the study time.
        tab(a.findViewById(R.id.magicIndicator), "司机学堂");
        // 司机学堂 is page 1 of the same pager.
        assertEquals(1, ((ViewPager) pager).getCurrentItem());
        AppTestSupport.idleUntil(() -> found(pager, "安全驾驶十条") != null);
        // Reuses tab() on the row's own view so the click reaches the row's nearest clickable
        // ancestor.
        tab(found(pager, "代驾服务流程"), "代驾服务流程");
        Intent lesson = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson screen is started by hand from the recorded intent, because Robolectric does
        // not launch it.
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, lesson).setup();
        WebView webView = web.get().findViewById(R.id.webview);
        AppTestSupport.idleUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("接单后90秒内联系客户"));
        // Waits over a second of real time so the study time reported on leaving is not zero.
        Thread.sleep(1100);
        web.pause().stop().destroy();
        AppTestSupport.idleUntil(() -> "已完成学习".equals(ShadowToast.getTextOfLatestToast()));
        // The server has stored the reported study time for this driver in its study_time section.
        assertEquals(1, support.server.state().section("study_time").getAsJsonObject(PHONE).get("1").getAsInt());

        // Pull to refresh: the figures and the driver school's lessons come again.
        order(support.server, 105, PHONE, 9, today + " 13:00:00", "12.00");
        JsonObject added = new JsonObject();
        added.addProperty("id", 3);
        added.addProperty("title", "雨天行车要点");
        support.server.state().list("driver_school").add(added);
        // The driver is still off duty, so the refresh ends on 下线.
        refresh(a, "下线");
        AppTestSupport.idleUntil(() -> "3".equals(text(a, R.id.tv_order_today)));
        // The new 12.00 order raises today's income to 112.00 across 3 orders.
        assertEquals("112.00", text(a, R.id.tv_income_today));
        AppTestSupport.idleUntil(() -> found(pager, "雨天行车要点") != null);
        // Refreshing reloads the announcements from page 1, so the list drops back to 10 rows.
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void selfCheckFindsLocationThenRecordingFaultsAndRestartsSensing() {
        // Only location is granted, so recording is the one permission the check can still find
        // missing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = MainScreen.start();
        MainActivity a = main.get();
        tab(a.findViewById(R.id.magic_indicator), "司机");
        ((SmartRefreshLayout) a.findViewById(R.id.sm1)).autoRefresh();
        // The driver tab's summary counts 2 problems before any fix or recording permission.
        assertEquals("刷新：2项异常", text(a, R.id.tv_jieguo88));
        tab(a.findViewById(R.id.magic_indicator), "工作台");

        // No fix yet: 定位异常, location sensing restarts; a GPS fix arrives and shows.
        click(a, R.id.tv_jieguo);
        // There is no location fix yet, so the check stops at the location fault.
        assertEquals("定位异常", text(a, R.id.tv_keshu));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.2237);
        fix.setLongitude(108.9480);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation() delivers the fix to the listeners registered with LocationManager,
        // which the check's restart set up.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertEquals(0, AccountManger.getInstance().getDingweima());
        // The address label shows latitude and longitude separated by a comma; each part is
        // compared within 0.01.
        String[] at = text(a, R.id.tv_address1).split(",");
        assertEquals(34.2237, Double.parseDouble(at[0]), 0.01);
        assertEquals(108.9480, Double.parseDouble(at[1]), 0.01);

        // Located, no recording permission: 录音异常, the permission is asked for.
        click(a, R.id.tv_jieguo);
        // Once location is fine, the check moves on to recording and requests RECORD_AUDIO.
        assertEquals("录音异常", text(a, R.id.tv_keshu));
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(a, R.id.tv_jieguo);
        // With both location and recording in order, the check reports 接单正常.
        assertEquals("接单正常", text(a, R.id.tv_keshu));

        tab(a.findViewById(R.id.magic_indicator), "司机");
        click(a, R.id.tv_jiance88);
        assertEquals("检测完成", ShadowToast.getTextOfLatestToast());
        ((SmartRefreshLayout) a.findViewById(R.id.sm1)).autoRefresh();
        // The driver tab's summary matches the work tab's result after its own check and a
        // refresh.
        assertEquals("接单正常", text(a, R.id.tv_jieguo88));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        main = MainScreen.start();
        MainActivity a = main.get();
        int[] ids = {R.id.iv_share_friends, R.id.li_order_today, R.id.li_driver_center, R.id.li_driver_task,
                R.id.li_i_need_a_dispatch, R.id.li_order_center, R.id.li_income_today};
        Class<?>[] screens = {ShareFriendsActivity.class, OrderOfTodayActivity.class, DriverCenterActivity.class,
                MissionCenterActivity.class, IWantToSendOrdersActivity.class, OrderCenterActivity.class, MyWalletActivity.class};
        // ids and screens are parallel arrays, and each click must put its screen next in the
        // started-activity queue.
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // 报单: the finished orders on their 报单 tab.
        click(a, R.id.tv_declaration_form);
        Intent reports = shadowOf(a).getNextStartedActivity();
        ActivityController<OrderOfTodayActivity> list = Robolectric.buildActivity(OrderOfTodayActivity.class, reports).setup();
        // The 报单 shortcut opens the order list on page 3 of its pager.
        assertEquals(3, ((ViewPager) list.get().findViewById(R.id.view_pager)).getCurrentItem());
        // Closed so the extra activity does not stay open alongside MainActivity.
        list.pause().stop().destroy();
        // 预约大厅: the reservation hall page of the tab's pager.
        click(a, R.id.tv_reservation_hall);
        // This is the work tab's pager, with the same id as the one used in the figures test.
        ViewPager pager = a.findViewById(R.id.view_pager);
        // 预约大厅 moves that pager to page 2 and shows the reservation hall fragment.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(HomeFragment.getInstance().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ReservationHallFragment && f.isVisible()));
    }

    private void assertService(String name) {
        // Takes the next recorded service, so consecutive calls check the start order.
        assertEquals(name, shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Pull to refresh on the tab; waits for this status. */
    private static void refresh(MainActivity a, String status) {
        ((SmartRefreshLayout) a.findViewById(R.id.sm)).autoRefresh();
        // Waits for the status the server now holds, since the refresh answers asynchronously.
        AppTestSupport.idleUntil(() -> status.equals(text(a, R.id.tv_start)));
    }

    private static View found(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns null when nothing matches, so callers can use it as a wait condition.
        return views.isEmpty() ? null : views.get(0);
    }

    /**
     * Builds a minimal order row holding only the fields the tab's figures use, and appends it to
     * the server's orders list.
     */
    private static void order(StubServer server, int id, String driver, int status, String endTime, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("driver", driver);
        o.addProperty("status", status);
        o.addProperty("end_time", endTime);
        o.addProperty("pay_price", price);
        server.state().list("orders").add(o);
    }
}
