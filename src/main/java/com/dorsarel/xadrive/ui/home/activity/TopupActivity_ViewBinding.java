/*
 * Connects TopupActivity's annotated fields to the views in its layout and sends clicks on the
 * WeChat row, the Alipay row and the pay button to the activity's onClick. The constructor looks
 * each view up by id, stores it on the activity and installs debouncing click listeners. unbind
 * reverses all of this and may be called only once.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class TopupActivity_ViewBinding implements Unbinder {
  private TopupActivity target;

  /**
   * The clickable views are kept so unbind can detach the listeners installed on them.
   */
  private View llWechatView;

  private View llAlipayView;

  private View tvPayView;

  public TopupActivity_ViewBinding(TopupActivity target) {
    // With no explicit root view, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TopupActivity_ViewBinding(final TopupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    // The debouncing listener drops a click that follows another too quickly, which helps keep a
    // fast double tap from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopupActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.edtCode = null;
    target.ivWechat = null;
    target.llWechat = null;
    target.ivAlipay = null;
    target.llAlipay = null;
    target.tvPay = null;

    // Removing the listeners drops their references to the activity.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
