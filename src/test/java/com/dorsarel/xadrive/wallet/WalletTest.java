/*
 * Exercises the wallet's ledger list: its paging, date filtering, and the labels and colours its
 * rows get. Each test signs in through open and waits on list counts, because answers arrive
 * asynchronously from the test server, whose ledger tables the tests read and extend. The first
 * test also covers a lost page, a refresh, the balance detail screen's date range, and a detail
 * screen destroyed before its answer. The second covers answers reaching a destroyed wallet and
 * the label for every ledger type in both the wallet and deposit ledgers.
 */
package com.dorsarel.xadrive.wallet;

import static com.dorsarel.xadrive.wallet.Steps.click;
import static com.dorsarel.xadrive.wallet.Steps.count;
import static com.dorsarel.xadrive.wallet.Steps.rowText;
import static com.dorsarel.xadrive.wallet.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.BalanceDetailActivity;
import com.dorsarel.xadrive.ui.home.activity.MyWalletActivity;
import com.dorsarel.xadrive.ui.home.activity.SecurityDepositActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** J40 wallet, balance detail and deposit ledgers; the ledgers' type labels and colours. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private static <T extends Activity> T open(Class<T> screen) {
        // Signing in first gives the screen's first requests the approved driver's token.
        AppTestSupport.signIn(Steps.APPROVED);
        return Steps.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void walletPagesTheLedgerAndTheDetailFiltersItByDate() {
        MyWalletActivity wallet = open(MyWalletActivity.class);
        View root = wallet.getWindow().getDecorView();
        // A first page is ten rows; the wallet's first view must show balance 100 and
        // tv_number_of_guests 18.
        AppTestSupport.idleUntil(() -> text(wallet, R.id.tv_balance).equals("100") && count(root, R.id.rv_list) == 10);
        assertEquals("18", text(wallet, R.id.tv_number_of_guests));
        RecyclerView list = wallet.findViewById(R.id.rv_list);
        assertEquals("代驾获得", rowText(list, 0, R.id.tv_title));
        assertEquals("+48.00", rowText(list, 0, R.id.tv_points_num));
        // Page 2 lost to a network error: the rows stay, and the next load-more asks for page 2 again.
        AppTestSupport.offline(((SmartRefreshLayout) wallet.findViewById(R.id.SmartRefresh))::autoLoadMore);
        // After the failed load-more the list stays visible with its rows instead of being
        // replaced.
        assertEquals(View.VISIBLE, list.getVisibility());
        ((SmartRefreshLayout) wallet.findViewById(R.id.SmartRefresh)).autoLoadMore();
        // 13 rows means page 2 added 3 rows to the 10, so the retry asked for page 2 rather than
        // page 3.
        AppTestSupport.idleUntil(() -> count(root, R.id.rv_list) == 13);
        ((SmartRefreshLayout) wallet.findViewById(R.id.SmartRefresh)).autoRefresh();
        // Refresh replaces the list with page 1 again, so the count falls from 13 back to 10.
        AppTestSupport.idleUntil(() -> count(root, R.id.rv_list) == 10);

        // 全部 -> 余额明细 with the balance; a range from the 1st of this month keeps only this month's rows.
        JsonObject today = new JsonObject();
        today.addProperty("driver", 1);
        today.addProperty("type", 2);
        today.addProperty("num", "+6.00");
        // The row is dated now, in the form the server stores, so a range over the current month
        // always contains it.
        today.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        support.server.state().list("balance_ledger").add(today);
        click(wallet, R.id.tv_all);
        BalanceDetailActivity detail = Steps.follow(wallet, BalanceDetailActivity.class);
        // The detail screen shows the balance the wallet handed it.
        assertEquals("当前余额：100", text(detail, R.id.tv_balance));
        View detailRoot = detail.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> count(detailRoot, R.id.rv_list) == 10);
        click(detail, R.id.iv_right);
        String month = new SimpleDateFormat("yyyy-MM-", Locale.CHINA).format(new Date());
        // The range runs from day 01 of the current month to today, both written as yyyy-MM-dd,
        // the form pickRange looks up as the calendar's day tags.
        Steps.pickRange(month + "01", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        AppTestSupport.idleUntil(() -> count(detailRoot, R.id.rv_list) == 1);
        // The one remaining row is the type 2 entry added above, labelled 代叫返现.
        assertEquals("代叫返现", rowText(detail.findViewById(R.id.rv_list), 0, R.id.tv_title));

        // Opened again and left at once: the ledger's answer comes after the screen's views are gone.
        click(wallet, R.id.tv_all);
        // The lifecycle is driven directly, so the screen is destroyed before the looper runs its
        // request's answer. idleUntilAnswered then delivers that answer, and any exception from
        // handling it fails the test.
        Robolectric.buildActivity(BalanceDetailActivity.class, Steps.nextStarted(wallet, BalanceDetailActivity.class))
                .setup().pause().stop().destroy();
        AppTestSupport.idleUntilAnswered();
    }

    @Test
    public void ledgersLabelEachTypeAndColourDeductions() {
        // Left at once: the replies reach the closed screen and change nothing.
        AppTestSupport.signIn(Steps.APPROVED);
        // create() starts the screen's requests without resuming it; destroy() comes before any
        // answer is run.
        Robolectric.buildActivity(MyWalletActivity.class).create().destroy();
        AppTestSupport.idleUntilAnswered();

        MyWalletActivity wallet = open(MyWalletActivity.class);
        View root = wallet.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> count(root, R.id.rv_list) == 10);
        ((SmartRefreshLayout) wallet.findViewById(R.id.SmartRefresh)).autoLoadMore();
        // Both pages are loaded so all 13 seed rows can be checked.
        AppTestSupport.idleUntil(() -> count(root, R.id.rv_list) == 13);
        // Newest first: seed rows of 2025-03-12 back to 2025-03-01 (types 1..9).
        String[] labels = {"代驾获得", "代驾获得", "司机代叫扣除", "商家提成扣除", "代叫员提成扣除", "推广员提成扣除",
                "优惠券分担", "提现退回", "提现扣除", "提现扣除", "代叫返现", "代驾获得", "代驾获得"};
        RecyclerView list = wallet.findViewById(R.id.rv_list);
        // Each row is built fresh from the adapter rather than taken from the laid-out list, so
        // rows below the visible area are checked too.
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], rowText(list, i, R.id.tv_title));
            TextView num = Steps.row(list, i).findViewById(R.id.tv_points_num);
            // A deduction (text starting with "-") must be drawn in 0xFF333333, and any other
            // amount in 0xFFFF2033; sign and colour are read from the same bound row.
            assertEquals(num.getText().toString().startsWith("-") ? 0xFF333333 : 0xFFFF2033, num.getCurrentTextColor());
        }

        SecurityDepositActivity deposit = open(SecurityDepositActivity.class);
        View depositRoot = deposit.getWindow().getDecorView();
        // The deposit ledger is not paged in this test: all six rows arrive in the first answer.
        AppTestSupport.idleUntil(() -> count(depositRoot, R.id.rv_list) == 6);
        RecyclerView rows = deposit.findViewById(R.id.rv_list);
        String[] depositLabels = {"分站充值", "分站信息费", "上级信息费", "平台信息费", "保险扣除", "充值获得"};
        for (int i = 0; i < depositLabels.length; i++) {
            assertEquals(depositLabels[i], rowText(rows, i, R.id.tv_title));
        }
        // The last row, 充值获得, carries +500.00.
        assertTrue(rowText(rows, 5, R.id.tv_points_num).equals("+500.00"));
    }
}
