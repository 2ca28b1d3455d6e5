/*
 * Binds the two text views of PaymentStatusPageActivity by resource id and clears them in unbind,
 * which throws if called a second time.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class PaymentStatusPageActivity_ViewBinding implements Unbinder {
  private PaymentStatusPageActivity target;

  public PaymentStatusPageActivity_ViewBinding(PaymentStatusPageActivity target) {
    // Looks up views from the decor view, so the layout must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentStatusPageActivity_ViewBinding(PaymentStatusPageActivity target, View source) {
    this.target = target;

    target.tvPayData = Utils.findRequiredViewAsType(source, R.id.tv_pay_data, "field 'tvPayData'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentStatusPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayData = null;
    target.tvBack = null;
  }
}
