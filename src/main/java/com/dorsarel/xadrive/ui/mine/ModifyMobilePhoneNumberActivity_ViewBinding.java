/*
 * Connects ModifyMobilePhoneNumberActivity's seven view fields to views in a root view and routes
 * clicks on the code button and the submit button to its onClick. These two views are stored in
 * the activity and also kept here, so unbind can remove their listeners. The one-argument
 * constructor searches the activity's decor view. unbind nulls every field and detaches both
 * listeners; it may run once, and a later call throws.
 */
package com.dorsarel.xadrive.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.widget.VerifyCodeButton;

public class ModifyMobilePhoneNumberActivity_ViewBinding implements Unbinder {
    private ModifyMobilePhoneNumberActivity target;

    private View tvLoginGetCodeView;
    private View tvModifyPasswordSubmitView;

    public ModifyMobilePhoneNumberActivity_ViewBinding(ModifyMobilePhoneNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyMobilePhoneNumberActivity_ViewBinding(ModifyMobilePhoneNumberActivity target, View source) {
        this.target = target;

        target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
        target.ivPhoneStart = Utils.findRequiredViewAsType(source, R.id.iv_phone_start, "field 'ivPhoneStart'", ImageView.class);
        target.edtModifyNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_new_password, "field 'edtModifyNewPassword'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        View view;
        // A view that is both a field and a click source is found once, then cast to its field
        // type. castView fails if the view is not a VerifyCodeButton.
        view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onClick'");
        target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", VerifyCodeButton.class);
        tvLoginGetCodeView = view;
        // Clicks pass through a debouncing listener before reaching onClick, which then applies
        // its own fast-click check for this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liPassword = Utils.findRequiredViewAsType(source, R.id.li_password, "field 'liPassword'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_password_submit, "field 'tvModifyPasswordSubmit' and method 'onClick'");
        target.tvModifyPasswordSubmit = Utils.castView(view, R.id.tv_modify_password_submit, "field 'tvModifyPasswordSubmit'", TextView.class);
        tvModifyPasswordSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyMobilePhoneNumberActivity target = this.target;
        // Guards against a second unbind: target is set to null on the next line, so any repeat
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhoneStart = null;
        target.ivPhoneStart = null;
        target.edtModifyNewPassword = null;
        target.edtPassword = null;
        target.tvLoginGetCode = null;
        target.liPassword = null;
        target.tvModifyPasswordSubmit = null;

        tvLoginGetCodeView.setOnClickListener(null);
        tvLoginGetCodeView = null;
        tvModifyPasswordSubmitView.setOnClickListener(null);
        tvModifyPasswordSubmitView = null;
    }
}
