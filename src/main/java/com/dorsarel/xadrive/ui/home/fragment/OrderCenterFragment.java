/*
 * Shows a paged list of orders of the kind given by the KEY argument, fetched through
 * NetworkRequestPresenter.getMyOrder. The page number current starts at 1; pull-to-refresh resets
 * it and load-more raises it. Responses arrive in getMyOrder, which clears the list on page 1 and
 * appends otherwise. Setup creates the presenter and adapter, wires the listeners and requests the
 * first page. A child-view click on a row opens BookingOrderDetailsActivity for that order.
 */
package com.dorsarel.xadrive.ui.home.fragment;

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
import com.dorsarel.xadrive.ui.home.adapter.OrderCenterAdapter;
import com.dorsarel.xadrive.ui.home.bean.OrderCenterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * The refresh listener is written with its full name because, in this package, the simple name
 * OnRefreshListener refers to the local abstract class.
 */
public class OrderCenterFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener, NetworkRequestView {
    private static final String KEY = "KEY";
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private OrderCenterAdapter listAdapter;
    private NetworkRequestPresenter mPresenter;
    /**
     * Page to request next; 1 marks a fresh load.
     */
    private int current = 1;
    private ArrayList<OrderCenterBean.ListBean> orderListBeans = new ArrayList<>();

    public static OrderCenterFragment get(String key) {
        OrderCenterFragment fragment = new OrderCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_center;
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {
    }

    @Override
    protected void initViewsAndEvents(View v, Bundle savedInstanceState) {
        // type must be set before NetworkData runs, because every request sends it. get always
        // puts KEY in the arguments.
        type = getArguments().getString(KEY);
        mPresenter = new NetworkRequestPresenter(getActivity(), this);
        initAdapter();
        initClick();
        NetworkData();
    }

    private void initClick() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // These are child-view clicks, so they fire only for views inside a row that the adapter
        // registers, not for the row as a whole.
        listAdapter.setOnItemChildClickListener(this);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new OrderCenterAdapter(getActivity());
        rvList.setAdapter(listAdapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 1, load-more requests page 2 with the same type.
        current++;
        NetworkData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        NetworkData();
        refreshLayout.finishRefresh();
    }

    /**
     * Order kind sent with each request, read from the KEY argument.
     */
    private String type = "";

    private void NetworkData() {
        mPresenter.getMyOrder(current, type);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderCenterBean.ListBean listBean = (OrderCenterBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The details screen receives status 1 and the order id as a string.
        bundle.putInt("status", 1);
        bundle.putString("id", listBean.getId() + "");
        jumpToActivity(BookingOrderDetailsActivity.class, bundle);
    }


    @Override
    public void getMyOrder(OrderCenterBean bean) {
        // A page-1 response replaces the stored orders; later pages append to them.
        if (current == 1) {
            orderListBeans.clear();
        }
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            // tvNodata is null after the binding is unbound. A late response then neither updates
            // the views nor adds rows, although the page-1 clear above has already run.
            if (tvNodata != null) {
                tvNodata.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                orderListBeans.addAll(bean.getList());
                listAdapter.setNewInstance(orderListBeans);
                listAdapter.notifyDataSetChanged();
            }
        } else if (orderListBeans.size() < 1) {
            if (tvNodata != null) {
                tvNodata.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onErro(String msg) {
        // Errors only show a message; the list and current page stay as they are.
        toast(msg);
    }

}
