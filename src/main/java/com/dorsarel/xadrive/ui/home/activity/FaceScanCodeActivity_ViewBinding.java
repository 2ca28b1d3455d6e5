/*
 * Binds the QR code image and the confirm-settlement button of FaceScanCodeActivity to its fields.
 * The button's click handler is attached by the activity itself, not here. unbind() nulls both
 * fields and may be called only once.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class FaceScanCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; set to null by unbind() to mark the binding as cleared.
   */
  private FaceScanCodeActivity target;

  public FaceScanCodeActivity_ViewBinding(FaceScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceScanCodeActivity_ViewBinding(FaceScanCodeActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or has another view type.
    target.ivCollectionCode = Utils.findRequiredViewAsType(source, R.id.iv_collection_code, "field 'ivCollectionCode'", ImageView.class);
    target.tvConfirmSettlement = Utils.findRequiredViewAsType(source, R.id.tv_confirm_settlement, "field 'tvConfirmSettlement'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceScanCodeActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollectionCode = null;
    target.tvConfirmSettlement = null;
  }
}
