/*
 * Butter Knife binder for DriverSchoolFragment. The constructor finds the list, empty view and
 * refresh layout in the inflated layout and stores them in the fragment's fields. unbind sets
 * those fields back to null.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverSchoolFragment_ViewBinding implements Unbinder {
  private DriverSchoolFragment target;

  public DriverSchoolFragment_ViewBinding(DriverSchoolFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout; the typed lookups also
    // throw if the view has another class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredView(source, R.id.tv_nodata, "field 'tvNoData'");
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DriverSchoolFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
    target.sml = null;
  }
}
