/*
 * Shows a paged list of orders for one order type, which is passed in as a string argument, and
 * opens the booking details screen when a child view of a row is tapped. initViewsAndEvents reads
 * the type, creates the presenter with this fragment as its view, wires the adapter and listeners,
 * then requests page 1. Pull-to-refresh resets pageNo to 1 and load-more advances it, and both
 * send the same presenter request. The presenter answers through getOrderList or onErro.
 * orderListBeans collects every page received since the last page-1 load, and it is the list the
 * adapter shows.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.adapter.OrderListAdapter;
import com.dorsarel.xadrive.ui.home.bean.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener,
        NetworkRequestView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    View tvNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private OrderListAdapter listAdapter;
    private NetworkRequestPresenter mPresenter;

    /**
     * Page to request next. getOrderList treats 1 as a fresh load and clears the collected rows
     * before adding the response.
     */
    private int pageNo = 1;
    /**
     * Order type read from the arguments in initViewsAndEvents and sent unchanged with every page
     * request.
     */
    private String type = "";

    private static final String KEY = "KEY";

    /**
     * Rows of all pages loaded so far. The adapter is handed this same list object after each
     * successful page.
     */
    private ArrayList<OrderListBean.ListBean> orderListBeans = new ArrayList<>();

    /**
     * Creates the fragment with data stored under KEY, which initViewsAndEvents reads back as the
     * order type. A fragment built without these arguments would get null from getArguments()
     * there.
     */
    public static OrderListFragment get(String data) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle bundle) {
        type = getArguments().getString(KEY);
        mPresenter = new NetworkRequestPresenter(getActivity(), this);
        // The adapter has to exist before initClick runs, because initClick registers the
        // child-click listener on it.
        initAdapter();
        initClick();
        //请求网络数据
        initPresenter();
    }

    //设置适配器
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new OrderListAdapter(getActivity());
        rvList.setAdapter(listAdapter);
    }

    //初始化点击事件
    private void initClick() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listAdapter.setOnItemChildClickListener(this);
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to the first page makes getOrderList replace the shown rows rather than
        // extend them.
        pageNo = 1;
        initPresenter();
        // The indicator closes as soon as the request is sent, not when its response arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after pages 1 and 2 are shown, pageNo becomes 3 and the response is appended.
        pageNo++;
        initPresenter();
        refreshLayout.finishLoadMore();
    }

    private void initPresenter() {
        mPresenter.getOrderList(pageNo, type);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's bean is read from the adapter's data at the tapped position. The details
        // screen gets status 1 and the order id as a string.
        OrderListBean.ListBean bean = (OrderListBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        bundle.putString("id", "" + bean.getId());
        jumpToActivity(BookingOrderDetailsActivity.class, bundle);
    }

    @Override
    public void getOrderList(OrderListBean bean) {
        // Page 1 means a first load or a refresh, so old rows are dropped before the new page is
        // added.
        if (pageNo == 1) {
            orderListBeans.clear();
        }
        if (bean != null) {
            // An empty or missing page shows the no-data view only when no rows are held. For
            // example, an empty page 3 after 20 rows leaves those rows visible.
            if (bean.getList() != null && bean.getList().size() > 0) {
                tvNodata.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                orderListBeans.addAll(bean.getList());
                // Handing over the same list after each append keeps the adapter in step with
                // orderListBeans, and notifyDataSetChanged then redraws all rows.
                listAdapter.setNewInstance(orderListBeans);
                listAdapter.notifyDataSetChanged();
            } else {
                //没有数据
                if (orderListBeans.size() < 1) {
                    tvNodata.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                }
            }
        } else {
            //没有数据
            if (orderListBeans.size() < 1) {
                tvNodata.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onErro(String str) {
        // Example: if page 3 fails, pageNo drops back to 2 and the next load-more asks for 3. A
        // failed page 1 leaves pageNo at 1.
        toast(str);
        // A failed later page is asked for again on the next load-more.
        if (pageNo > 1) pageNo--;
    }


    @Override
    protected int getContentViewLayoutID() {
        // The inflated layout must contain rv_list, tv_nodata and refresh_layout, since the view
        // binding looks these ids up as required views.
        return R.layout.fragment_mine_integral_record;
    }

    @Override
    public void lazyInit(View rootView, Bundle bundle) {

    }
}
