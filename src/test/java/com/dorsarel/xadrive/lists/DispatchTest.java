/*
 * Drives the dispatch screens through Robolectric against the test server's state. The screens are
 * the form, the map address picker it starts, the result page, and the list of orders this driver
 * sent. Each test builds activities directly and hands each one the intent the previous one
 * started. The main looper is run by hand, so an answer shows only after idle() or
 * idleUntilAnswered(). Fixes come from fix(), taps from tap() and picker dialogs from pick().
 * Results are read back by sentBy() from the same orders list that addSent() writes into.
 */
package com.dorsarel.xadrive.lists;

import static com.dorsarel.xadrive.lists.Lists.rows;
import static com.dorsarel.xadrive.lists.Lists.text;
import static com.dorsarel.xadrive.support.AppTestSupport.idleUntilAnswered;
import static com.dorsarel.xadrive.support.AppTestSupport.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.ui.home.activity.ISentTheOrderActivity;
import com.dorsarel.xadrive.ui.home.activity.IWantToSendOrdersActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderStatusPageActivity;
import com.dorsarel.xadrive.ui.home.activity.PublishSelectAddressActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xadrive.server.State;

/** J30 我要派单 (address picked on the map) and J31 我派的单. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class DispatchTest extends SignedInTest {

    /**
     * Used both to grant location permissions and to reach the shadowed LocationManager in fix().
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void positioned() {
        AccountManger.getInstance().setDingweima(0); // the work tab's positioning has a fix
        // Granted before any activity is built, so the screens can ask for location updates
        // without a runtime prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void dispatchAnOrderForACustomerThenFindItInMySentOrders() {
        // The fix is set before the form is built, and the assertion below expects the address
        // field to be prefilled from it.
        fix(39.9074, 116.3913);
        IWantToSendOrdersActivity form = Robolectric.buildActivity(IWantToSendOrdersActivity.class).setup().get();
        assertEquals("东长安街", text(form, R.id.edt_detailed_address));
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13912345678");

        tap(form, R.id.edt_detailed_address);
        // The picker is built from the exact intent the form started, so it receives whatever
        // extras the form put in.
        PublishSelectAddressActivity picker = Robolectric.buildActivity(PublishSelectAddressActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // This second fix reaches the picker, whose location request did not exist when the first
        // fix was sent. idle() then lets the city and the nearby places arrive.
        fix(39.9074, 116.3913);
        idle();
        assertEquals("北京市", text(picker, R.id.iv_city));
        assertEquals("北京市劳动人民文化宫", text(rows(picker.findViewById(R.id.rlv_address)).get(0), R.id.tv_location));
        EditText search = picker.findViewById(R.id.edit_search);
        search.setText("故宫");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Choosing the first result and confirming closes the picker and writes that place into
        // the form's address field.
        rows(picker.findViewById(R.id.rlv_address)).get(0).performClick();
        idle();
        picker.findViewById(R.id.tv_sure).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("景山前街4号故宫博物院", text(form, R.id.edt_detailed_address));

        form.findViewById(R.id.rb_daily).performClick();
        tap(form, R.id.edt_number);
        // pick(1) sets the wheel one step above its minimum, which the form shows as 2位.
        pick(1);
        assertEquals("2位", text(form, R.id.edt_number));
        tap(form, R.id.tv_create_an_order);
        // Lets the create request reach the server and its answer come back before the started
        // activity is checked.
        idleUntilAnswered();
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderStatusPageActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(form.isFinishing());
        // Orders are read straight from the server state by sender. Two are expected under this
        // sender after this dispatch, and the first one is checked against what was entered.
        List<JsonObject> sent = sentBy("13800000000");
        assertEquals(2, sent.size());
        JsonObject order = sent.get(0);
        assertEquals("13912345678", order.get("phone").getAsString());
        assertEquals("景山前街4号故宫博物院", order.get("start_point").getAsString());
        // Compared within 1e-6. The value comes from the picked place, not from the 39.9074 fix.
        assertEquals(39.916345, order.get("start_lat").getAsDouble(), 1e-6);
        // Daily travel (rb_daily) is sent as time_type "1". The second test shows long distance
        // sent as "2".
        assertEquals("1", order.get("time_type").getAsString());
        OrderStatusPageActivity page = Robolectric.buildActivity(OrderStatusPageActivity.class, done).setup().get();
        assertEquals("派单成功", text(page, R.id.tv_title));

        // 我派的单 on the dispatch screen lists both.
        form = Robolectric.buildActivity(IWantToSendOrdersActivity.class).setup().get();
        // tv_right_text opens 我派的单. Its list loads from the server, so the rows are read only
        // after the answer.
        tap(form, R.id.tv_right_text);
        ISentTheOrderActivity mine = Robolectric.buildActivity(ISentTheOrderActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        idleUntilAnswered();
        List<View> rows = rows(mine.findViewById(R.id.rv_content));
        assertEquals(2, rows.size());
        assertEquals("订单编号：" + order.get("orderno").getAsString(), text(rows.get(1), R.id.tv_order_number));
        assertEquals("待接单", text(rows.get(0), R.id.tv_start));
        assertEquals("客户电话：13912345678", text(rows.get(0), R.id.tv_phone));
        assertEquals("景山前街4号故宫博物院", text(rows.get(0), R.id.tv_starting_point));
        // The time row starts with the travel type and the dispatch time. Only the start of the
        // time's year, "20", is checked.
        assertTrue(text(rows.get(0), R.id.tv_time).startsWith("日常出行  派单时间：20"));
    }

    @Test
    public void theFormChecksEachFieldInOrderAndRefusesAnAddressOutsideTheDriversCity() {
        // No fix yet: nothing is prefilled.
        IWantToSendOrdersActivity form = Robolectric.buildActivity(IWantToSendOrdersActivity.class).setup().get();
        EditText phone = form.findViewById(R.id.edt_phone);
        // Each create() follows one change to the form, so the checks appear in the order the form
        // runs them: missing phone, then a 7-digit phone, then a missing address.
        create(form, "请输入客户手机号");
        phone.setText("1381234");
        create(form, "输入手机号码有误");
        phone.setText("13912345678");
        create(form, "请选择出发地址");

        // In Xi'an: the address is prefilled from the fix.
        fix(34.2240, 108.9480);
        form = Robolectric.buildActivity(IWantToSendOrdersActivity.class).setup().get();
        assertEquals("小寨东路", text(form, R.id.edt_detailed_address));
        // 定位 asks the server for the cities; its loading dialog closes with the answer.
        ShadowToast.reset();
        // The loading dialog is checked right after the tap, before the looper runs, and again
        // after the answer. A null latest toast shows that the city lookup raised no message.
        tap(form, R.id.edt_orientation);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntilAnswered();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13912345678");
        create(form, "请选择出发类型");
        // Choosing long distance reveals the time field. The form then asks for a time before it
        // asks for the driver count.
        form.findViewById(R.id.rb_long_distance).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.edt_time).getVisibility());
        create(form, "请选择出发时间");
        tap(form, R.id.edt_time);
        // pick(0) keeps the wheel at its minimum. Only the shape of the chosen time is checked
        // here, and it is compared again with start_times in the sent order.
        pick(0);
        String time = text(form, R.id.edt_time);
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        create(form, "请选择司机人数");

        // A place in Beijing is refused: the driver is in Xi'an.
        tap(form, R.id.edt_detailed_address);
        PublishSelectAddressActivity picker = Robolectric.buildActivity(PublishSelectAddressActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // With the Xi'an fix, the picker's nearby lookup toasts that nothing was found. The 故宫
        // search is then confirmed without choosing a row.
        fix(34.2240, 108.9480);
        idle();
        assertEquals("对不起，没有搜索到相关数据！", ShadowToast.getTextOfLatestToast());
        EditText search = picker.findViewById(R.id.edit_search);
        search.setText("故宫");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        picker.findViewById(R.id.tv_sure).performClick();
        // The refusal names the driver's city, and the form keeps its prefilled address, so the
        // later order still starts at 小寨东路.
        assertEquals("位置错误，请选择西安市附近的位置地址", ShadowToast.getTextOfLatestToast());
        assertEquals("小寨东路", text(form, R.id.edt_detailed_address));

        tap(form, R.id.edt_number);
        pick(0);
        // The work tab's positioning has no fix yet: nothing is sent and the loading dialog closes.
        AccountManger.getInstance().setDingweima(1);
        // create() also proves that no activity was started, and the next line checks that the
        // loading dialog was closed again.
        create(form, "派单位置获取中，请稍等重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AccountManger.getInstance().setDingweima(0);
        // With the positioning flag back at 0, the same tap now sends the order.
        tap(form, R.id.tv_create_an_order);
        idleUntilAnswered();
        JsonObject order = sentBy("13800000000").get(0);
        assertEquals("2", order.get("time_type").getAsString());
        assertEquals(time, order.get("start_times").getAsString());
        assertEquals("小寨东路", order.get("start_point").getAsString());
        assertEquals(34.2240, order.get("start_lat").getAsDouble(), 1e-4);
        // Exactly one order under this sender shows that none of the refused taps reached the
        // server.
        assertEquals(1, sentBy("13800000000").size());
    }

    @Test
    public void cancelADispatchedOrderWithAReason() {
        // waiting is the same JsonObject put into the server's orders list, so the server's
        // changes to that entry can be read from it directly. It has status 1 and no driver, while
        // the next order has status 3 and a driver.
        JsonObject waiting = addSent(1, "");
        addSent(3, "13800000011");
        ISentTheOrderActivity mine = Robolectric.buildActivity(ISentTheOrderActivity.class).setup().get();
        idleUntilAnswered();
        List<View> rows = rows(mine.findViewById(R.id.rv_content));
        assertEquals(2, rows.size());
        // The status-3 order, which has a driver, is expected in the first row, and the waiting
        // order in the second.
        assertEquals("已接单", text(rows.get(0), R.id.tv_start));

        rows.get(1).findViewById(R.id.tv_cancel_an_order).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("确认取消订单吗？", text(prompt.getWindow().getDecorView(), R.id.tv_content));
        // The first yes turns the same dialog into the remark prompt, so prompt is still the
        // dialog to read and click.
        prompt.findViewById(R.id.yes).performClick();
        assertEquals("请输入取消订单备注", text(prompt.getWindow().getDecorView(), R.id.title));
        prompt.findViewById(R.id.yes).performClick();
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());
        ((EditText) prompt.findViewById(R.id.edt_content)).setText("客户不需要了");
        prompt.findViewById(R.id.yes).performClick();
        idleUntilAnswered();
        // After the answer, the server has moved the order to status 11 with the remark stored as
        // cancel_reason, and the reloaded list no longer shows it.
        assertEquals(11, waiting.get("status").getAsInt());
        assertEquals("客户不需要了", waiting.get("cancel_reason").getAsString());
        rows = rows(mine.findViewById(R.id.rv_content));
        assertEquals(1, rows.size());

        // An order a driver has taken is not cancelled: the server's word is shown.
        rows.get(0).findViewById(R.id.tv_cancel_an_order).performClick();
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.yes).performClick();
        ((EditText) prompt.findViewById(R.id.edt_content)).setText("重复下单");
        prompt.findViewById(R.id.yes).performClick();
        idleUntilAnswered();
        assertEquals("司机已接单，不能取消", ShadowToast.getTextOfLatestToast());
        // The dialog closes on a refusal too, and the list keeps the taken order.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, rows(mine.findViewById(R.id.rv_content)).size());
    }

    /** An order this driver dispatched, as 立即派单 leaves it, in this status. */
    private JsonObject addSent(int status, String driver) {
        // nextId keeps the id unique among orders, and orderno is built from it: id 7 gives XA7.
        State state = support.server.state();
        JsonObject o = new JsonObject();
        long id = state.nextId("orders");
        o.addProperty("id", id);
        o.addProperty("orderno", "XA" + id);
        o.addProperty("phone", "13912345678");
        o.addProperty("start_point", "小寨东路");
        o.addProperty("start_times", "2024-06-01 10:00");
        o.addProperty("time_type", "1");
        o.addProperty("status", status);
        o.addProperty("driver", driver);
        // sender matches the phone that sentBy() filters on, so these orders count as this
        // driver's.
        o.addProperty("sender", "13800000000");
        state.list("orders").add(o);
        return o;
    }

    /** A click on a view bound by ButterKnife, which takes one click per main-loop turn. */
    private static void tap(Activity activity, int id) {
        // Running the looper first lets the previous click's turn end, so two taps in a row both
        // register.
        idle();
        activity.findViewById(id).performClick();
    }

    /** Taps 立即派单 and expects this toast, no request. */
    private static void create(Activity form, String toast) {
        // Reset first, so a toast left from an earlier step cannot satisfy the assertion.
        ShadowToast.reset();
        tap(form, R.id.tv_create_an_order);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // No started activity means the form stayed put. A successful create opens the status
        // page, as the first test shows.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    private void fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        // Hands the fix to the shadowed LocationManager as a GPS location with position, accuracy
        // and current time set.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(l);
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the picker dialog's first wheel to index and confirms. */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The value is offset from getMinValue, so index 0 is the wheel's first entry whatever its
        // minimum is.
        wheels(root).get(0).setValue(wheels(root).get(0).getMinValue() + index);
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its text 确定, and the first match is clicked.
        root.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    private List<JsonObject> sentBy(String phone) {
        List<JsonObject> l = new ArrayList<>();
        // An order is kept when its sender field exists and equals phone. Entries without a sender
        // are skipped.
        for (JsonElement e : support.server.state().list("orders")) {
            JsonElement sender = e.getAsJsonObject().get("sender");
            if (sender != null && phone.equals(sender.getAsString())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }
}
