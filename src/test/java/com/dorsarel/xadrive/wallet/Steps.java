package com.dorsarel.xadrive.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.luck.picture.lib.PictureSelectorActivity;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** What a driver does on the centre and wallet screens, as small static steps. */
final class Steps {

    static final String APPROVED = "token-approved";
    static final String REVIEW = "token-review";

    private Steps() {
    }

    /** The screen as its caller starts it (extras from the intent), created and resumed. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen a tap started, opened from that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, nextStarted(from, screen));
    }

    static Intent nextStarted(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Types key by key at the end of the field, as a keyboard does. */
    static void typeKeys(View root, int id, String keys) {
        TextView field = root.findViewById(id);
        for (char c : keys.toCharArray()) {
            field.getEditableText().append(c);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A tap after the binding's per-frame debounce and BaseActivity's 2-second one have passed (the
     * debounce's re-enabling post may have been dropped with an earlier test's looper); the looper
     * runs after it, so the binding is enabled again when the test ends.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.passClickGuards();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps and waits for the toast the tap leads to. */
    static String toastAfter(Runnable tap) {
        ShadowToast.reset();
        tap.run();
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static String toastAfterClick(Activity activity, int id) {
        return toastAfter(() -> click(activity, id));
    }

    /** The latest dialog, still showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Taps the view showing just this text in the latest dialog. */
    static void tapInDialog(String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !label.equals(((TextView) v).getText().toString()));
        click(found.get(0));
    }

    /** Turns the picker's first wheel to this index and confirms. */
    static void pick(int index) {
        AppTestSupport.wheels(dialog().getWindow().getDecorView()).get(0).setValue(index);
        tapInDialog("确定");
    }

    /** The picker screen the tap opened hands back a photo; waits until the app's upload is answered. */
    static void photo(Activity activity) {
        photo(shadowOf(activity).getNextStartedActivityForResult(), activity);
    }

    /** As above, to the screen that asked or to the one recreated from it while the picker was open. */
    static void photo(ShadowActivity.IntentForResult request, Activity activity) {
        Activity picker = open(PictureSelectorActivity.class, request.intent);
        shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Row pos of the list as its adapter draws it. */
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    static String rowText(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** In the calendar popup now showing, taps the first and then the last day of a range (yyyy-MM-dd). */
    static void pickRange(String start, String end) {
        shadowOf(Looper.getMainLooper()).idle();
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.dorsarel.xadrive.R.id.calendarView);
        calendar.findViewWithTag(start).performClick();
        calendar.findViewWithTag(end).performClick();
    }
}
