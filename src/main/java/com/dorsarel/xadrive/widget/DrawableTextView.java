/*
 * Only forwards both constructors to the framework's DrawableTextView, so layouts can refer to it
 * under this package with the same behaviour.
 */
package com.dorsarel.xadrive.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 协议文字（《用户注册协议》《隐私政策》可点击），同框架的 DrawableTextView
 */
public class DrawableTextView extends com.example.framwork.widget.DrawableTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
