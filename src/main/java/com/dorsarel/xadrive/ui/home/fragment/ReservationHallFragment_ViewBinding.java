/*
 * Fills ReservationHallFragment's rvList, tvNodata and refreshLayout from views found by id under
 * the source view, checking each against its field type. unbind clears the stored target and those
 * three fields. A repeat call finds the target already null and throws IllegalStateException.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReservationHallFragment_ViewBinding implements Unbinder {
  private ReservationHallFragment target;

  public ReservationHallFragment_ViewBinding(ReservationHallFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReservationHallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at once.
    this.target = null;

    target.rvList = null;
    target.tvNodata = null;
    target.refreshLayout = null;
  }
}
