package com.dorsarel.xadrive.lists;

import static com.dorsarel.xadrive.lists.Lists.answered;
import static com.dorsarel.xadrive.lists.Lists.rows;
import static com.dorsarel.xadrive.lists.Lists.text;
import static org.junit.Assert.assertEquals;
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.ISentTheOrderActivity;
import com.dorsarel.xadrive.ui.home.activity.IWantToSendOrdersActivity;
import com.dorsarel.xadrive.ui.home.activity.OrderStatusPageActivity;
import com.dorsarel.xadrive.ui.home.activity.PublishSelectAddressActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J30 我要派单 (address picked on the map) and J31 我派的单. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class DispatchTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInWithPositioning() {
        Lists.signIn();
        AccountManger.getInstance().setDingweima(0); // the work tab's positioning has a fix
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void dispatchAnOrderForACustomerThenFindItInMySentOrders() {
        fix(39.9074, 116.3913);
        IWantToSendOrdersActivity form = Robolectric.buildActivity(IWantToSendOrdersActivity.class).setup().get();
        assertEquals("东长安街", text(form, R.id.edt_detailed_address));
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13912345678");

        form.findViewById(R.id.edt_detailed_address).performClick();
        PublishSelectAddressActivity picker = Robolectric.buildActivity(PublishSelectAddressActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        fix(39.9074, 116.3913);
        idle();
        assertEquals("北京市", text(picker, R.id.iv_city));
        assertEquals("北京市劳动人民文化宫", text(rows(picker.findViewById(R.id.rlv_address)).get(0), R.id.tv_location));
        EditText search = picker.findViewById(R.id.edit_search);
        search.setText("故宫");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        rows(picker.findViewById(R.id.rlv_address)).get(0).performClick();
        idle();
        picker.findViewById(R.id.tv_sure).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("景山前街4号故宫博物院", text(form, R.id.edt_detailed_address));

        form.findViewById(R.id.rb_daily).performClick();
        form.findViewById(R.id.edt_number).performClick();
        pick(1);
        assertEquals("2位", text(form, R.id.edt_number));
        idle(); // ButterKnife takes one click per main-loop turn
        form.findViewById(R.id.tv_create_an_order).performClick();
        answered();
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderStatusPageActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(form.isFinishing());
        List<JsonObject> sent = sentBy("13800000000");
        assertEquals(2, sent.size());
        JsonObject order = sent.get(0);
        assertEquals("13912345678", order.get("phone").getAsString());
        assertEquals("景山前街4号故宫博物院", order.get("start_point").getAsString());
        assertEquals(39.916345, order.get("start_lat").getAsDouble(), 1e-6);
        assertEquals("1", order.get("time_type").getAsString());
        OrderStatusPageActivity page = Robolectric.buildActivity(OrderStatusPageActivity.class, done).setup().get();
        assertEquals("派单成功", text(page, R.id.tv_title));

        // 我派的单 on the dispatch screen lists both.
        form = Robolectric.buildActivity(IWantToSendOrdersActivity.class).setup().get();
        form.findViewById(R.id.tv_right_text).performClick();
        ISentTheOrderActivity mine = Robolectric.buildActivity(ISentTheOrderActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        answered();
        List<View> rows = rows(mine.findViewById(R.id.rv_content));
        assertEquals(2, rows.size());
        assertEquals("订单编号：" + order.get("orderno").getAsString(), text(rows.get(1), R.id.tv_order_number));
        assertEquals("待接单", text(rows.get(0), R.id.tv_start));
        assertEquals("客户电话：13912345678", text(rows.get(0), R.id.tv_phone));
        assertEquals("景山前街4号故宫博物院", text(rows.get(0), R.id.tv_starting_point));
        assertTrue(text(rows.get(0), R.id.tv_time).startsWith("日常出行  派单时间：20"));
    }

    private void fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(l);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the picker dialog's first wheel to index and confirms. */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        wheels(root).get(0).setValue(wheels(root).get(0).getMinValue() + index);
        ArrayList<View> ok = new ArrayList<>();
        root.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    private static List<NumberPicker> wheels(View v) {
        List<NumberPicker> found = new ArrayList<>();
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) v).getChildAt(i)));
            }
        }
        return found;
    }

    private List<JsonObject> sentBy(String phone) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : support.server.state().list("orders")) {
            if (phone.equals(e.getAsJsonObject().get("sender").getAsString())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }
}
