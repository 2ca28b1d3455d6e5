/*
 * Implements ButterKnife's binder for WornPopup. The constructor finds the five views in the
 * inflated layout by id and stores them in the popup's fields, and it fails if a view is missing
 * or has the wrong type. unbind clears those fields and may run only once.
 */
package com.dorsarel.xadrive.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.widget.DrawableTextView;

public class WornPopup_ViewBinding implements Unbinder {
  private WornPopup target;

  public WornPopup_ViewBinding(WornPopup target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.dtvAgreement = Utils.findRequiredViewAsType(source, R.id.dtv_agreement, "field 'dtvAgreement'", DrawableTextView.class);
  }

  @Override
  public void unbind() {
    WornPopup target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.dtvAgreement = null;
  }
}
