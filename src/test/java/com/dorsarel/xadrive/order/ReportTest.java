package com.dorsarel.xadrive.order;

import static com.dorsarel.xadrive.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.OrderReportingActivity;
import com.dorsarel.xadrive.ui.mine.adpater.GridImageAdapter;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J23: after payment, a report with a note and a photo; feedback (type 1) needs text or a photo. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private OrderReportingActivity open(Intent intent) {
        return Robolectric.buildActivity(OrderReportingActivity.class, intent).setup().get();
    }

    private static RecyclerView laidOutGrid(OrderReportingActivity screen) {
        RecyclerView grid = screen.findViewById(R.id.iv_select);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid;
    }

    /** Taps the add tile (after the photos) and waits for the upload. */
    private static void addPhoto(OrderReportingActivity screen) {
        RecyclerView grid = laidOutGrid(screen);
        ShadowToast.reset();
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reportWithANoteAndAPhotoIsFiled() throws Exception {
        Driver.logIn();
        // as the scan payment opens it
        OrderReportingActivity screen = open(new Intent().putExtra("id", "1005").putExtra("type", "scancode").putExtra("orderno", "XA202405090005"));
        assertEquals("报备", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        addPhoto(screen);
        addPhoto(screen);
        // Two quick taps on the delete icons, the second before the grid is laid out again: one photo goes.
        RecyclerView grid = laidOutGrid(screen);
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        grid.getChildAt(1).findViewById(R.id.iv_del).performClick();
        assertEquals(1, ((GridImageAdapter) grid.getAdapter()).getData().size());
        ((EditText) screen.findViewById(R.id.edt_content)).setText("客户车辆左前门有划痕");
        screen.findViewById(R.id.tv_confirm_settlement).performClick();
        idleUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("报备成功"));
        JsonObject report = Driver.order(support.server, "1005").getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("客户车辆左前门有划痕", report.get("content").getAsString());
        assertTrue(report.getAsJsonArray("photos").get(0).getAsString().contains("/files/"));
    }

    @Test
    public void feedbackNeedsTextOrAPhoto() throws Exception {
        Driver.logIn();
        OrderReportingActivity screen = open(new Intent().putExtra("type", "1"));
        assertEquals("反馈问题", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        screen.findViewById(R.id.tv_confirm_settlement).performClick();
        assertEquals("请输入建议", ShadowToast.getTextOfLatestToast());
        // Submitted while the photo is still uploading: nothing goes out yet.
        RecyclerView grid = laidOutGrid(screen);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        while (grid.getAdapter().getItemCount() < 2) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // up to the picked photo, not its upload's answer
        }
        screen.findViewById(R.id.tv_confirm_settlement).performClick();
        assertEquals("图片上传中，请稍后", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second photo, then the first deleted: only the second one goes, once.
        addPhoto(screen);
        laidOutGrid(screen).getChildAt(0).findViewById(R.id.iv_del).performClick();
        screen.findViewById(R.id.tv_confirm_settlement).performClick();
        idleUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, support.server.state().list("feedback").size());
        assertEquals(1, support.server.state().list("feedback").get(0).getAsJsonObject().getAsJsonArray("photos").size());
    }
}
