/*
 * Binds four views of the password-change screen into ModifyPwdActivity fields with ButterKnife
 * and sends clicks on the verification-code text and the next button to the activity's one onClick
 * method. Every lookup is required, so the layout must already hold each id. unbind undoes this
 * once, clearing the fields and detaching both listeners.
 */
package com.dorsarel.xadrive.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.widget.PasswordView;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View tvChangePasswordCodeView;

  private View btnNextView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password_code, "field 'tvChangePasswordCode' and method 'onClick'");
    target.tvChangePasswordCode = Utils.castView(view, R.id.tv_change_password_code, "field 'tvChangePasswordCode'", TextView.class);
    tvChangePasswordCodeView = view;
    // onClick receives the clicked view, so it must tell the code text from the next button by
    // that view; the debouncing base ignores a fast repeated tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etText = null;
    target.tvChangePasswordCode = null;
    target.btnNext = null;

    // The listeners capture the activity, so detaching them stops these views keeping it reachable
    // after unbind.
    tvChangePasswordCodeView.setOnClickListener(null);
    tvChangePasswordCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
