/*
 * Binds ModifyPasswordActivity's two password fields and its submit button from a root view, and
 * sends submit clicks through a debouncing listener to onClick. The one-argument constructor uses
 * the window's decor view. unbind clears the three fields and the listener and can run only once;
 * a second call throws IllegalStateException.
 */
package com.dorsarel.xadrive.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    /**
     * Kept only so unbind can detach the submit listener.
     */
    private View tvModifyPasswordSubmitView;

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
        this.target = target;

        target.edtModifyNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_new_password, "field 'edtModifyNewPassword'", EditText.class);
        target.edtModifyPassword = Utils.findRequiredViewAsType(source, R.id.edt_modify_password, "field 'edtModifyPassword'", EditText.class);
        View view;
        // The submit view is found once and cast to TextView for the field; that same view then
        // gets the listener.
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
        ModifyPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtModifyNewPassword = null;
        target.edtModifyPassword = null;
        target.tvModifyPasswordSubmit = null;

        tvModifyPasswordSubmitView.setOnClickListener(null);
        tvModifyPasswordSubmitView = null;
    }
}
