/*
 * Drives four of the signed-in driver's tool screens through Robolectric against the test server's
 * seeded state: the nearby-driver list, the task centre, accident help and an announcement. Each
 * test edits support.server.state() before it builds its activity, because the screen reads that
 * state on its first load. idleUntilAnswered() then waits for the replies before any view is read.
 * Rows come from Lists.rows, which lays the RecyclerView out tall enough that every adapter
 * position has a bound view. Started activities, dialogs and toasts are checked through
 * Robolectric shadows rather than by running the target screens.
 */
package com.dorsarel.xadrive.lists;

import static com.dorsarel.xadrive.lists.Lists.addOrder;
import static com.dorsarel.xadrive.lists.Lists.rows;
import static com.dorsarel.xadrive.lists.Lists.tab;
import static com.dorsarel.xadrive.lists.Lists.text;
import static com.dorsarel.xadrive.support.AppTestSupport.idleUntilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.AccidentHandlingActivity;
import com.dorsarel.xadrive.ui.home.activity.AnnouncementDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.ListOfDriversActivity;
import com.dorsarel.xadrive.ui.home.activity.MissionCenterActivity;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** J32 司机列表, J33 任务中心, J34 事故处理, J35 公告详情. */
@RunWith(RobolectricTestRunner.class)
public class DriverToolsTest extends SignedInTest {

