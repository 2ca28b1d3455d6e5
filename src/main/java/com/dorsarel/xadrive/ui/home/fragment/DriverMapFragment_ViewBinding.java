/*
 * Connects DriverMapFragment to its layout: the constructor looks up seven display views and
 * assigns them to the fragment's fields, then looks up eight tap targets and routes each one to
 * the fragment's onClick. unbind reverses this, nulling the fragment fields and detaching the
 * listeners. Each instance holds one target and can be unbound only once.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverMapFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a second unbind call throw.
   */
  private DriverMapFragment target;

  /**
   * Tap targets are kept only so unbind can remove their listeners.
   */
  private View viewJiance88;

  private View viewXiaozhun;

  private View viewLipei;

  private View viewDaojia;

  private View viewList;

  private View viewYuyin;

  private View viewDianchi;

  private View viewQidong;

  /**
   * Each lookup uses the required-view variants, so setup stops if the layout lacks one of these
   * ids or a view has the wrong type.
   */
  public DriverMapFragment_ViewBinding(final DriverMapFragment target, View source) {
    this.target = target;

    View view;
    target.jieguo88 = Utils.findRequiredViewAsType(source, R.id.tv_jieguo88, "field 'jieguo88'", TextView.class);
    target.yuyin1 = Utils.findRequiredViewAsType(source, R.id.tv_yuyin1, "field 'yuyin1'", TextView.class);
    target.dianchi1 = Utils.findRequiredViewAsType(source, R.id.tv_dianchi1, "field 'dianchi1'", TextView.class);
    target.sm1 = Utils.findRequiredViewAsType(source, R.id.sm1, "field 'sm1'", SmartRefreshLayout.class);
    target.tvJobNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_job_number1, "field 'tvJobNumber1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    // The local view is reused for each tap target; its value is copied into a field before being
    // overwritten.
    view = Utils.findRequiredView(source, R.id.tv_jiance88, "method 'onClick'");
    viewJiance88 = view;
    // ButterKnife's debouncing listener filters rapid taps before the fragment's own 500 ms
    // isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaozhun, "method 'onClick'");
    viewXiaozhun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lipei, "method 'onClick'");
    viewLipei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daojia, "method 'onClick'");
    viewDaojia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "method 'onClick'");
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuyin, "method 'onClick'");
    viewYuyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianchi, "method 'onClick'");
    viewDianchi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qidong, "method 'onClick'");
    viewQidong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first and then the tap listeners, so neither the fields nor
   * the views still reference the fragment afterwards.
   */
  @Override
  public void unbind() {
    DriverMapFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jieguo88 = null;
    target.yuyin1 = null;
    target.dianchi1 = null;
    target.sm1 = null;
    target.tvJobNumber1 = null;
    target.tvName1 = null;
    target.tvPhone1 = null;

    // Removing each listener before dropping the field stops later taps from reaching a detached
    // fragment.
    viewJiance88.setOnClickListener(null);
    viewJiance88 = null;
    viewXiaozhun.setOnClickListener(null);
    viewXiaozhun = null;
    viewLipei.setOnClickListener(null);
    viewLipei = null;
    viewDaojia.setOnClickListener(null);
    viewDaojia = null;
    viewList.setOnClickListener(null);
    viewList = null;
    viewYuyin.setOnClickListener(null);
    viewYuyin = null;
    viewDianchi.setOnClickListener(null);
    viewDianchi = null;
    viewQidong.setOnClickListener(null);
    viewQidong = null;
  }
}
