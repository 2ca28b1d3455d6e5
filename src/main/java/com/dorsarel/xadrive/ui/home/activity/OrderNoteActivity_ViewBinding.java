/*
 * Links OrderNoteActivity's order-number text, note input, photo RecyclerView and confirm button
 * to views in its layout, and clears all four fields on unbind. The one-argument constructor
 * searches from the activity window's decor view.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class OrderNoteActivity_ViewBinding implements Unbinder {
  private OrderNoteActivity target;

  public OrderNoteActivity_ViewBinding(OrderNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNoteActivity_ViewBinding(OrderNoteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class. The message names
    // the field, for example tvOrderid.
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", RecyclerView.class);
    target.tvConfirmSettlement = Utils.findRequiredViewAsType(source, R.id.tv_confirm_settlement, "field 'tvConfirmSettlement'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderNoteActivity target = this.target;
    // Unbinding is single-use. After the first call target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderid = null;
    target.edtContent = null;
    target.ivSelect = null;
    target.tvConfirmSettlement = null;
  }
}
