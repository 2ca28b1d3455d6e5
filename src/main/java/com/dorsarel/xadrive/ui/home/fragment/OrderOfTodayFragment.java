/*
 * Shows today's orders for a type given as an argument, page by page, and opens booking details
 * when a row is tapped. initViewsAndEvents reads the type under the "type" key, creates the
 * presenter with this fragment as its view, sets up the adapter and listeners, and requests page
 * 1. Refresh, load-more and an activity result with request code 100 all go through initPresenter.
 * The presenter answers through getOrderOfToday or onErro. mBean collects rows across pages until
 * the next page-1 load clears it.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.adapter.OrderOfTodayAdapter;
import com.dorsarel.xadrive.ui.home.bean.OrderOfTodayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderOfTodayFragment extends BaseFragment implements NetworkRequestView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    private NetworkRequestPresenter mPresenter;
    private OrderOfTodayAdapter todayAdapter;
    private String type="";
    /**
     * Next page to request. getOrderOfToday treats 1 as a fresh load.
     */
    private int pageNo=1;

    public static OrderOfTodayFragment get(String data) {
        OrderOfTodayFragment fragment = new OrderOfTodayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All rows received since the last page-1 load. The adapter gets this same list object each
     * time.
     */
    private List<OrderOfTodayBean.ListBean> mBean=new ArrayList<>();

    @Override
    protected void initViewsAndEvents(View view, Bundle bundle) {
        type = getArguments().getString("type");
        mPresenter = new NetworkRequestPresenter(getActivity(), this);
        // initAdapter has to run before initClick, because initClick attaches the item-click
        // listener to todayAdapter.
        initAdapter();
        initClick();
        initPresenter();
    }

    private void initPresenter() {
        mPresenter.orderOfToday(pageNo,type);
    }

    private void initClick() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        todayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Besides status 1 and the id, the row's status is passed as a string under
                // "starts" to the details screen.
                OrderOfTodayBean.ListBean bean = (OrderOfTodayBean.ListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                bundle.putString("id", "" + bean.getId());
                bundle.putString("starts",""+bean.getStatus());
                jumpToActivity(BookingOrderDetailsActivity.class, bundle);
            }
        });
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        todayAdapter = new OrderOfTodayAdapter();
        rvList.setAdapter(todayAdapter);
    }

    @Override
    public void onErro(String str) {
        // Only the message is shown; pageNo is left unchanged.
        toast(str);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // getOrderOfToday appends this response because pageNo is no longer 1.
        pageNo++;
        initPresenter();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getOrderOfToday clear mBean before it shows the response.
        pageNo=1;
        initPresenter();
        refreshLayout.finishRefresh();
    }

    @Override
    public void lazyInit(View rootView, Bundle bundle) {

    }

    @Override
    public void getOrderOfToday(List<OrderOfTodayBean.ListBean> list) {
        if (pageNo==1){
            mBean.clear();
        }
        // tvNodata becomes null once the bindings are cleared, so this check keeps late responses
        // from touching views. In that case even a non-empty page is not added to mBean.
        if (list != null && list.size()>0 && tvNodata!=null) {
            tvNodata.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mBean.addAll(list);
            todayAdapter.setNewInstance(mBean);
            todayAdapter.notifyDataSetChanged();
        } else {
            //没有数据
            if (mBean.size() < 1 && tvNodata!=null) {
                // The no-data view replaces the list only if no rows are held. For example, an
                // empty page 2 after 10 rows keeps the list shown.
                tvNodata.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 100 reloads from page 1, whatever the result code or data.
        if (requestCode==100){
            pageNo=1;
            initPresenter();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_of_today;
    }
}
