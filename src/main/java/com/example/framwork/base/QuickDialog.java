/*
 * Builds the shared two-button dialog in code: a white vertical box holding a title, the content,
 * a 1 px divider and a row of two equal-width buttons. show returns the Dialog already showing, so
 * the caller can keep it and dismiss it later. The private text helper gives every label the same
 * centred, padded style.
 */
package com.example.framwork.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The two-button dialog of QuickActivity and QuickFragment: title, content, left and right
 * buttons. Either button closes the dialog, then calls the listener.
 */
class QuickDialog {

    /**
     * @param leftColor  colour resource of the left text (0: default), likewise rightColor,
     *                   titleColor and contentColor
     * @param leftBg     drawable or colour resource behind the left button (0: none), likewise rightBg
     */
    static Dialog show(Context context, String title, String content, String leftText, String rightText,
                       int leftColor, int rightColor, int leftBg, int rightBg, int titleColor, int contentColor,
                       boolean showTitle, final QuickActivity.IDialogListener listener,
                       DialogInterface.OnDismissListener onDismissListener) {
        final Dialog dialog = new Dialog(context);
        // Must be requested before setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp of padding on each side of every label; for example, 32 px at density 2.0.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // At least 280 dp wide; longer text can still widen the box.
        root.setMinimumWidth((int) (280 * density));

        TextView tvTitle = text(context, title, titleColor, 18, pad);
        // GONE rather than INVISIBLE, so a hidden title takes up no space.
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        root.addView(tvTitle);
        root.addView(text(context, content, contentColor, 15, pad));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The height of 1 is raw pixels, not dp, so the divider stays one pixel thick at every
        // density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        TextView left = text(context, leftText, leftColor, 16, pad);
        TextView right = text(context, rightText, rightColor, 16, pad);
        if (leftBg != 0) {
            left.setBackgroundResource(leftBg);
        }
        if (rightBg != 0) {
            right.setBackgroundResource(rightBg);
        }
        // Width 0 with weight 1 for each button splits the row in half, whatever the lengths of
        // their texts.
        buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so isShowing is already false then, and
                // showTwoBtnDialog called from the callback will not dismiss this dialog a second
                // time.
                dialog.dismiss();
                // A null listener is allowed; the buttons then only close the dialog.
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
        dialog.setContentView(root);
        // Transparent window background, so only the white root box shows and the default frame
        // does not.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A null onDismissListener simply leaves no dismiss listener set.
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * Makes one label: text size in sp, the same padding on all four sides, and centred text.
     * color is a colour resource id resolved through ContextCompat, and 0 keeps the theme's
     * default text colour.
     */
    private static TextView text(Context context, String text, int color, int sp, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        if (color != 0) {
            tv.setTextColor(ContextCompat.getColor(context, color));
        }
        return tv;
    }
}
