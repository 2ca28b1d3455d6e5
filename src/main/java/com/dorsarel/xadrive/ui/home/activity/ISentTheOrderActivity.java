/*
 * Shows a paged list of orders and lets the user cancel one after a confirmation prompt. Loading
 * goes through NetworkRequestPresenter: onNetworkData asks for the current page, and the reply
 * arrives in getISentOrder, which replaces or extends the shared mBean list. Pull-to-refresh
 * resets page to 1, and load-more raises it by one. A tap on a row's child view stores that row
 * and shows the prompt; on confirmation a cancel request is sent. onSuccess then reloads from page
 * 1, while onErro closes the loading dialog and shows the message.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.PromptUserPop;
import com.dorsarel.xadrive.ui.home.adapter.ISentTheOrderAdapter;
import com.dorsarel.xadrive.ui.mine.bean.ISentOrderBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 描述：我派的单列表
 */

public class ISentTheOrderActivity extends BaseActivity implements
        OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener, NetworkRequestView {

    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;

    /**
     * 1-based page number of the latest request. getISentOrder reads it to decide whether to clear
     * mBean, so it must be set before the request is made.
     */
    private int page = 1;
    /**
     * Collects rows across pages and is handed to the adapter as its data.
     */
    private ArrayList<ISentOrderBean.ListBean> mBean = new ArrayList<>();
    private NetworkRequestPresenter mPresenter;
    private ISentTheOrderAdapter mListAdapter;
    /**
     * mPosition and data hold the tapped row, so the prompt's ok callback, which runs later,
     * cancels that row.
     */
    private int mPosition = -1;
    private ISentOrderBean.ListBean data;
    /**
     * Loading dialog shown during a cancel request; onErro or onSuccess closes it.
     */
    private Dialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_isent_the_order;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is created first because onNetworkData uses it. The adapter must exist
        // before a reply reaches getISentOrder, and initClick needs it to attach the item-child
        // listener.
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("我派的单");
        onNetworkData();
        initAdapter();
        initClick();
    }

    private void initClick() {
        viewRefresh.setOnRefreshListener(this);
        viewRefresh.setOnLoadMoreListener(this);
        mListAdapter.setOnItemChildClickListener(this);
    }

    private void initAdapter() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rvContent.setHasFixedSize(true);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.setLayoutManager(manager);
        mListAdapter = new ISentTheOrderAdapter(this);
        rvContent.setAdapter(mListAdapter);
    }

    private void onNetworkData() {
        mPresenter.ISentOrder(page);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The loading indicator closes right after the request is sent. Rows are appended later,
        // when getISentOrder runs with page above 1; for example, pages 1 and 2 of 10 rows each
        // leave 20 rows in mBean.
        page++;
        onNetworkData();
        viewRefresh.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getISentOrder clear mBean before it adds the new first page.
        page = 1;
        onNetworkData();
        viewRefresh.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child view of the row that reaches this listener opens the same cancel prompt.
        mPosition = position;
        data = (ISentOrderBean.ListBean) adapter.getData().get(mPosition);
        showCancelOrder();
    }

    private void showCancelOrder() {
        PromptUserPop pop = new PromptUserPop(this, "", "确认取消订单吗？", "1");
        pop.setButtonText("取消", "确定");
        pop.dialog();
        pop.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok(String reason) {
                dialog = DialogUtil.createLoadingDialog(ISentTheOrderActivity.this, "加载中...");
                // The id is turned into a String by concatenation; reason is the value the prompt
                // hands back.
                mPresenter.getMyOrderIsCancelled(data.getId() + "", reason);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void getISentOrder(ISentOrderBean data) {
        // The check uses the current page field, so a page-1 reply clears the old rows even if it
        // turns out empty.
        if (page == 1) {
            mBean.clear();
        }
        // A non-empty page shows the list. An empty or null reply after earlier rows leaves those
        // rows shown. The no-data text appears only when mBean holds nothing.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            tvNodata.setVisibility(View.GONE);
            rvContent.setVisibility(View.VISIBLE);
            mBean.addAll(data.getList());
            mListAdapter.setNewInstance(mBean);
            mListAdapter.notifyDataSetChanged();
        } else if (mBean.size() < 1) {
            tvNodata.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErro(String str) {
        DialogUtil.closeDialog(dialog);
        toast(str);
    }

    @Override
    public void onSuccess(String msg) {
        DialogUtil.closeDialog(dialog);
        // A successful cancel reloads from the first page, so the list is rebuilt from a fresh
        // reply.
        page = 1;
        onNetworkData();
    }
}
