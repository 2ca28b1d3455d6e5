/*
 * Butter Knife binder for OrderCenterFragment. The constructor finds the list, empty text and
 * refresh layout in the inflated view and stores them on the fragment. unbind sets them to null
 * again, and the fragment's getMyOrder checks for that through tvNodata.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCenterFragment_ViewBinding implements Unbinder {
  private OrderCenterFragment target;

  public OrderCenterFragment_ViewBinding(OrderCenterFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Here the empty view must be a TextView, matching the field's type, or the typed lookup
    // throws.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderCenterFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNodata = null;
    target.refreshLayout = null;
  }
}
