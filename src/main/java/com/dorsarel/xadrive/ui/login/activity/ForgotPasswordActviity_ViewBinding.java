/*
 * Connects the forgot-password activity's fields to the views in its layout, routes clicks on
 * three of them to onViewClicked, and undoes all of this in unbind. The constructor looks up each
 * view by id in a source view and writes it into the matching activity field. For the code button,
 * the submit button and the password toggle, it also installs a click listener and keeps the view
 * so unbind can detach it. unbind may run only once; it clears the activity fields and the
 * listeners so the views no longer refer back to the activity.
 */
package com.dorsarel.xadrive.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.widget.VerifyCodeButton;

public class ForgotPasswordActviity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ForgotPasswordActviity target;

  /**
   * Kept only so unbind can remove the listener installed on this view.
   */
  private View tvCodeView;

  private View tvLoginView;

  private View togglePwdView;

  public ForgotPasswordActviity_ViewBinding(ForgotPasswordActviity target) {
    // Binding against the window's decor view lets the lookups find any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActviity_ViewBinding(final ForgotPasswordActviity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type. A layout change that drops one of these views therefore fails at bind time.
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The description names both the field and the click method, so a missing code button is
    // reported as breaking both.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", VerifyCodeButton.class);
    tvCodeView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until the main thread
    // has run the re-enable step posted by the first click. It then hands the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liCode = Utils.findRequiredViewAsType(source, R.id.li_code, "field 'liCode'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.liPassword = Utils.findRequiredViewAsType(source, R.id.li_password, "field 'liPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.togglePwd, "field 'togglePwd' and method 'onViewClicked'");
    target.togglePwd = Utils.castView(view, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    togglePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActviity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBackIv = null;
    target.tvBackText = null;
    target.llBack = null;
    target.titleBgRl = null;
    target.ivLogo = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvCode = null;
    target.liCode = null;
    target.edtPassword = null;
    target.liPassword = null;
    target.tvLogin = null;
    target.togglePwd = null;

    // Removing the listeners drops their references to the activity, which each one holds through
    // the captured target.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    togglePwdView.setOnClickListener(null);
    togglePwdView = null;
  }
}
