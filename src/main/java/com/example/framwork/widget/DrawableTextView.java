/*
 * Turns the given phrases of a text into colored, underline-free clickable spans, and tells a
 * listener which phrase was clicked. setTitle builds the spans. The listener is read at click
 * time, so it may be set before or after setTitle.
 */
package com.example.framwork.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with clickable phrases (e.g. the agreements in "阅读并同意《用户注册协议》与《隐私政策》").
 */
public class DrawableTextView extends AppCompatTextView {

    private OnProtocolClickListener protocolClickListener;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProtocolClickeListner(OnProtocolClickListener listener) {
        this.protocolClickListener = listener;
    }

    /**
     * Shows text with each phrase in color; a click on phrase n (0 first) calls the listener with
     * n and the phrase.
     */
    public void setTitle(int color, String text, String... phrases) {
        SpannableString span = new SpannableString(text);
        for (int index = 0; index < phrases.length; index++) {
            final int where = index;
            final String phrase = phrases[index];
            // Only the first occurrence of a phrase is linked. A missing phrase is skipped without
            // shifting the others, so index n still means phrases[n]. In "阅读并同意《用户注册协议》与《隐私政策》"
            // the first phrase starts at 5, and a click on 《隐私政策》 reports 1.
            int start = text.indexOf(phrase);
            if (start < 0) {
                continue;
            }
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With no listener set, clicks do nothing.
                    if (protocolClickListener != null) {
                        protocolClickListener.onClick(where, phrase);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the span in the color passed to setTitle and removes the default link
                    // underline.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
        // A transparent highlight hides the background a pressed span would otherwise get.
        // LinkMovementMethod is what delivers clicks to ClickableSpan.
        setHighlightColor(Color.TRANSPARENT);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnProtocolClickListener {
        void onClick(int index, String text);
    }
}
