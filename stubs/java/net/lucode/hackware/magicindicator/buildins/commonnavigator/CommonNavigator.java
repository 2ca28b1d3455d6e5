// Stand-in for MagicIndicator (not served): shows the adapter's title views in a row (spread evenly in adjust mode, else scrolling) and tells them which one is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    private boolean mAttached;
    private HorizontalScrollView mScrollView;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            init();
        }
    }

    /**
     * Where the selected title is scrolled to, as a fraction of the width (scrolling mode only).
     */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /**
     * The library's adapter can also rebuild the titles through notifyDataSetChanged. This stub's
     * adapter has no such call, so the row is rebuilt only when the navigator is attached, or by
     * this method or setAdjustMode after that.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            init();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    /**
     * Builds the row of titles and selects the current one.
     */
    private void init() {
        removeAllViews();
        mTitles.clear();
        LinearLayout row = new LinearLayout(getContext());
        if (mAdjustMode) {
            mScrollView = null;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            if (title instanceof View) {
                row.addView((View) title, mAdjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        // The indicator is only laid over the titles. In the library, IPagerIndicator is given the
        // title positions and each page scroll, selection and scroll-state change; in this stub it
        // is never told any of them.
        IPagerIndicator indicator = mAdapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            mSelected = Math.min(mSelected, count - 1);
            for (int i = 0; i < count; i++) {
                if (i != mSelected && mTitles.get(i) != null) {
                    mTitles.get(i).onDeselected(i, count);
                }
            }
            onPageSelected(mSelected);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (position < 0 || position >= count) {
            return;
        }
        int previous = mSelected;
        mSelected = position;
        if (previous != position && previous < count && mTitles.get(previous) != null) {
            mTitles.get(previous).onDeselected(previous, count);
        }
        IPagerTitleView title = mTitles.get(position);
        if (title != null) {
            title.onSelected(position, count);
        }
        if (mScrollView != null && title instanceof View) {
            View v = (View) title;
            int x = v.getLeft() + v.getWidth() / 2 - (int) (mScrollView.getWidth() * mScrollPivotX);
            mScrollView.smoothScrollTo(Math.max(0, x), 0);
        }
    }

    /**
     * While the pager moves between page position and position + 1, the page it moves away from leaves and
     * the other enters, by the share of the way already gone.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (positionOffset <= 0 || position < 0 || position + 1 >= count) {
            return;
        }
        boolean leftToRight = mSelected <= position;
        int from = leftToRight ? position : position + 1;
        int to = leftToRight ? position + 1 : position;
        float percent = leftToRight ? positionOffset : 1 - positionOffset;
        if (mTitles.get(from) != null) {
            mTitles.get(from).onLeave(from, count, percent, leftToRight);
        }
        if (mTitles.get(to) != null) {
            mTitles.get(to).onEnter(to, count, percent, leftToRight);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Titles follow onPageSelected and onPageScrolled; the scroll state changes nothing here.
    }
}
