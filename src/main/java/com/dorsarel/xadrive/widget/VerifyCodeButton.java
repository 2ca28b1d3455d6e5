/*
 * A text view used as the send-code button. startTimer wraps this view in a new TimerUtil and
 * starts its countdown, so every call creates a separate timer object.
 */
package com.dorsarel.xadrive.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.framwork.utils.TimerUtil;

/**
 * 获取验证码按钮：发送成功后倒计时 60 秒
 */
public class VerifyCodeButton extends AppCompatTextView {

    public VerifyCodeButton(Context context) {
        super(context);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        new TimerUtil(this).timers();
    }
}
