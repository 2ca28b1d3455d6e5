/*
 * Looks up the fragment's list, no-data view and refresh layout by id in the inflated view. If a
 * required view is missing, it throws an error that names the field. unbind clears all three
 * fields.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyAnnouncementFragment_ViewBinding implements Unbinder {
  private CompanyAnnouncementFragment target;

  public CompanyAnnouncementFragment_ViewBinding(CompanyAnnouncementFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredView(source, R.id.tv_nodata, "field 'tvNoData'");
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyAnnouncementFragment target = this.target;
    // target is nulled on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
    target.sml = null;
  }
}
