/*
 * Binds CashPaymentActivity's five view fields, searching either the activity's decor view or a
 * given root, and clears them again in unbind(), which throws if it is called twice. No click
 * listeners are attached here.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class CashPaymentActivity_ViewBinding implements Unbinder {
  private CashPaymentActivity target;

  public CashPaymentActivity_ViewBinding(CashPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashPaymentActivity_ViewBinding(CashPaymentActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.chepai = Utils.findRequiredViewAsType(source, R.id.chepai, "field 'chepai'", EditText.class);
    target.tvConfirmSettlement = Utils.findRequiredViewAsType(source, R.id.tv_confirm_settlement, "field 'tvConfirmSettlement'", TextView.class);
    target.rgStart = Utils.findRequiredViewAsType(source, R.id.rg_start, "field 'rgStart'", RadioGroup.class);
    // Stored as an untyped View, so any element type at tv_right_text is accepted.
    target.tvRightText = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
  }

  @Override
  public void unbind() {
    CashPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind() fails straight
    // away.
    this.target = null;

    target.edtContent = null;
    target.chepai = null;
    target.tvConfirmSettlement = null;
    target.rgStart = null;
    target.tvRightText = null;
  }
}
