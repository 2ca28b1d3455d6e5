/*
 * A GridLayoutManager that always reports auto-measure as enabled, so the RecyclerView measures
 * its children to size itself when wrapped inside a scrolling parent.
 */
package com.dorsarel.xadrive.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，嵌在滚动布局中时量出全部子项
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
