package com.example.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a list screen's content (loading, empty and error states are shown inside it).
 */
public class LoadDataLayout extends FrameLayout {

    public LoadDataLayout(Context context) {
        super(context);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
