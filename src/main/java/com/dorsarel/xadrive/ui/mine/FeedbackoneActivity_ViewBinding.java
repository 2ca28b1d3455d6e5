/*
 * Binds FeedbackoneActivity's four view fields to the views with matching ids in a root view, and
 * clears them again on unbind. Each lookup fails at once if its id is missing or the view has
 * another type.
 */
package com.dorsarel.xadrive.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class FeedbackoneActivity_ViewBinding implements Unbinder {
    private FeedbackoneActivity target;

    public FeedbackoneActivity_ViewBinding(FeedbackoneActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackoneActivity_ViewBinding(FeedbackoneActivity target, View source) {
        this.target = target;

        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", RecyclerView.class);
        target.tvConfirmSettlement = Utils.findRequiredViewAsType(source, R.id.tv_confirm_settlement, "field 'tvConfirmSettlement'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedbackoneActivity target = this.target;
        // A second unbind call throws here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderid = null;
        target.edtContent = null;
        target.ivSelect = null;
        target.tvConfirmSettlement = null;
    }
}
