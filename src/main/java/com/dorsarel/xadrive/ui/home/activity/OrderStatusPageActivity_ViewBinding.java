/*
 * Binds OrderStatusPageActivity's back row by id and clears it on unbind. Because the stored
 * target is nulled first, a second unbind throws IllegalStateException.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class OrderStatusPageActivity_ViewBinding implements Unbinder {
    private OrderStatusPageActivity target;

    public OrderStatusPageActivity_ViewBinding(OrderStatusPageActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderStatusPageActivity_ViewBinding(OrderStatusPageActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderStatusPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
    }
}
