/*
 * Holds one dialog and closes it on request.
 */
package com.dorsarel.xadrive.common;

import android.app.Dialog;

import com.dorsarel.xadrive.widget.DialogUtil;

/**
 * 页面辅助类：持有加载框
 */
public class BaseHelperClass {

    private Dialog dialog;

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismissDialog() {
        DialogUtil.closeDialog(dialog);
        // The field is cleared, so a second dismissDialog passes null to closeDialog.
        dialog = null;
    }
}
