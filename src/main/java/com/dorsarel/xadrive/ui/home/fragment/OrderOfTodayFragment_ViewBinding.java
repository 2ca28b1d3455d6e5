/*
 * Assigns OrderOfTodayFragment's list, no-data text and refresh layout fields from views found by
 * id in the source view, checking each against its field type. unbind clears those fields and the
 * stored target. Calling unbind again throws IllegalStateException, because the target is then
 * null.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderOfTodayFragment_ViewBinding implements Unbinder {
  private OrderOfTodayFragment target;

  public OrderOfTodayFragment_ViewBinding(OrderOfTodayFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderOfTodayFragment target = this.target;
    // The target is nulled before the fields, so this check catches any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNodata = null;
    target.refreshLayout = null;
  }
}
