package com.dorsarel.xadrive.lists;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import xadrive.server.State;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/** Helpers of the lists tests: the seed driver logged in, reading rows. */
final class Lists {

    private Lists() {
    }

    /** The approved seed driver 13800000000 logged in, as the login screen leaves it. */
    static void signIn() {
        AppTestSupport.signIn("token-approved");
    }

    /** The row views the list shows, laid out. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** Clicks the tab titled so (the title view around the text). */
    static void tab(Activity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!(v instanceof CommonPagerTitleView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The list of the pager's fragment whose argument (under key) is arg. */
    static RecyclerView list(FragmentActivity activity, String key, String arg) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (arg.equals(f.getArguments().getString(key))) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no page " + arg);
    }

    /** Adds an order of the seed driver to the server's orders, as a finished trip leaves it. */
    static JsonObject addOrder(State state, int status, int fromType, int payment, String endTime) {
        JsonObject o = new JsonObject();
        long id = state.nextId("orders");
        o.addProperty("id", id);
        o.addProperty("orderno", "XA" + id);
        o.addProperty("start_point", "起点" + id);
        o.addProperty("ends_point", "终点" + id);
        o.addProperty("end_time", endTime);
        o.addProperty("pay_price", "50");
        o.addProperty("status", status);
        o.addProperty("from_type", fromType);
        o.addProperty("payment", payment);
        o.addProperty("driver", "13800000000");
        state.list("orders").add(o);
        return o;
    }

    /** The row whose order number (tv_order_number) is this one. */
    static View row(List<View> rows, String orderno) {
        for (View row : rows) {
            if (text(row, R.id.tv_order_number).endsWith("：" + orderno)) {
                return row;
            }
        }
        throw new AssertionError("no row of order " + orderno);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
