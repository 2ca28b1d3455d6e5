/*
 * Robolectric tests of the spot-check feature: the 抽检提醒 prompt, the list of checks, taking up to
 * two photos for a check and sending them. Each test signs in and works against the in-process
 * server from AppTestSupport, whose samplings collection it reads or edits directly. Rows and
 * photo tiles are found as RecyclerView children, so every lookup goes through rows or row, which
 * run any pending layout pass first. The tall screen size set in @Config keeps all five seeded
 * rows laid out, because only rows that are laid out exist as children.
 */
package com.dorsarel.xadrive.spotcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.mine.LocationSelectionActivity;
import com.dorsarel.xadrive.ui.mine.SpotCheckActivity;
import com.dorsarel.xadrive.ui.mine.adpater.SpotCheckAdapter;
import com.example.framwork.bean.MessageEvent;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J47: the 抽检提醒 prompt, the spot-check list, two photos a row, sending them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SpotCheckTest {

    /**
     * Gives each test a fresh server state holding the five seeded spot checks.
     */
    @Rule
    public final AppTestSupport support = new AppTestSupport();

    @Before
    public void setUp() {
        Driver.logIn();
    }

    @Test
    public void reminderLeadsToTheListWhereTwoPhotosAreTakenAndSent() {
        // The prompt is raised by this front screen when it receives event 20.
        ActivityController<LocationSelectionActivity> front = Robolectric.buildActivity(LocationSelectionActivity.class).setup();
        Driver.post(new MessageEvent<>(20));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("抽检提醒", text(prompt.findViewById(R.id.title)));
        // Pressing 确定 on the prompt starts the spot-check list.
        prompt.findViewById(R.id.yes).performClick();
        Intent next = shadowOf(front.get()).getNextStartedActivity();
        assertEquals(SpotCheckActivity.class.getName(), next.getComponent().getClassName());

        // The list is started with the same intent the prompt produced.
        ActivityController<SpotCheckActivity> screen = Robolectric.buildActivity(SpotCheckActivity.class, next).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_content);
        // The list loads asynchronously; five children means every seeded row has been laid out.
        AppTestSupport.idleUntil(() -> rows(list) == 5);
        SpotCheckAdapter adapter = (SpotCheckAdapter) list.getAdapter();
        View first = row(list, 0);
        assertEquals("抽检时间：2024-05-09 08:15", text(first.findViewById(R.id.tv_time)));
        assertEquals("待上传", text(first.findViewById(R.id.tv_start)));
        // 提交 stays hidden until the row has at least one photo.
        assertEquals(View.GONE, first.findViewById(R.id.tv_submit).getVisibility());

        // Two photos from the camera stand-in, each uploaded at once; then no add tile.
        for (int n = 1; n <= 2; n++) {
            RecyclerView photos = row(list, 0).findViewById(R.id.tv_img);
            // A fresh row shows only the add tile, then one tile per photo: 1 tile before the
            // first photo, 2 before the second.
            assertEquals(n, rows(photos));
            // Index n - 1 is the add tile at the end, since photos come before it.
            row(photos, n - 1).findViewById(R.id.fiv).performClick();
            final int count = n;
            // Each photo is uploaded as soon as it is taken; the adapter's data gains its URL only
            // once the upload answer arrives.
            AppTestSupport.idleUntil(() -> adapter.getData().get(0).getFileurls() != null
                    && adapter.getData().get(0).getFileurls().size() == count);
            assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_submit).getVisibility());
        }
        RecyclerView photos = row(list, 0).findViewById(R.id.tv_img);
        // With two photos the grid holds just the two photos, so the second child is a photo with
        // its delete icon, not an add tile.
        assertEquals(View.VISIBLE, row(photos, 1).findViewById(R.id.iv_del).getVisibility());

        row(list, 0).findViewById(R.id.tv_submit).performClick();
        // The row's status label changes only after the server accepts the submission.
        AppTestSupport.idleUntil(() -> "已提交".equals(text(row(list, 0).findViewById(R.id.tv_start))));
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        // The first row is the sampling with id 5 on the server.
        JsonObject sent = support.server.state().find("samplings", "id", "5");
        assertEquals(2, sent.getAsJsonArray("fileurls").size());
        // Stored URLs point at the server's uploaded files.
        assertTrue(sent.getAsJsonArray("fileurls").get(1).getAsString().contains("/files/"));
        // Sent rows are read-only: the photos, no add tile, no delete icons, no 提交.
        assertEquals(2, rows(row(list, 0).findViewById(R.id.tv_img)));
        // The first tile of a sent row is a photo and carries no delete icon.
        assertEquals(View.GONE, row(row(list, 0).findViewById(R.id.tv_img), 0).findViewById(R.id.iv_del).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_submit).getVisibility());

        // Over the spot-check screen itself no prompt comes.
        Driver.post(new MessageEvent<>(20));
        // No new dialog was created, so the latest one is still the first prompt.
        assertEquals(prompt, ShadowDialog.getLatestDialog());
        // Both screens were built by hand, so they are destroyed by hand.
        screen.destroy();
        front.destroy();
    }

    @Test
    public void statusLabelsAndWhatEachRowAllows() {
        // Gives sampling 3 a stored photo before the list loads; it appears in the third row.
        support.server.state().find("samplings", "id", "3").getAsJsonArray("fileurls").add("http://127.0.0.1/files/x.jpg");
        ActivityController<SpotCheckActivity> screen = Robolectric.buildActivity(SpotCheckActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_content);
        AppTestSupport.idleUntil(() -> rows(list) == 5);
        // The five seeded rows appear in this order, one per status.
        String[] labels = {"待上传", "已提交", "合格", "不合格", "已超时"};
        for (int i = 0; i < 5; i++) {
            View row = row(list, i);
            assertEquals(labels[i], text(row.findViewById(R.id.tv_start)));
            RecyclerView photos = row.findViewById(R.id.tv_img);
            // Only 待上传 offers the add tile; a sent row shows just its photos; none shows 提交 without a photo.
            assertEquals(i == 0 || i == 2 ? View.VISIBLE : View.GONE, photos.getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.tv_submit).getVisibility());
        }
        // The third row shows its one stored photo and no add tile.
        assertEquals(1, rows(row(list, 2).findViewById(R.id.tv_img)));
        assertEquals(View.GONE, row(row(list, 2).findViewById(R.id.tv_img), 0).findViewById(R.id.iv_del).getVisibility());

        // A photo taken, but the check was sent meanwhile (another phone): the server's refusal shows.
        row(row(list, 0).findViewById(R.id.tv_img), 0).findViewById(R.id.fiv).performClick();
        AppTestSupport.idleUntil(() -> row(list, 0).findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        // The server marks sampling 5 as sent behind the screen's back, so the submit that follows
        // is refused.
        support.server.state().find("samplings", "id", "5").addProperty("status", 2);
        row(list, 0).findViewById(R.id.tv_submit).performClick();
        AppTestSupport.idleUntil(() -> "该抽检已提交".equals(ShadowToast.getTextOfLatestToast()));

        // An empty list shows 暂无数据.
        while (support.server.state().list("samplings").size() > 0) {
            support.server.state().list("samplings").remove(0);
        }
        screen.destroy();
        // A new screen is needed because the list is loaded when the screen is created.
        screen = Robolectric.buildActivity(SpotCheckActivity.class).setup();
        View empty = screen.get().findViewById(R.id.tv_nodata);
        AppTestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        screen.destroy();
    }

    /**
     * Counts only the children that are laid out, after running any pending layout pass.
     */
    private static int rows(RecyclerView rv) {
        Driver.layOut(rv);
        return rv.getChildCount();
    }

    /**
     * Returns null when fewer than i + 1 children are laid out.
     */
    private static View row(RecyclerView rv, int i) {
        Driver.layOut(rv);
        return rv.getChildAt(i);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
