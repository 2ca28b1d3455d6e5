/*
 * Shows withdrawal records as a paged list that can be filtered by a date range. The query state
 * is page, mStartTime and mEndTime, and initPresenter sends all three. Pull-to-refresh and a new
 * calendar range reset the page to 1, while load-more moves to the next page. Results arrive in
 * getWithdrawalDetails, which replaces mBean for page 1 and appends to it for later pages; onErro
 * steps the page back so a failed page is asked for again.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.CalendarPop;
import com.dorsarel.xadrive.ui.home.adapter.WithdrawalRecordAdapter;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalDetailsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现明细
 */
public class WithdrawalRecordActivity extends BaseActivity implements
        OnLoadMoreListener, OnRefreshListener, NetworkRequestView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * A 1-based page number; page 1 is the one that clears the collected rows.
     */
    private int page = 1;
    /**
     * Null until a range is picked in the calendar.
     */
    private String mStartTime;
    private String mEndTime = "";
    private WithdrawalRecordAdapter mAdapter;
    private NetworkRequestPresenter mPresenter;
    /**
     * Rows collected across pages; the adapter is handed this same list each time rows arrive.
     */
    private ArrayList<WithdrawalDetailsBean.DataBean> mBean = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("提现明细");
        initAdapter();
        initPresenter();
        initClick();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new WithdrawalRecordAdapter(mActivity);
        rvList.setAdapter(mAdapter);

    }

    private void initPresenter() {
        mPresenter.withdrawalDetails(page, mStartTime, mEndTime);
    }

    private void initClick() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @OnClick(R.id.iv_right)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showCalendarFiltering();
                break;
        }
    }

    private void showCalendarFiltering() {
        CalendarPop calendarPop = new CalendarPop(mActivity);
        calendarPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        calendarPop.setOnCalendarRangeSelectListener(new CalendarPop.OnCalendarRangeSelectListener() {
            @Override
            public void onRangeSelect(String startTime, String endTime) {
                // Both ends must be set; a half-picked range leaves the current filter and rows
                // unchanged.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    mStartTime = startTime;
                    mEndTime = endTime;
                    // Resetting to page 1 makes the filtered results replace the rows instead of
                    // being appended.
                    page = 1;
                    initPresenter();
                    Log.i("kai", "onRangeSelect: " + mStartTime + " " + mEndTime);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        initPresenter();
        // Ends the footer animation as soon as the request is sent, not when its rows arrive.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initPresenter();
        // Same as load-more: the header animation ends when the request is sent.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onErro(String msg) {
        // A failed later page keeps the rows and is asked for again by the next load-more. Any
        // other error shows the empty view and hides the list.
        toast(msg);
        if (page > 1) {
            page--;
        } else {
            tvNodata.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWithdrawalDetails(List<WithdrawalDetailsBean.DataBean> list) {
        // Page 1 starts from an empty list; e.g. after three pages of 10 rows each, mBean holds 30
        // rows.
        if (page == 1) {
            mBean.clear();
        }
        if (list != null && list.size() > 0) {
            tvNodata.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mBean.addAll(list);
            mAdapter.setNewInstance(mBean);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty later page keeps the rows already shown; only an empty result with no rows
            // at all shows the no-data view.
            if (mBean.size() < 1) {
                tvNodata.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }

        }

    }
}
