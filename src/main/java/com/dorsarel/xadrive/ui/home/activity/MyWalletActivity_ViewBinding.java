/*
 * Connects MyWalletActivity to its layout for ButterKnife. The constructor finds each bound view
 * by id under the root and stores it in the activity's fields. It also sends clicks on the
 * withdraw, top-up, all and right-title views to the activity's OnClick. unbind clears those
 * fields, detaches the four listeners, and may be called only once.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * The four clickable views are also held here, so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View tvWithdrawView;

  private View tvTopUpView;

  private View tvAllView;

  private View tvRightTextView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no explicit root, the search starts at the window's decor view, which holds the
    // activity's content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another class; the
    // quoted text names the field in the error.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.liBalance = Utils.findRequiredViewAsType(source, R.id.li_balance, "field 'liBalance'", LinearLayout.class);
    target.tvNumberOfGuests = Utils.findRequiredViewAsType(source, R.id.tv_number_of_guests, "field 'tvNumberOfGuests'", TextView.class);
    target.liNumberOfGuests = Utils.findRequiredViewAsType(source, R.id.li_number_of_guests, "field 'liNumberOfGuests'", LinearLayout.class);
    target.liTop = Utils.findRequiredViewAsType(source, R.id.li_top, "field 'liTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'OnClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // Debounced, so repeated taps before the main thread re-enables clicks reach OnClick once; for
    // example, a double tap opens one withdraw screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_up, "field 'tvTopUp' and method 'OnClick'");
    target.tvTopUp = Utils.castView(view, R.id.tv_top_up, "field 'tvTopUp'", TextView.class);
    tvTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.liCen = Utils.findRequiredViewAsType(source, R.id.li_cen, "field 'liCen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'OnClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // tv_right_text has no field in the activity, so only its view is looked up and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'OnClick'");
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Calling unbind again fails here, because target was cleared the first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvBalance = null;
    target.liBalance = null;
    target.tvNumberOfGuests = null;
    target.liNumberOfGuests = null;
    target.liTop = null;
    target.tvWithdraw = null;
    target.tvTopUp = null;
    target.liCen = null;
    target.tvAll = null;
    target.rl = null;
    target.rvList = null;
    target.tvNodata = null;
    target.SmartRefresh = null;
    target.ivBg = null;

    // Removing the listeners drops these views' references to the activity, which each listener
    // holds through target.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvTopUpView.setOnClickListener(null);
    tvTopUpView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
