/*
 * Connects HomeFragment's view fields to views found under a root view, and sends taps on eleven
 * views to the fragment's single onClick method. The constructor looks up each id in the given
 * source view, checks its class and assigns it to the fragment. Clickable views also get a
 * debounced listener and are kept in this class's own fields. unbind reverses both: it nulls the
 * fragment fields and detaches every stored listener, and it may run only once per binding.
 * Construction must come after the layout holding these ids has been inflated, or the first lookup
 * throws.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.example.framwork.widget.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private HomeFragment target;

  /**
   * Each ...ClickView field keeps a view that was given a click listener, so unbind can remove
   * that listener later. liIncomeTodayClickView is the only reference to its view, since the
   * fragment has no field for it.
   */
  private View ivShareFriendsClickView;

  private View ivMessageClickView;

  private View jieguoClickView;

  private View liOrderTodayClickView;

  private View liDriverCenterClickView;

  private View liDriverTaskClickView;

  private View liINeedADispatchClickView;

  private View liOrderCenterClickView;

  private View tvReservationHallClickView;

  private View tvDeclarationFormClickView;

  private View liIncomeTodayClickView;

  /**
   * Builds all bindings in one pass. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is absent from source, and the quoted field text goes into
   * that message. A layout edit that removes or renames an id therefore fails here rather than
   * later with a null. castView fails in the same way if the found view is not the declared class.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_friends, "field 'ivShareFriends' and method 'onClick'");
    target.ivShareFriends = Utils.castView(view, R.id.iv_share_friends, "field 'ivShareFriends'", ImageView.class);
    ivShareFriendsClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap runs onClick once. It passes the tapped view on, so
    // onClick must tell the eleven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viStart, mView and iv1 are kept as plain View, so no class check is made for them.
    target.viStart = Utils.findRequiredView(source, R.id.vi_start, "field 'viStart'");
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.keshu = Utils.findRequiredViewAsType(source, R.id.tv_keshu, "field 'keshu'", TextView.class);
    // Same pattern as the two image views above: the found view is stored in a fragment field and
    // also wired to onClick.
    view = Utils.findRequiredView(source, R.id.tv_jieguo, "field 'jieguo' and method 'onClick'");
    target.jieguo = Utils.castView(view, R.id.tv_jieguo, "field 'jieguo'", TextView.class);
    jieguoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIncomeToday = Utils.findRequiredViewAsType(source, R.id.tv_income_today, "field 'tvIncomeToday'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
    target.tvOrderToday = Utils.findRequiredViewAsType(source, R.id.tv_order_today, "field 'tvOrderToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_order_today, "field 'liOrderToday' and method 'onClick'");
    target.liOrderToday = Utils.castView(view, R.id.li_order_today, "field 'liOrderToday'", LinearLayout.class);
    liOrderTodayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_driver_center, "field 'liDriverCenter' and method 'onClick'");
    target.liDriverCenter = Utils.castView(view, R.id.li_driver_center, "field 'liDriverCenter'", LinearLayout.class);
    liDriverCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_driver_task, "field 'liDriverTask' and method 'onClick'");
    target.liDriverTask = Utils.castView(view, R.id.li_driver_task, "field 'liDriverTask'", LinearLayout.class);
    liDriverTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_i_need_a_dispatch, "field 'liINeedADispatch' and method 'onClick'");
    target.liINeedADispatch = Utils.castView(view, R.id.li_i_need_a_dispatch, "field 'liINeedADispatch'", LinearLayout.class);
    liINeedADispatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_order_center, "field 'liOrderCenter' and method 'onClick'");
    target.liOrderCenter = Utils.castView(view, R.id.li_order_center, "field 'liOrderCenter'", LinearLayout.class);
    liOrderCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups with no click handling. If the widget class in the layout changes, the class
    // given here must change with it, or binding throws.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation_hall, "field 'tvReservationHall' and method 'onClick'");
    target.tvReservationHall = Utils.castView(view, R.id.tv_reservation_hall, "field 'tvReservationHall'", TextView.class);
    tvReservationHallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_declaration_form, "field 'tvDeclarationForm' and method 'onClick'");
    target.tvDeclarationForm = Utils.castView(view, R.id.tv_declaration_form, "field 'tvDeclarationForm'", TextView.class);
    tvDeclarationFormClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liBut = Utils.findRequiredViewAsType(source, R.id.li_but, "field 'liBut'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CollapsingToolbarLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.iv1 = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv1'");
    // This view only routes clicks. Its lookup text names just the method, because no fragment
    // field receives it.
    view = Utils.findRequiredView(source, R.id.li_income_today, "method 'onClick'");
    liIncomeTodayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes a repeat call fail at once with
    // the exception below, instead of working on bindings already cleared.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to these views; code that reads them
    // after unbind gets null.
    target.start = null;
    target.ivShareFriends = null;
    target.ivMessage = null;
    target.viStart = null;
    target.tvStart = null;
    target.keshu = null;
    target.jieguo = null;
    target.tvIncomeToday = null;
    target.tvOnlineTime = null;
    target.tvOrderToday = null;
    target.liOrderToday = null;
    target.liDriverCenter = null;
    target.liDriverTask = null;
    target.liINeedADispatch = null;
    target.liOrderCenter = null;
    target.iv = null;
    target.tvAddress = null;
    target.tvAddress1 = null;
    target.tvReservationHall = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.sm = null;
    target.seekBar = null;
    target.tv = null;
    target.tvDeclarationForm = null;
    target.liBut = null;
    target.appbar = null;
    target.toolbar = null;
    target.mView = null;
    target.iv1 = null;

    // Removing each listener cuts the link from the view back to the fragment held by the
    // anonymous listener. The stored views are non-null here because the constructor either set
    // every one of them or threw.
    ivShareFriendsClickView.setOnClickListener(null);
    ivShareFriendsClickView = null;
    ivMessageClickView.setOnClickListener(null);
    ivMessageClickView = null;
    jieguoClickView.setOnClickListener(null);
    jieguoClickView = null;
    liOrderTodayClickView.setOnClickListener(null);
    liOrderTodayClickView = null;
    liDriverCenterClickView.setOnClickListener(null);
    liDriverCenterClickView = null;
    liDriverTaskClickView.setOnClickListener(null);
    liDriverTaskClickView = null;
    liINeedADispatchClickView.setOnClickListener(null);
    liINeedADispatchClickView = null;
    liOrderCenterClickView.setOnClickListener(null);
    liOrderCenterClickView = null;
    tvReservationHallClickView.setOnClickListener(null);
    tvReservationHallClickView = null;
    tvDeclarationFormClickView.setOnClickListener(null);
    tvDeclarationFormClickView = null;
    liIncomeTodayClickView.setOnClickListener(null);
    liIncomeTodayClickView = null;
  }
}
