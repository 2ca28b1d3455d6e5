/*
 * Connects OrderListFragment's three view fields to views found by id in the given root view, and
 * clears them again on unbind. The constructor fills rvList, tvNodata and refreshLayout. unbind
 * drops the stored target and nulls those fields, and a second call throws because the target is
 * already gone.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // tvNodata is looked up without a type check because its field is a plain View.
    target.tvNodata = Utils.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNodata = null;
    target.refreshLayout = null;
  }
}
