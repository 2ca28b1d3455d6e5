/*
 * Covers binding a withdrawal account, making a withdrawal and the withdrawal history, against the
 * test server's driver, withdrawal_accounts and withdrawals lists. bound seeds an Alipay account
 * before a screen opens, open signs in and builds a screen, and loaded waits until
 * WithdrawaActivity shows both its fee text and at least one account row. Tests read server state
 * after the UI steps to confirm that a bind or a withdrawal reached it, and count its lists to
 * show that rejected attempts added nothing.
 */
package com.dorsarel.xadrive.wallet;

import static com.dorsarel.xadrive.wallet.Steps.click;
import static com.dorsarel.xadrive.wallet.Steps.count;
import static com.dorsarel.xadrive.wallet.Steps.rowText;
import static com.dorsarel.xadrive.wallet.Steps.text;
import static com.dorsarel.xadrive.wallet.Steps.toastAfterClick;
import static com.dorsarel.xadrive.wallet.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.BindAccountActivity;
import com.dorsarel.xadrive.ui.home.activity.MyWalletActivity;
import com.dorsarel.xadrive.ui.home.activity.PaymentStatusPageActivity;
import com.dorsarel.xadrive.ui.home.activity.WithdrawaActivity;
import com.dorsarel.xadrive.ui.home.activity.WithdrawalRecordActivity;
import com.dorsarel.xadrive.wxapi.WXEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** J44 bind an account, J42 withdraw, J43 withdrawal history; the withdrawal rules. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private static String today() {
        // The same text serves as the seeded create_time's date and as the calendar's day tags, so
        // both must use the yyyy-MM-dd form.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static <T extends Activity> T open(Class<T> screen) {
        AppTestSupport.signIn(Steps.APPROVED);
        return Steps.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** An Alipay account the driver bound before. */
    private void bound() {
        // Must run before the screen opens, since the account list is read from the server when
        // the screen loads.
        JsonObject account = new JsonObject();
        account.addProperty("id", "7");
        account.addProperty("driver", 1);
        // type "1" is the Alipay kind: a withdrawal with this account is described as 支付宝, while a
        // WeChat bind is stored as "2".
        account.addProperty("type", "1");
        account.addProperty("nickname", "支付宝用户8888");
        account.addProperty("headimg", "");
        support.server.state().list("withdrawal_accounts").add(account);
    }

    private static WithdrawaActivity loaded(WithdrawaActivity withdraw) {
        // The fee text and the account rows come from separate answers, so the wait covers both.
        AppTestSupport.idleUntil(() -> text(withdraw, R.id.tv_handling_charge).length() > 0
                && count(withdraw.getWindow().getDecorView(), R.id.rv_payType) > 0);
        return withdraw;
    }

    @Test
    public void withoutAnAccountTheDriverBindsAlipayAndTheAccountIsListed() {
        WithdrawaActivity withdraw = open(WithdrawaActivity.class);
        // With no bound account the screen shows a dialog, which appears only after its request
        // returns.
        AppTestSupport.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertEquals("您暂未绑定提现账号", ((TextView) Steps.dialog().findViewById(R.id.tv_content)).getText().toString());
        Steps.tapInDialog("去绑定");
        // The bind screen is started for a result; the recorded request is kept so a result can be
        // returned to the withdraw screen afterwards.
        ShadowActivity.IntentForResult opened = shadowOf(withdraw).getNextStartedActivityForResult();
        BindAccountActivity bind = Steps.open(BindAccountActivity.class, opened.intent);
        assertEquals("绑定成功", toastAfterClick(bind, R.id.tv_alipay));
        assertTrue(bind.isFinishing());
        JsonArray accounts = support.server.state().list("withdrawal_accounts");
        assertEquals(1, accounts.size());
        String nickname = accounts.get(0).getAsJsonObject().get("nickname").getAsString();
        // The server names the account 支付宝用户 plus four hex digits, so only that pattern is
        // checked.
        assertTrue(nickname.matches("支付宝用户[0-9a-f]{4}"));

        // The result is RESULT_CANCELED with no data, yet the new account must appear: the
        // withdraw screen reloads its accounts regardless of what the bind screen returned.
        shadowOf(withdraw).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        loaded(withdraw);
        assertEquals(nickname, rowText(withdraw.findViewById(R.id.rv_payType), 0, R.id.tv_name));
    }

    @Test
    public void fromTheWalletTheDriverBindsWeChatWithTheCodeWeChatHandsBack() {
        MyWalletActivity wallet = open(MyWalletActivity.class);
        // The wallet's tv_right_text opens the bind screen directly.
        click(wallet, R.id.tv_right_text);
        BindAccountActivity bind = Steps.follow(wallet, BindAccountActivity.class);
        click(bind, R.id.tv_wechat);
        // WeChat's sign-in answers through the app's entry screen, with a code.
        AppTestSupport.idleUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent answer = Steps.nextStarted(bind, WXEntryActivity.class);
        assertEquals("绑定成功", Steps.toastAfter(() -> Steps.open(WXEntryActivity.class, answer)));
        assertTrue(bind.isFinishing());
        JsonObject account = support.server.state().list("withdrawal_accounts").get(0).getAsJsonObject();
        // A WeChat bind is stored as type "2", named 微信用户 plus four hex digits.
        assertEquals("2", account.get("type").getAsString());
        assertTrue(account.get("nickname").getAsString().matches("微信用户[0-9a-f]{4}"));
    }

    @Test
    public void withdrawalLowersTheBalanceAndTheWalletReloads() {
        bound();
        MyWalletActivity wallet = open(MyWalletActivity.class);
        // The approved driver starts with balance 100.
        AppTestSupport.idleUntil(() -> text(wallet, R.id.tv_balance).equals("100"));
        click(wallet, R.id.tv_withdraw);
        WithdrawaActivity withdraw = loaded(Steps.follow(wallet, WithdrawaActivity.class));
        // The amount box offers the whole balance as its hint.
        assertEquals("100", ((TextView) withdraw.findViewById(R.id.edt_money)).getHint().toString());
        RecyclerView accounts = withdraw.findViewById(R.id.rv_payType);
        // The tap goes to li_item inside the row, the view that selects the account.
        click(accounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.li_item));
        type(withdraw.getWindow().getDecorView(), R.id.edt_money, "30");
        click(withdraw, R.id.tv_withdraw);
        // Waiting for the started status page and then checking that the dialog is closed shows
        // the request finished.
        AppTestSupport.idleUntil(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        PaymentStatusPageActivity done = Steps.follow(withdraw, PaymentStatusPageActivity.class);
        assertEquals("提现申请成功", text(done, R.id.tv_title));
        // The method is named from the account's type "1", and the amount is the typed 30.
        assertEquals("提现方式：支付宝\n提现金额：30", text(done, R.id.tv_pay_data));
        JsonObject driver = support.server.state().driverByPhone("13800000000");
        // The server balance is 100 − 30 = 70.00.
        assertEquals("70.00", driver.get("money").getAsString());

        // 完成: the withdraw screens close and the wallet reloads (MessageEvent 1).
        click(done, R.id.tv_back);
        // One tap on tv_back closes both the status page and the withdraw screen.
        assertTrue(done.isFinishing() && withdraw.isFinishing());
        // The wallet then reloads on its own: balance 70, with the new -30.00 deduction as its
        // newest row.
        AppTestSupport.idleUntil(() -> text(wallet, R.id.tv_balance).equals("70"));
        AppTestSupport.idleUntil(() -> rowText(wallet.findViewById(R.id.rv_list), 0, R.id.tv_points_num).equals("-30.00"));
        assertEquals("提现扣除", rowText(wallet.findViewById(R.id.rv_list), 0, R.id.tv_title));
    }

    @Test
    public void historyListsWithdrawalsAndTheCalendarFiltersThem() {
        bound();
        // A withdrawal for driver 1, dated today, with status "1" and 40.00, added beside the
        // server's own withdrawals.
        JsonObject mine = new JsonObject();
        mine.addProperty("driver", 1);
        mine.addProperty("money", "40.00");
        mine.addProperty("status", "1");
        mine.addProperty("create_time", today() + " 08:00:00");
        support.server.state().list("withdrawals").add(mine);
        WithdrawaActivity withdraw = loaded(open(WithdrawaActivity.class));
        click(withdraw, R.id.tv_right_text);
        WithdrawalRecordActivity history = Steps.follow(withdraw, WithdrawalRecordActivity.class);
        View root = history.getWindow().getDecorView();
        // Three rows: the server's two existing withdrawals plus the one added above.
        AppTestSupport.idleUntil(() -> count(root, R.id.rv_list) == 3);
        RecyclerView list = history.findViewById(R.id.rv_list);
        // Each row's status label is checked; row 2 is a paid-out withdrawal of 50.00, shown with
        // a minus sign.
        assertEquals("审核中", rowText(list, 0, R.id.tv_start));
        assertEquals("审核驳回", rowText(list, 1, R.id.tv_start));
        assertEquals("-50.00", rowText(list, 2, R.id.tv_points_num));
        assertEquals("已到账", rowText(list, 2, R.id.tv_start));

        click(history, R.id.iv_right);
        // 下一年 twice steps past this year (the range's last) and the year list goes back to it: days keep their year
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(calendar.findViewById(R.id.iv_year_next));
        click(calendar.findViewById(R.id.iv_year_next));
        ArrayList<View> years = new ArrayList<>();
        // Collects the calendar views that show the current year and taps the first, returning the
        // year list to this year.
        calendar.findViewById(R.id.calendarView).findViewsWithText(years, today().substring(0, 4), View.FIND_VIEWS_WITH_TEXT);
        click(years.get(0));
        // Day 01 of this month through today holds only the 40.00 withdrawal seeded above, so the
        // list drops to one row.
        Steps.pickRange(today().substring(0, 8) + "01", today());
        AppTestSupport.idleUntil(() -> count(root, R.id.rv_list) == 1);
        assertEquals("-40.00", rowText(list, 0, R.id.tv_points_num));
    }

    @Test
    public void withdrawalNeedsThePickedAccountAndTheMinimumAndShowsTheFeeAndRules() {
        bound();
        WithdrawaActivity withdraw = loaded(open(WithdrawaActivity.class));
        View root = withdraw.getWindow().getDecorView();
        // The 1% fee text comes from the server answer that loaded waited for.
        assertEquals("提现收取1%的手续费", text(withdraw, R.id.tv_handling_charge));
        click(withdraw, R.id.with_draw_cue);
        TextView rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content);
        // Tapping with_draw_cue shows the rules in a popup whose tv_content starts with the
        // server's rules text.
        assertTrue(rules.getText().toString().startsWith("提现规则（测试服务器的占位文本）"));

        type(root, R.id.edt_money, "5");
        // 5 is below the 10.0 minimum.
        assertEquals("提现金额不能小于10.0", toastAfterClick(withdraw, R.id.tv_withdraw));
        type(root, R.id.edt_money, ".");
        // A lone "." gets the same minimum message rather than a different error.
        assertEquals("提现金额不能小于10.0", toastAfterClick(withdraw, R.id.tv_withdraw));
        type(root, R.id.edt_money, "20");
        // A valid 20 with no account picked fails on the account, so the amount is checked before
        // the account.
        assertEquals("请选择提现方式", toastAfterClick(withdraw, R.id.tv_withdraw));
        RecyclerView accounts = withdraw.findViewById(R.id.rv_payType);
        click(accounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.li_item));
        type(root, R.id.edt_money, "200");
        // 200 exceeds the balance of 100.
        assertEquals("余额不足", toastAfterClick(withdraw, R.id.tv_withdraw));
        click(withdraw, R.id.tv_all);
        // tv_all fills the box with the whole balance, written as 100.0.
        assertEquals("100.0", text(withdraw, R.id.edt_money));
        // The server still holds only its two existing withdrawals, so none of the rejected taps
        // created one.
        assertEquals(2, support.server.state().list("withdrawals").size());
    }
}
