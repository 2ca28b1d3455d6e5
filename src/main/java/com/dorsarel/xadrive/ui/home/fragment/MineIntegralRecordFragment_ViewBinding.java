/*
 * Butter Knife binder for MineIntegralRecordFragment. The constructor finds the list, empty view
 * and refresh layout in the inflated view and assigns them to the fragment. unbind clears them
 * again, which is why the fragment's response callbacks check tvNodata for null.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineIntegralRecordFragment_ViewBinding implements Unbinder {
  private MineIntegralRecordFragment target;

  public MineIntegralRecordFragment_ViewBinding(MineIntegralRecordFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    // The view with id R.id.refresh_layout must be a SmartRefreshLayout, or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineIntegralRecordFragment target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNodata = null;
    target.refreshLayout = null;
  }
}
