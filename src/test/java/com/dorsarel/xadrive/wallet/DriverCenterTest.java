/*
 * Covers the driver centre screen: the figures it shows for the approved driver, where each tile
 * leads, logging out, and the badge and invite screens reached from it. openCentre signs in, opens
 * the centre and waits until the name and balance have loaded, so every test starts from a filled
 * screen. Navigation is checked with nextStarted, which asserts the class of the next started
 * activity, and with follow, which yields the started screen so its own content can be checked.
 */
package com.dorsarel.xadrive.wallet;

import static com.dorsarel.xadrive.wallet.Steps.click;
import static com.dorsarel.xadrive.wallet.Steps.follow;
import static com.dorsarel.xadrive.wallet.Steps.nextStarted;
import static com.dorsarel.xadrive.wallet.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.DriverCenterActivity;
import com.dorsarel.xadrive.ui.home.activity.ElectronicWorkPlateActivity;
import com.dorsarel.xadrive.ui.home.activity.MyWalletActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderListActivity;
import com.dorsarel.xadrive.ui.home.activity.SecurityDepositActivity;
import com.dorsarel.xadrive.ui.home.activity.ShareFriendsActivity;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.dorsarel.xadrive.ui.mine.SystemSettingActivity;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;
import com.example.framwork.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36 driver centre, J37 log out, J39 electronic badge, J45 invite friends. */
@RunWith(RobolectricTestRunner.class)
public class DriverCenterTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private DriverCenterActivity openCentre() {
        AppTestSupport.signIn(Steps.APPROVED);
        DriverCenterActivity centre = Steps.open(DriverCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverCenterActivity.class));
        // Waiting until the balance differs from 0.00 and the name is set means both the account
        // figures and the profile have arrived.
        AppTestSupport.idleUntil(() -> !text(centre, R.id.tv_name).isEmpty() && !text(centre, R.id.tv_balance).equals("0.00"));
        return centre;
    }

    @Test
    public void centreShowsTheFiguresAndEachTileOpensItsScreen() {
        DriverCenterActivity centre = openCentre();
        assertEquals("100", text(centre, R.id.tv_balance));
        assertEquals("485", text(centre, R.id.tv_security_deposit));
        assertEquals("代驾分：12分", text(centre, R.id.tv_substitute_driver));
        assertEquals("263", text(centre, R.id.tv_gross_income));
        assertEquals("4", text(centre, R.id.tv_blanket_order));
        assertEquals("0", text(centre, R.id.tv_order_of_month));
        assertEquals("320", text(centre, R.id.tv_total_score));
        assertEquals("2%", text(centre, R.id.tv_rate_elimination));
        assertTrue(text(centre, R.id.tv_yikou).endsWith("已扣3分"));
        assertEquals("张师傅", text(centre, R.id.tv_name));
        assertEquals("工号：XA0001", text(centre, R.id.tv_job_number));
        // For an approved driver the certification entry is hidden.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_driver_certification).getVisibility());

        click(centre, R.id.iv_right);
        nextStarted(centre, SystemSettingActivity.class);
        click(centre, R.id.li_balance1);
        nextStarted(centre, MyWalletActivity.class);
        click(centre, R.id.li_income_today1);
        nextStarted(centre, MyWalletActivity.class);
        click(centre, R.id.li_order_of_month);
        // Month orders open the list with index 1, all orders with index 0, and today's orders
        // with no index extra at all.
        assertEquals(1, nextStarted(centre, OrderListActivity.class).getIntExtra("index", -1));
        click(centre, R.id.li_blanket_order);
        assertEquals(0, nextStarted(centre, OrderListActivity.class).getIntExtra("index", -1));
        click(centre, R.id.li_order_of_today);
        assertFalse(nextStarted(centre, OrderListActivity.class).hasExtra("index"));
        click(centre, R.id.li_security_deposit);
        nextStarted(centre, SecurityDepositActivity.class);
        click(centre, R.id.tv_invite_friends);
        nextStarted(centre, ShareFriendsActivity.class);
        click(centre, R.id.tv_charging_standard);
        assertEquals("收费标准", nextStarted(centre, WebViewActivity.class).getStringExtra("title"));
        click(centre, R.id.tv_electronic_work_plate);
        // The badge screen gets the work time 2015 as its WorkTime extra and shows it as 驾龄：2015
        // 年.
        assertEquals("2015", nextStarted(centre, ElectronicWorkPlateActivity.class).getStringExtra("WorkTime"));
        // The other four listed views have no case in the switch.
        for (int id : new int[]{R.id.li_order_of_today1, R.id.li_points_of_month1, R.id.li_total_score, R.id.ll_right}) {
            click(centre, id);
            // After each of these taps the queue of started activities must be empty.
            assertNull(shadowOf(centre).getNextStartedActivity());
        }
    }

    @Test
    public void logOutAsksThenClearsTheUserAndOpensLogin() {
        DriverCenterActivity centre = openCentre();
        click(centre, R.id.tv_log_out);
        // The confirmation dialog must appear before anything is cleared.
        assertEquals("确定退出当前账号？", ((android.widget.TextView) Steps.dialog().findViewById(R.id.tv_content)).getText().toString());
        // Confirming clears the login state and stored token, finishes the centre and starts the
        // login screen.
        Steps.tapInDialog("确定");
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals("", SpUtil.getParam("token", "x"));
        assertTrue(centre.isFinishing());
        nextStarted(centre, LoginActivity.class);
    }

    @Test
    public void badgeShowsTheCodeImageWorkNumberAndDrivingYears() {
        DriverCenterActivity centre = openCentre();
        click(centre, R.id.tv_electronic_work_plate);
        ElectronicWorkPlateActivity badge = follow(centre, ElectronicWorkPlateActivity.class);
        assertEquals("工号: XA0001", text(badge, R.id.tv_job_number));
        assertEquals("驾龄：2015 年", text(badge, R.id.tv_driving_years));
        ImageView code = badge.findViewById(R.id.iv_code);
        // The code image loads asynchronously; the test passes once the ImageView holds a bitmap.
        AppTestSupport.idleUntil(() -> code.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void inviteShowsTheDriversCodeAndTheRules() {
        DriverCenterActivity centre = openCentre();
        click(centre, R.id.tv_invite_friends);
        ShareFriendsActivity share = follow(centre, ShareFriendsActivity.class);
        // The rules text comes from the server, so the test waits until it is filled before
        // checking it.
        AppTestSupport.idleUntil(() -> !text(share, R.id.tv_content).isEmpty());
        assertEquals("我的邀请码：XA0001", text(share, R.id.tv_invite_code));
        assertTrue(text(share, R.id.tv_content).startsWith("邀请规则"));
    }
}
