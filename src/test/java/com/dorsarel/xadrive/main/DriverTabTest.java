/*
 * Tests the 司机 tab of MainActivity: the profile header, the settings tiles and the 平安到家 report.
 * Each test opens the main screen through driverTab, which selects the tab and waits for the
 * profile name. Tiles are clicked through tile, which sleeps past the tiles' shared debounce
 * before each click. Tile effects are read from dialogs, toasts, started intents, AccountManger
 * settings and the server's state. The safe-home test points the app's socket at the server
 * through system properties, and close clears them after every test.
 */
package com.dorsarel.xadrive.main;

import static com.dorsarel.xadrive.main.MainScreen.PHONE;
import static com.dorsarel.xadrive.main.MainScreen.answer;
import static com.dorsarel.xadrive.main.MainScreen.dialogText;
import static com.dorsarel.xadrive.main.MainScreen.driver;
import static com.dorsarel.xadrive.main.MainScreen.idle;
import static com.dorsarel.xadrive.main.MainScreen.tab;
import static com.dorsarel.xadrive.main.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.MainActivity;
import com.dorsarel.xadrive.ui.home.activity.AccidentHandlingActivity;
import com.dorsarel.xadrive.ui.home.activity.ListOfDriversActivity;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 司机 tab: J13 profile, J14 tiles, J15 平安到家. */
@RunWith(RobolectricTestRunner.class)
public class DriverTabTest extends MainScreenCase {

    @After
    public void close() {
        // Clearing these keeps the socket target from carrying over into later tests.
        System.clearProperty("xadrive.socket.host");
        System.clearProperty("xadrive.socket.port");
    }

    @Test
    public void profileComesFromTheServerOnceThenFromTheCache() {
        MainActivity a = driverTab();
        assertEquals("张师傅", text(a, R.id.tv_name1));
        assertEquals("工号：XA0001", text(a, R.id.tv_job_number1));
        assertEquals("联系电话：13800000000", text(a, R.id.tv_phone1));

        // The server's nickname changes, but after the screen is closed and reopened the header
        // keeps the first name. That shows the second open reads the profile from the cache.
        driver(support.server).addProperty("nickname", "张建国");
        MainScreen.close(main);
        a = driverTab();
        assertEquals("张师傅", text(a, R.id.tv_name1));
    }

    @Test
    public void tilesVoiceBatteryAutostartAndPages() throws InterruptedException {
        // The brand decides which autostart screen the tile opens.
        ShadowBuild.setBrand("Xiaomi");
        MainActivity a = driverTab();

        // Voice: off only after confirming, on at once; the setting is stored.
        assertEquals("开启", text(a, R.id.tv_yuyin1));
        tile(a, R.id.tv_yuyin);
        assertEquals("确认关闭语音提醒？", dialogText());
        answer(R.id.yes);
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("关闭", text(a, R.id.tv_yuyin1));
        // The voice setting is stored as 2 for off and 1 for on.
        assertEquals(2, AccountManger.getInstance().getYuyin());
        // Turning voice back on shows no dialog, so the count of shown dialogs must not change.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tile(a, R.id.tv_yuyin);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AccountManger.getInstance().getYuyin());

        // Battery optimisation: cancel fails; confirm asks the system; refresh shows the result.
        assertEquals("关闭", text(a, R.id.tv_dianchi1));
        tile(a, R.id.tv_dianchi);
        assertEquals("开启忽略电池优化", dialogText());
        // Cancelling the battery prompt counts as a failure and shows a toast.
        answer(R.id.cancel);
        assertEquals("失败", ShadowToast.getTextOfLatestToast());
        tile(a, R.id.tv_dianchi);
        answer(R.id.yes);
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        assertEquals("package:" + app.getPackageName(), request.getDataString());
        // Marks the app as exempt, as the system would after the user agrees. The tile label
        // follows only after the refresh below.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ((SmartRefreshLayout) a.findViewById(R.id.sm1)).autoRefresh();
        assertEquals("已开启", text(a, R.id.tv_dianchi1));

        // Autostart on a Xiaomi: its instruction, then its security centre's autostart screen.
        tile(a, R.id.tv_qidong);
        assertEquals("允许应用自启动", dialogText());
        answer(R.id.yes);
        // Answering yes starts the brand's own autostart manager by explicit component.
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The remaining tiles only open pages: the calibration web page, accident help and the
        // driver list.
        tile(a, R.id.tv_xiaozhun);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("里程校准", web.getStringExtra("title"));
        tile(a, R.id.tv_lipei);
        assertEquals(AccidentHandlingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tile(a, R.id.tv_list);
        assertEquals(ListOfDriversActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void safeHomeReportsToTheServerAndTheStationSocket() throws InterruptedException {
        System.setProperty("xadrive.socket.host", "127.0.0.1");
        // The port is the server's socket port, so messages land in its socket_messages list.
        System.setProperty("xadrive.socket.port", String.valueOf(support.server.socketPort()));
        MainActivity a = driverTab();
        tile(a, R.id.tv_daojia);
        // The toast appears on click, while the HTTP report and the socket message arrive
        // asynchronously, hence the wait for both below.
        assertEquals("已通知分站，平安到家", ShadowToast.getTextOfLatestToast());
        JsonArray reports = support.server.state().list("safe_home");
        JsonArray socket = support.server.state().list("socket_messages");
        AppTestSupport.idleUntil(() -> reports.size() == 1 && socket.size() == 1);
        JsonObject report = reports.get(0).getAsJsonObject();
        assertEquals(PHONE, report.get("phone").getAsString());
        assertEquals("1", report.get("status").getAsString());
        assertEquals("id8code18", socket.get(0).getAsJsonObject().get("text").getAsString());
    }

    private MainActivity driverTab() {
        // Kept in the shared main field, so the screen can be closed later.
        main = MainScreen.start();
        MainActivity a = main.get();
        tab(a.findViewById(R.id.magic_indicator), "司机");
        // An empty name means the profile reply has not been applied yet.
        AppTestSupport.idleUntil(() -> !text(a, R.id.tv_name1).isEmpty());
        return a;
    }

    /** The tiles share a 500 ms debounce on the wall clock. */
    private static void tile(MainActivity a, int id) throws InterruptedException {
        // 510 ms clears the 500 ms window with a margin, so a click that follows the previous tile
        // is not swallowed.
        Thread.sleep(510);
        a.findViewById(id).performClick();
        idle();
    }
}
