// Stand-in for SmartRefreshLayout 1.x (not served): the classic footer, a line of text with a sync icon shown while loading more; setDrawableSize sizes the icon.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setCompoundDrawablePadding(padding);
        setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_popup_sync, 0, 0, 0);
    }

    /**
     * Size in dp of the icon left of the text.
     */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        Drawable icon = getCompoundDrawables()[0];
        icon.setBounds(0, 0, px, px);
        setCompoundDrawables(icon, null, null, null);
        return this;
    }
}
