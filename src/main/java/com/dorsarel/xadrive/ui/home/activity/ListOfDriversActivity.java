/*
 * Shows a paged driver list. The first page loads on start, pull-to-refresh reloads page 1, and
 * load-more asks for the next page. Each response is appended to mBean, which is cleared for page
 * 1, and the whole list is handed to the adapter. The empty view appears only when nothing has
 * accumulated. A failed later page steps pageNo back.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.adapter.ListOfDriversAdapter;
import com.dorsarel.xadrive.ui.home.bean.ListOfDriversBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ListOfDriversActivity extends BaseActivity implements NetworkRequestView
        , OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private NetworkRequestPresenter mPresenter;
    private ListOfDriversAdapter driversAdapter;

    /**
     * 1-based number of the page last requested.
     */
    private int pageNo = 1;
    /**
     * Accumulates every loaded page and is passed to the adapter as its data.
     */
    private ArrayList<ListOfDriversBean.ListBean> mBean = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        initTitles("司机列表");

        mPresenter = new NetworkRequestPresenter(this, this);

        inirAdapter();
        initOnClick();

        mPresenter.listOfDrivers(pageNo);
    }

    private void initOnClick() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void inirAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        driversAdapter = new ListOfDriversAdapter();
        rvList.setAdapter(driversAdapter);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_list_of_drivers;
    }

    @Override
    public void getListOfDrivers(ListOfDriversBean bean) {
        if (pageNo == 1) {
            mBean.clear();
        }
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            if (mBean.size() < 1) {
                tvNodata.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
            return;
        }
        tvNodata.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        mBean.addAll(bean.getList());
        // The same list instance is passed each time, followed by a full refresh of the rows.
        driversAdapter.setNewInstance(mBean);
        driversAdapter.notifyDataSetChanged();

    }

    @Override
    public void onErro(String msg) {
        toast(msg);
        // A failed later page is asked for again by the next load-more.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The loading indicator is finished right after the request is sent, not when the response
        // arrives.
        pageNo += 1;
        mPresenter.listOfDrivers(pageNo);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getListOfDrivers clear the old rows before adding new ones.
        pageNo = 1;
        mPresenter.listOfDrivers(pageNo);
        refreshLayout.finishRefresh();
    }
}
