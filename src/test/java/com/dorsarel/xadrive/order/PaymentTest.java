/*
 * Walks the payment screens starting from the trip screen for seed order 1005, which setUp opens
 * and then waits on until it shows ￥35.00. Choosing a payment option clicks a radio on the trip
 * screen and builds the screen it started. After settlement, the report screen is built from the
 * intent the payment screen started. Order status and paystatus are read and set directly on the
 * stub server's state. The last test opens the result page by itself and listens for the code 1
 * event its back button posts.
 */
package com.dorsarel.xadrive.order;

import static com.dorsarel.xadrive.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.CashPaymentActivity;
import com.dorsarel.xadrive.ui.home.activity.FaceScanCodeActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderReportingActivity;
import com.dorsarel.xadrive.ui.home.activity.PaymentStatusPageActivity;
import com.example.framwork.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J21 cash, J22 payment code, J24 result page: from the trip screen at the destination (order 1005). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private BookingOrderDetailsActivity trip;
    /**
     * Set only by onEvent, and the subscriber is registered in the last test alone.
     */
    private boolean resultPosted;

    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        if (event.getCode() == 1) resultPosted = true;
    }

    @Before
    public void setUp() throws Exception {
        Driver.logIn();
        trip = Robolectric.buildActivity(BookingOrderDetailsActivity.class, new Intent().putExtra("id", "1005")).setup().get();
        // The amount appears only after the server reply is applied, so later clicks act on a
        // loaded order.
        idleUntil(() -> "￥35.00".equals(text(trip, R.id.iv_receipts_received)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The started class is asserted before the screen is built, so a wrong target fails with a
     * clear message instead of a failed cast.
     */
    private <T extends Activity> T choose(int radio, Class<T> screen) {
        trip.findViewById(radio).performClick();
        Intent intent = shadowOf(trip).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The report intent is taken from whichever payment screen finished.
     */
    private static OrderReportingActivity report(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderReportingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderReportingActivity.class, intent).setup().get();
    }

    @Test
    public void cashIsTakenThenTheReportOpens() {
        CashPaymentActivity cash = choose(R.id.rb_cash_payment, CashPaymentActivity.class);
        cash.findViewById(R.id.tv_confirm_settlement).performClick();
        // An empty amount is rejected at once with a toast, before any request is made.
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) cash.findViewById(R.id.edt_content)).setText("35");
        // Draining the looper lets work posted by the text change run before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        cash.findViewById(R.id.tv_confirm_settlement).performClick();
        idleUntil(cash::isFinishing);
        // Cash settlement leaves status 9 and the code payment leaves 10, which lets the
        // assertions tell the two paths apart.
        assertEquals(9, Driver.order(support.server, "1005").get("status").getAsInt());
        // Settling also closes the trip screen behind the payment screen.
        assertTrue(trip.isFinishing());
        OrderReportingActivity report = report(cash);
        assertEquals("报备", text(report, R.id.tv_title));
        assertEquals("XA202405090005", text(report, R.id.tv_orderid));
    }

    @Test
    public void theCodeShowsAndOnlyAPaidOrderGoesOn() {
        FaceScanCodeActivity code = choose(R.id.rb_face_scan_code, FaceScanCodeActivity.class);
        // The code image loads asynchronously, so the test polls for its drawable.
        idleUntil(() -> ((ImageView) code.findViewById(R.id.iv_collection_code)).getDrawable() != null);
        code.findViewById(R.id.tv_confirm_settlement).performClick();
        // The first confirm is refused because paystatus is not yet "1".
        idleUntil(() -> "顾客暂未完成付款".equals(ShadowToast.getTextOfLatestToast()));
        // the customer pays (only a test can say so)
        Driver.order(support.server, "1005").addProperty("paystatus", "1");
        code.findViewById(R.id.tv_confirm_settlement).performClick();
        idleUntil(code::isFinishing);
        assertEquals(10, Driver.order(support.server, "1005").get("status").getAsInt());
        assertEquals("报备", text(report(code), R.id.tv_title));
    }

    @Test
    public void resultPageShowsWhatItIsGivenAndItsBackClosesTheFlow() {
        EventBus.getDefault().register(this);
        // payType together with edtMoney gives the withdrawal wording: the title and the 提现 lines.
        Intent withdrawal = new Intent().putExtra("payType", "支付宝").putExtra("edtMoney", "100");
        PaymentStatusPageActivity page = Robolectric.buildActivity(PaymentStatusPageActivity.class, withdrawal).setup().get();
        assertEquals("提现申请成功", text(page, R.id.tv_title));
        assertEquals("提现方式：支付宝\n提现金额：100", text(page, R.id.tv_pay_data));
        page.findViewById(R.id.tv_back).performClick();
        // Back both posts code 1 and finishes the page.
        assertTrue(resultPosted && page.isFinishing());
        EventBus.getDefault().unregister(this);

        page = Robolectric.buildActivity(PaymentStatusPageActivity.class, new Intent().putExtra("payType", "微信")).setup().get();
        // Without edtMoney, the page shows the payment wording with the current time; the regex
        // checks only the yyyy-MM-dd HH:mm shape, since the time changes.
        assertTrue(text(page, R.id.tv_pay_data).matches("支付方式：微信\n支付时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }
}
