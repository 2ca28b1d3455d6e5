/*
 * Binds OrderReportingActivity's four views by id and casts each: the order-number text, the
 * content input, the image grid and the submit button. unbind nulls them again. The stored target
 * is cleared first, so a second unbind throws IllegalStateException.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class OrderReportingActivity_ViewBinding implements Unbinder {
    private OrderReportingActivity target;

    public OrderReportingActivity_ViewBinding(OrderReportingActivity target) {
        // Looks the views up in the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderReportingActivity_ViewBinding(OrderReportingActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the quoted field, when the id is missing or the
        // view has another type.
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", RecyclerView.class);
        target.tvConfirmSettlement = Utils.findRequiredViewAsType(source, R.id.tv_confirm_settlement, "field 'tvConfirmSettlement'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderReportingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first is what makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.tvOrderid = null;
        target.edtContent = null;
        target.ivSelect = null;
        target.tvConfirmSettlement = null;
    }
}
