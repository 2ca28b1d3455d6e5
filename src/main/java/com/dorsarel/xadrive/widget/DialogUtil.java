/*
 * Builds a modal loading box in code and shows it, then closes it again. createLoadingDialog
 * returns a Dialog that is already showing. The caller keeps that Dialog and later passes it to
 * closeDialog, which does nothing for null or for a dialog that is no longer showing.
 */
package com.dorsarel.xadrive.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框
 */
public class DialogUtil {

    /**
     * 显示一个不可取消的加载框，msg 为提示文字（如"加载中..."）
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // Sizes are given in dp and multiplied by density; for example, 20 dp of padding at
        // density 2.0 gives 40 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Black with alpha 0xCC (204 of 255, about 80% opaque) behind the spinner and the text.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView tipText = new TextView(context);
        tipText.setText(msg);
        tipText.setTextColor(Color.WHITE);
        tipText.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(tipText);

        Dialog loadingDialog = new Dialog(context);
        // Must run before setContentView, because the framework throws if a window feature is
        // requested after content is set.
        loadingDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // Back and outside touches do not close it; only closeDialog or an explicit dismiss does.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout);
        if (loadingDialog.getWindow() != null) {
            // Transparent window, so only the rounded dark box is drawn and no default dialog
            // frame shows.
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 关闭加载框（可为 null）
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
