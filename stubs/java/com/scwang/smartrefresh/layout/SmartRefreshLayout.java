// Stand-in for SmartRefreshLayout 1.x (not served): a vertical layout around one content view; a pull down at the top (or autoRefresh) refreshes, a pull up at the end (or autoLoadMore) loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The header shows while refreshing and the footer while loading, until the app calls finishRefresh /
 * finishLoadMore. After finishLoadMoreWithNoMoreData the footer says so and load-more stays off until
 * setEnableLoadMore(true).
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mHeader;
    private View mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private int[] mPrimaryColors;
    private final int mTouchSlop;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    /**
     * Once: puts the header above and the footer below the first child, which fills the rest.
     */
    private void setUp() {
        if (mHeader != null || getChildCount() == 0) {
            return;
        }
        mContent = getChildAt(0);
        mContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mHeader = (View) (sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()));
        mFooter = (View) (sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext()));
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        applyColors();
    }

    /**
     * Starts a refresh as a pull down would. False when refresh is off or a refresh or load is running.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        setUp();
        mRefreshing = true;
        show(mHeader, "正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
        return true;
    }

    /**
     * Starts loading more as a pull up at the end would. False when load-more is off, there is no more data,
     * or a refresh or load is running.
     */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        setUp();
        mLoading = true;
        show(mFooter, "正在加载...");
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
        return true;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        if (mNoMoreData) {
            show(mFooter, "没有更多数据了");
        } else if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        mNoMoreData = false;
        if (!mLoading && mFooter != null) {
            mFooter.setVisibility(GONE);
        }
        return this;
    }

    /**
     * First colour: header and footer background; second: their text.
     */
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyColors();
        return this;
    }

    private void applyColors() {
        if (mPrimaryColors == null || mPrimaryColors.length == 0) {
            return;
        }
        for (View v : new View[]{mHeader, mFooter}) {
            if (v != null) {
                v.setBackgroundColor(mPrimaryColors[0]);
                if (v instanceof TextView && mPrimaryColors.length > 1) {
                    ((TextView) v).setTextColor(mPrimaryColors[1]);
                }
            }
        }
    }

    private void show(View v, String text) {
        if (v == null) {
            return;
        }
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
        v.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev.getY() - mDownY);
            if (pull > 0) {
                autoRefresh();
            } else if (pull < 0) {
                autoLoadMore();
            }
        }
        return true;
    }

    /**
     * 1: a pull down with the content at its top; -1: a pull up with the content at its end; else 0.
     */
    private int pull(float dy) {
        if (dy > mTouchSlop && mEnableRefresh && (mContent == null || !mContent.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && (mContent == null || !mContent.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
