/*
 * Binds WithdrawaActivity's annotated views from the given source view and sends clicks on six of
 * them to its onClick. The constructor looks up each id, casts the view to the field's type and
 * stores it on the activity. Clickable views are also kept here so that unbind can detach their
 * listeners. Call the constructor once and unbind once; a second unbind throws.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class WithdrawaActivity_ViewBinding implements Unbinder {
  private WithdrawaActivity target;

  private View tvAllView;
  private View withDrawCueView;
  private View linWechatView;
  private View linAlipayView;
  private View tvWithdrawView;
  private View tvRightTextView;

  public WithdrawaActivity_ViewBinding(WithdrawaActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawaActivity_ViewBinding(final WithdrawaActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, and the description string names the
    // field in that error.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives while the one before it
    // is still being handled, which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHandlingCharge = Utils.findRequiredViewAsType(source, R.id.tv_handling_charge, "field 'tvHandlingCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.with_draw_cue, "field 'withDrawCue' and method 'onClick'");
    target.withDrawCue = Utils.castView(view, R.id.with_draw_cue, "field 'withDrawCue'", ImageView.class);
    withDrawCueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWithdrawRule = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_rule, "field 'llWithdrawRule'", LinearLayout.class);
    target.withDrawWxpayImg = Utils.findRequiredViewAsType(source, R.id.with_draw_wxpay_img, "field 'withDrawWxpayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_wechat, "field 'linWechat' and method 'onClick'");
    target.linWechat = Utils.castView(view, R.id.lin_wechat, "field 'linWechat'", LinearLayout.class);
    linWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withDrawAlipayImg = Utils.findRequiredViewAsType(source, R.id.with_draw_alipay_img, "field 'withDrawAlipayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_alipay, "field 'linAlipay' and method 'onClick'");
    target.linAlipay = Utils.castView(view, R.id.lin_alipay, "field 'linAlipay'", LinearLayout.class);
    linAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_payType, "field 'rvPayType'", RecyclerView.class);
    // tv_right_text has no field on the activity, only the click handler, so its view is kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onClick'");
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawaActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.tvAll = null;
    target.tvHandlingCharge = null;
    target.withDrawCue = null;
    target.llWithdrawRule = null;
    target.withDrawWxpayImg = null;
    target.linWechat = null;
    target.withDrawAlipayImg = null;
    target.linAlipay = null;
    target.tvWithdraw = null;
    target.rvPayType = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    withDrawCueView.setOnClickListener(null);
    withDrawCueView = null;
    linWechatView.setOnClickListener(null);
    linWechatView = null;
    linAlipayView.setOnClickListener(null);
    linAlipayView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
