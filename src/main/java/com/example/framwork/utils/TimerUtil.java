package com.example.framwork.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdowns shown on a TextView.
 */
public class TimerUtil {

    private final TextView textView;
    private OnTimeFinishCallback onTimeFinishCallback;

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    /**
     * Verification code button: disabled for 60 s showing "60s", "59s"..., then "重新获取".
     */
    public void timers() {
        textView.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        }.start();
    }

    /**
     * Dialog button: shows its text with the seconds left, e.g. "确定(5s)", and after 5 s calls
     * the OnTimeFinishCallback set by then.
     */
    public void timers1() {
        final CharSequence text = textView.getText();
        new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(text + "(" + ((millisUntilFinished + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                if (onTimeFinishCallback != null) {
                    onTimeFinishCallback.onFinish();
                }
            }
        }.start();
    }

    public void setOnTimeFinishCallback(OnTimeFinishCallback onTimeFinishCallback) {
        this.onTimeFinishCallback = onTimeFinishCallback;
    }

    public interface OnTimeFinishCallback {
        void onFinish();
    }
}