    /**
     * Used to resolve the colour resources that the state labels are compared against.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nearbyDriversShowDistanceAndStatusAndPageOnPull() {
        // Where the location service last put this driver (小寨).
        AccountManger.getInstance().setamaplat(34.2240);
        // Distances in the rows are measured from this fix, and the first row is expected at
        // 0.00KM.
        AccountManger.getInstance().setamaplon(108.9480);
        // 沈师傅 has reported no position yet.
        support.server.state().list("nearby_drivers").get(11).getAsJsonObject().remove("lat");
        ListOfDriversActivity activity = Robolectric.buildActivity(ListOfDriversActivity.class).setup().get();
        // Reading rows before the reply is in would find an empty adapter.
        idleUntilAnswered();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        List<View> rows = rows(list);
        // The first page holds ten drivers and the seed has twelve, so two are left for load-more.
        assertEquals(10, rows.size());
        assertEquals("王师傅", text(rows.get(0), R.id.tv_name));
        assertEquals("13800000011", text(rows.get(0), R.id.tv_phone));
        assertEquals("西安市雁塔区小寨东路", text(rows.get(0), R.id.tv_address));
        // The arrays are index-aligned: row i must show distances[i], states[i] and colors[i].
        // Only 等单中 and 接单中 have their own colours; every other state uses the same default text
        // colour.
        String[] distances = {"0.00KM", "0.99KM", "4.00KM", "1.91KM", "5.28KM", "12.92KM"};
        String[] states = {"等单中", "接单中", "代驾中", "离线", "下线", "报单中"};
        int[] colors = {R.color.c_FF8717, R.color.text_4DC777, R.color.color_333333, R.color.color_333333, R.color.color_333333, R.color.color_333333};
        for (int i = 0; i < states.length; i++) {
            assertEquals(distances[i], text(rows.get(i), R.id.tv_distance));
            TextView state = rows.get(i).findViewById(R.id.tv_start);
            assertEquals(states[i], state.getText().toString());
            assertEquals(app.getColor(colors[i]), state.getCurrentTextColor());
        }

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // Page 2 lost to a network error is asked for again by the next load-more.
        AppTestSupport.offline(refresh::autoLoadMore);
        refresh.autoLoadMore();
        idleUntilAnswered();
        rows = rows(list);
        // Twelve rows show that page 2 arrived exactly once after the failure, neither lost nor
        // appended twice.
        assertEquals(12, rows.size());
        assertEquals("沈师傅", text(rows.get(11), R.id.tv_name));
        // The driver without lat shows an empty distance rather than a figure computed from a
        // missing coordinate.
        assertEquals("", text(rows.get(11), R.id.tv_distance));
        refresh.autoRefresh();
        idleUntilAnswered();
        // A refresh replaces the rows with page 1 only, so the appended page is dropped.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void taskCentreCountsFinishedOrdersPerWeekAndMonth() {
        // Both orders are dated from the real clock, so the month checks below must branch on
        // whether a week ago still falls in this month.
        LocalDate today = LocalDate.now();
        LocalDate weekAgo = today.minusWeeks(1);
        // Status 10, source 1, finished today: this counts toward the week total and the 系统单 row,
        // giving 1/20 and 1/10.
        addOrder(support.server.state(), 10, 1, 1, today + " 08:00");
        // Status 9, source 2, finished a week ago: last week's 完成订单 reads 1/20, while its second
        // row stays 0/10.
        addOrder(support.server.state(), 9, 2, 1, weekAgo + " 08:00");
        MissionCenterActivity activity = Robolectric.buildActivity(MissionCenterActivity.class).setup().get();
        idleUntilAnswered();
        List<View> week = rows(activity.findViewById(R.id.this_week_rv));
        assertEquals("本周完成订单", text(week.get(0), R.id.master_task_order_tv));
        assertEquals("1/20", text(week.get(0), R.id.tv_master_task_order));
        assertEquals("本周完成系统单", text(week.get(1), R.id.master_task_order_tv));
        assertEquals("1/10", text(week.get(1), R.id.tv_master_task_order));
        List<View> lastWeek = rows(activity.findViewById(R.id.last_week_rv));
        assertEquals("完成订单", text(lastWeek.get(0), R.id.tv_title));
        assertEquals("1/20", text(lastWeek.get(0), R.id.tv_master_task_order1));
        assertEquals("0/10", text(lastWeek.get(1), R.id.tv_master_task_order1));

        tab(activity, "本月任务");
        idleUntilAnswered();
        assertEquals("本月任务完成情况", text(activity, R.id.tv_title2));
        assertEquals("上月任务完成情况", text(activity, R.id.tv_title1));
        // Example: if today is the 20th, weekAgo is the 13th of the same month, so this month
        // counts both orders (2/80), its 代叫 row counts the source-2 order (1/20), and last month's
        // row reads 0/20. If today is the 3rd, weekAgo falls in the previous month, and the
        // results are 1/80, 0/20 and 1/20 instead.
        boolean sameMonth = weekAgo.getMonth() == today.getMonth();
        List<View> month = rows(activity.findViewById(R.id.this_week_rv));
        assertEquals("本月完成订单", text(month.get(0), R.id.master_task_order_tv));
        assertEquals((sameMonth ? 2 : 1) + "/80", text(month.get(0), R.id.tv_master_task_order));
        assertEquals("本月完成代叫单", text(month.get(1), R.id.master_task_order_tv));
        assertEquals((sameMonth ? 1 : 0) + "/20", text(month.get(1), R.id.tv_master_task_order));
        assertEquals((sameMonth ? 0 : 1) + "/20", text(rows(activity.findViewById(R.id.last_week_rv)).get(1), R.id.tv_master_task_order1));
        // No weekly tasks set: back on 本周任务 the month's rows are gone.
        support.server.state().section("tasks").add("week", new JsonArray());
        // The tab switch sends a fresh request, so the emptied week section is what the screen
        // reads back.
        tab(activity, "本周任务");
        idleUntilAnswered();
        assertEquals(0, rows(activity.findViewById(R.id.this_week_rv)).size());

        // The header's right text opens the rules page in the in-app web view, and its url extra
        // carries the rule text.
        activity.findViewById(R.id.tv_right_text).performClick();
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("注意事项", notice.getStringExtra("title"));
        assertTrue(notice.getStringExtra("url").contains("任务按自然周、自然月统计"));
    }

    @Test
    public void accidentHelpShowsTheHotlinesAndDialsTheEmergencyNumber() {
        AccidentHandlingActivity activity = Robolectric.buildActivity(AccidentHandlingActivity.class).setup().get();
        idleUntilAnswered();
        // All the hotline numbers are read only after the screen's load has been answered.
        assertEquals("029-88886666", text(activity, R.id.tv_phone));
        assertEquals("120", text(activity, R.id.tv_emergency_telephone1));
        assertEquals("122", text(activity, R.id.tv_emergency_telephone));
        assertEquals("95518", text(activity, R.id.tv_baoxian));
        assertEquals("110", text(activity, R.id.tv_report_number));

        // The emergency button asks first. Only the dialog's yes starts the intent, and
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        activity.findViewById(R.id.tv_click_to_reach).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打求助电话：120", text(prompt.getWindow().getDecorView(), R.id.tv_content));
        prompt.findViewById(R.id.yes).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:120", dial.getDataString());

        activity.findViewById(R.id.tv_right_text).performClick();
        Intent process = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), process.getComponent().getClassName());
        assertEquals("事故处理流程", process.getStringExtra("title"));
        assertTrue(process.getStringExtra("url").contains("先确保人员安全"));
        // The cancel-order link opens a fixed url, which is checked by its extra alone.
        activity.findViewById(R.id.tv_cancel_an_order).performClick();
        assertEquals("www.baidu.com", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void announcementDetailShowsItsContent() {
        // As the announcements list opens it.
        Goto.goWebActivity(app, "平台公告", "", "1");
        // Capturing the intent that Goto builds gives the detail screen the same extras the
        // announcements list would pass, including id 1.
        Intent open = shadowOf(app).getNextStartedActivity();
        AnnouncementDetailsActivity activity = Robolectric.buildActivity(AnnouncementDetailsActivity.class, open).setup().get();
        idleUntilAnswered();
        // The loading dialog must be dismissed once the reply is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        WebView web = activity.findViewById(R.id.webview);
        // The content is loaded as HTML data with a base URL, wrapped in a body, and JavaScript is
        // switched on for the view.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<body><p>春节期间（除夕至初七）完成订单每单奖励5元。</p>"));
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Id 99 is not in the seed, so this second screen gets an error reply. It shows the
        // message as a toast and still closes its loading dialog.
        open.putExtra("id", "99");
        Robolectric.buildActivity(AnnouncementDetailsActivity.class, open).setup();
        idleUntilAnswered();
        assertEquals("公告不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
