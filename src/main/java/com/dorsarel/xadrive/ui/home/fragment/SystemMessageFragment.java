/*
 * Shows a fixed list of announcement titles and opens one web page when a row's child view is
 * tapped. initViewsAndEvents fills strings with five built-in titles. initAdapter then wraps each
 * title in a ListOfAnnouncementsBean.ListBean, adds it to the adapter and registers the refresh,
 * load-more and child-click listeners. The rows come from strings, not from the network.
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
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.ui.home.adapter.HomeAnnouncementAdapter;
import com.dorsarel.xadrive.ui.home.bean.ListOfAnnouncementsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SystemMessageFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    //适配器
    private HomeAnnouncementAdapter announcementAdapter;

    /**
     * Titles built by initData. Repeated titles are kept, so the list has five rows.
     */
    private ArrayList<String> strings;

    //页码
    private int current = 1;

    private static final String KEY = "KEY";

    public static SystemMessageFragment get(String data) {
        SystemMessageFragment fragment = new SystemMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle bundle) {
        //首先设置数据
        initData();
        // initData has to run first, because initAdapter iterates strings and would fail on null.
        initAdapter();
    }

    private void initData() {
        strings = new ArrayList<>();

        strings.add("代驾服务标准流程！！！");
        strings.add("设置白名单教程防止掉线订单不响！！！");
        strings.add("关于打表规范操作说明！！！");
        strings.add("设置白名单教程防止掉线订单不响！！！");
        strings.add("代驾服务标准流程！！！");
    }

    //设置适配器
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        announcementAdapter = new HomeAnnouncementAdapter();
        rvList.setAdapter(announcementAdapter);
        // Each title becomes its own bean and is added one at a time, in list order.
        for (String title : strings) {
            ListOfAnnouncementsBean.ListBean bean = new ListOfAnnouncementsBean.ListBean();
            bean.setTitle(title);
            announcementAdapter.addData(bean);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        announcementAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_system_message;
    }

    @Override
    public void lazyInit(View rootView, Bundle bundle) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page counter and closes the load-more indicator right away.
        current++;
        NetworkData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page counter to 1 and ends the refresh indicator once NetworkData returns.
        current = 1;
        NetworkData();
        refreshLayout.finishRefresh();
    }

    private void NetworkData() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row opens the same page with the same title; adapter, view and position are not
        // read.
        Goto.goWebActivity(mActivity, "平台介绍", "www.baidu.com");
    }
}
