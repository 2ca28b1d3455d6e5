/*
 * Shows a centered, non-cancelable prompt dialog whose layout depends on a type string, and
 * reports button presses to an AlertListener. The caller builds it with title, content and type,
 * optionally calls setButtonText and setOnAlertListener, and then calls dialog(). The inner
 * PromptDialog reads the outer fields in onCreate, which runs inside show(), so button text must
 * be set before dialog(). The listener is read only when a button is pressed or the timer ends.
 * Type "1" collects a required text note before confirming, and type "100" confirms by itself when
 * a timer on the ok button finishes.
 */
package com.dorsarel.xadrive.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.Goto;
import com.example.framwork.utils.TimerUtil;
import com.example.framwork.utils.ToolBean;
import com.example.framwork.widget.DrawableTextView;

public class PromptUserPop {
    private final Context context;
    private final String mTitle;
    private final String mContent;
    private final String mType;
    private PromptDialog dialog;
    private AlertListener listener;
    private String cancelStr;
    private String okStr;

    /**
     * type must not be null, because onCreate and onClick call equals on it directly.
     */
    public PromptUserPop(Context context, String title, String content, String type) {
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
        this.mType = type;
    }

    public void setButtonText(String cancel, String ok) {
        this.cancelStr = cancel;
        this.okStr = ok;
    }

    public void dialog() {
        try {
            // Shows only while the activity is alive. A context that is not an Activity fails the
            // cast, the catch swallows the error, and no dialog appears.
            if (!((Activity) context).isFinishing() && context != null) {

                dialog = new PromptDialog(context);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();

                // The width is applied after show(), once the window exists, and so overrides the
                // layout's width; a 1080 px wide screen gives a 810 px dialog.
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                lp.width = (int) (dm.widthPixels * 0.75); // 宽度为屏幕的四分之三
                dialog.getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
        }
    }

    public boolean isShow() {
        // This is false before dialog() has run, and after a dismiss.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }


    /**
     * Link type 0 opens the registration agreement page and any other type opens the privacy page,
     * both with an empty URL; the two bracketed segments of the sentence become the links.
     */
    private void initAgreement(DrawableTextView dtvAgreement) {
        dtvAgreement.setProtocolClickeListner((type, url) -> {
            if (type == 0) {
                Goto.goWebActivity(context, "用户注册协议", "");
            } else {
                Goto.goWebActivity(context, "隐私协议", "");
            }
        });
        dtvAgreement.setTitle(context.getResources().getColor(R.color.c_FF8717), "阅读并同意《用户注册协议》与《隐私政策》", "《用户注册协议》", "《隐私政策》");

    }

    /**
     * This is a non-static inner class, so it can read the outer title, content, type, button
     * texts and listener.
     */
    class PromptDialog extends Dialog implements View.OnClickListener {

        private TextView ok, cancel, title, tv_content, tv_content1;
        private EditText edtContent;

        public PromptDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_prompt_user_center);
            // The back key and outside touches do not close the dialog, so only the buttons or the
            // type "100" timer can.
            setCancelable(false);
            edtContent = (EditText) findViewById(R.id.edt_content);
            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);
            title = (TextView) findViewById(R.id.title);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_content1 = (TextView) findViewById(R.id.tv_content1);
            DrawableTextView dtvAgreement = (DrawableTextView) findViewById(R.id.dtv_agreement);
            View view = findViewById(R.id.view);
            tv_content.setText(mContent);
            tv_content1.setText(mContent);

            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);

            // An empty title keeps the layout's own title, and the literal text "null" hides the
            // title view.
            if (!TextUtils.isEmpty(mTitle)) {
                if (mTitle.equals("null")) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setText(mTitle);
                }
            }


            // Both content views hold the same text; type "4" swaps to the second one, and type
            // "5" replaces the content with the agreement line.
            if (mType.equals("4")) {
                tv_content.setVisibility(View.GONE);
                tv_content1.setVisibility(View.VISIBLE);
            } else if (mType.equals("5")) {//显示协议
                dtvAgreement.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                initAgreement(dtvAgreement);
            } else if (mType.equals("100")) {//倒计时结束后自动确认
                ok.setText(okStr);
                TimerUtil timerUtil =new TimerUtil(ok);
                timerUtil.timers1();
                timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                    @Override
                    public void onFinish() {
                        // A button that closed the dialog first has already told the listener.
                        if (!isShowing()) return;
                        // dialog is assigned before show(), so it refers to this dialog when the
                        // timer fires.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.ok();
                        }
                    }
                });
            }

            // With no cancel text, both the cancel button and the divider view are hidden, so a
            // prompt with ok text only shows a single button.
            if (!TextUtils.isEmpty(cancelStr)) {
                cancel.setText(cancelStr);
            } else {
                cancel.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
            // For type "100" the ok button belongs to the timer (its text was set above), so it is
            // left alone here.
            if (!mType.equals("100")) {
                if (!TextUtils.isEmpty(okStr)) {
                    ok.setText(okStr);
                } else {
                    ok.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public void onClick(View v) {
            // Cancel dismisses first and then notifies the listener, so the listener sees a closed
            // dialog.
            if (v == cancel) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
            if (v == ok) {
                // Type "1" works in two steps. The first press reveals the input and retitles the
                // dialog, and the second press needs non-empty trimmed text. Empty text shows the
                // input's hint as a toast and leaves the dialog open.
                if (mType.equals("1")) {
                    if (edtContent.getVisibility() == View.VISIBLE) {
                        String trim = edtContent.getText().toString().trim();
                        if (TextUtils.isEmpty(trim)) {
                            ToolBean.t(context, edtContent.getHint().toString().trim());
                        } else {
                            dismiss();
                            if (listener != null) {
                                listener.ok(trim);
                            }
                        }
                    } else {
                        edtContent.setVisibility(View.VISIBLE);
                        tv_content.setVisibility(View.GONE);
                        title.setText("请输入取消订单备注");
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                                .getResources().getDimensionPixelSize(R.dimen.sp_16));
                    }

                } else {
                    // Every other type confirms with the no-argument ok().
                    dismiss();
                    if (listener != null) {
                        listener.ok();
                    }
                }


            }
        }
    }

    /**
     * Both ok variants default to doing nothing, so an implementer overrides only the one its
     * dialog type calls; cancel must always be given.
     */
    public interface AlertListener {
        default void ok() {

        }

        default void ok(String msg) {

        }

        void cancel();

    }
}
