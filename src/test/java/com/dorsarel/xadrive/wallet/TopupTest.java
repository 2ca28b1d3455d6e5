/*
 * Checks top-up on TopupActivity. open signs in and waits for three packages, pay taps the pay
 * button and returns the order the test server recorded, and tapPackage taps a laid-out grid cell.
 * The first test shows that both Alipay and WeChat leave the order unpaid unless a test sets the
 * static paidForTests flags, which the After method clears again. The second test covers how a
 * tapped package and a typed amount replace each other, and the rule that one of them is required.
 */
package com.dorsarel.xadrive.wallet;

import static com.dorsarel.xadrive.wallet.Steps.click;
import static com.dorsarel.xadrive.wallet.Steps.count;
import static com.dorsarel.xadrive.wallet.Steps.toastAfterClick;
import static com.dorsarel.xadrive.wallet.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.PaymentStatusPageActivity;
import com.dorsarel.xadrive.ui.home.activity.TopupActivity;
import com.dorsarel.xadrive.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J41 top up: a package or an amount, Alipay or WeChat, ending unpaid; the amount rules. */
@RunWith(RobolectricTestRunner.class)
public class TopupTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    @After
    public void unpaid() {
        PayTask.paidForTests = false;
        WXAPIFactory.paidForTests = false;
    }

    private TopupActivity open() {
        AppTestSupport.signIn(Steps.APPROVED);
        TopupActivity topup = Steps.open(TopupActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopupActivity.class));
        // The three packages come from a server answer; tapping before they arrive would find no
        // view holder.
        AppTestSupport.idleUntil(() -> count(topup.getWindow().getDecorView(), R.id.rv_content) == 3);
        return topup;
    }

    private JsonArray orders() {
        return support.server.state().list("topups");
    }

    /** Taps 立即充值 and waits until the server took the order (the loading dialog closed). */
    private JsonObject pay(TopupActivity topup) {
        // The count before the tap is the index of the order this tap creates: with 0 orders
        // before, the new one is orders().get(0).
        int before = orders().size();
        click(topup, R.id.tv_pay);
        // Both conditions are needed, since the order can be stored before the app closes its
        // loading dialog.
        AppTestSupport.idleUntil(() -> orders().size() > before && !ShadowDialog.getLatestDialog().isShowing());
        return orders().get(before).getAsJsonObject();
    }

    private static void tapPackage(TopupActivity topup, int position) {
        RecyclerView grid = topup.findViewById(R.id.rv_content);
        // A tap needs the holder attached to the grid; Steps.row binds a fresh, detached holder
        // that is only good for reading text.
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void topUpEndsUnpaidAndOnlyATestCanReachThePaidPage() {
        TopupActivity topup = open();
        // Position 1 is the 200元 package, so its order must carry money 200.00.
        assertEquals("200元", Steps.rowText(topup.findViewById(R.id.rv_content), 1, R.id.tv_gold));
        tapPackage(topup, 1);
        click(topup, R.id.ll_alipay);
        assertEquals("支付失败", Steps.toastAfter(() -> pay(topup)));
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("200.00", order.get("money").getAsString());
        // payment "1" marks Alipay here; the WeChat order below carries "2".
        assertEquals("1", order.get("payment").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // An unpaid answer starts no status page.
        assertNull(shadowOf(topup).getNextStartedActivity());

        // WeChat answers through the app's entry screen: unpaid.
        click(topup, R.id.ll_wechat);
        assertEquals("2", pay(topup).get("payment").getAsString());
        // The WeChat answer comes through WXPayEntryActivity, opened from the intent the app
        // queued, and that screen gives the failure toast.
        assertEquals("支付失败", Steps.toastAfter(() -> Steps.follow(topup, WXPayEntryActivity.class)));
        assertEquals("unpaid", orders().get(1).getAsJsonObject().get("status").getAsString());
        assertNull(shadowOf(topup).getNextStartedActivity());

        // A test, not the app, makes the stand-ins answer paid.
        WXAPIFactory.paidForTests = true;
        pay(topup);
        Steps.follow(topup, WXPayEntryActivity.class);
        // With the flag set, the entry screen starts the status page with payType 微信.
        assertEquals("微信", Steps.nextStarted(topup, PaymentStatusPageActivity.class).getStringExtra("payType"));
        PayTask.paidForTests = true;
        click(topup, R.id.ll_alipay);
        pay(topup);
        // peek leaves the intent queued for nextStarted; the Alipay answer arrives after pay
        // returns, so the test waits for it.
        AppTestSupport.idleUntil(() -> shadowOf(topup).peekNextStartedActivity() != null);
        assertEquals("支付宝", Steps.nextStarted(topup, PaymentStatusPageActivity.class).getStringExtra("payType"));
    }

    @Test
    public void anAmountIsNeededAndTypingDropsThePackageWhileTappingKeepsIt() {
        TopupActivity topup = open();
        View root = topup.getWindow().getDecorView();
        // With neither a package nor a typed amount, the tap only shows the rule toast and creates
        // no order.
        assertEquals("请选择充值金额", toastAfterClick(topup, R.id.tv_pay));
        tapPackage(topup, 0);
        // typeKeys appends character by character so the field's change handling runs as for
        // typing. "12." is sent as 12.00 with an empty package_id, so typing dropped the package
        // tapped before it.
        Steps.typeKeys(root, R.id.edt_code, "12.");
        JsonObject typed = pay(topup);
        assertEquals("12.00", typed.get("money").getAsString());
        assertEquals("", typed.get("package_id").getAsString());

        tapPackage(topup, 2);
        // Tapping a package empties the amount box; position 2 sends package_id 3 with its 500.00.
        assertEquals("", Steps.text(topup, R.id.edt_code));
        JsonObject tapped = pay(topup);
        assertEquals("3", tapped.get("package_id").getAsString());
        assertEquals("500.00", tapped.get("money").getAsString());

        Steps.typeKeys(root, R.id.edt_code, "30");
        // Clearing the box after typing leaves neither an amount nor a package, so the rule toast
        // returns.
        type(root, R.id.edt_code, "");
        assertEquals("请选择充值金额", toastAfterClick(topup, R.id.tv_pay));
        // A package tapped while the box is empty, then one digit typed: the digit is the amount.
        tapPackage(topup, 1);
        Steps.typeKeys(root, R.id.edt_code, "8");
        // 8.00 shows that the typed digit, not the package tapped while the box was empty, becomes
        // the amount.
        assertEquals("8.00", pay(topup).get("money").getAsString());
    }
}
