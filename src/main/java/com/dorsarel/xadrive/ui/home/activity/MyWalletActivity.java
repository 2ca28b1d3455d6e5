/*
 * Shows a wallet: the balance and a user count at the top, and below them a paged list of balance
 * entries with pull-to-refresh and load-more. pageNo is the state shared by the refresh,
 * load-more, event and error paths. Page 1 clears the rows gathered in mBean and goes out with a
 * fresh balance request, while later pages append. Replies arrive through getObtainAccountBalance
 * and getBalanceDetail, and failures through onErro, which also undoes a page step. Buttons open
 * the detail, withdraw, top-up and account-binding screens.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.adapter.MineIntegralAdapter;
import com.dorsarel.xadrive.ui.home.bean.MyWalletBean;
import com.dorsarel.xadrive.ui.mine.bean.ObtainAccountBalanceBean;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.ToolBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseActivity implements NetworkRequestView {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.li_balance)
    LinearLayout liBalance;
    @BindView(R.id.tv_number_of_guests)
    TextView tvNumberOfGuests;
    @BindView(R.id.li_number_of_guests)
    LinearLayout liNumberOfGuests;
    @BindView(R.id.li_top)
    LinearLayout liTop;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_top_up)
    TextView tvTopUp;
    @BindView(R.id.li_cen)
    LinearLayout liCen;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private NetworkRequestPresenter mPresenter;
    private MineIntegralAdapter mAdapter;
    /**
     * 1-based page of the last detail request; it is raised before a load-more and lowered again
     * by onErro when that page fails.
     */
    private int pageNo = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        initView();
        initAdapter();
        onViewClick();
        // The balance and page 1 of the details are requested together, and each reply is handled
        // on its own.
        mPresenter.obtainAccountBalance();
        networkRequest();

    }

    private void onViewClick() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                mPresenter.obtainAccountBalance();
                networkRequest();
                // The spinner stops as soon as the requests are sent, not when their replies
                // arrive.
                refreshLayout.finishRefresh();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced first so networkRequest asks for the next one; for example,
                // after page 2 has loaded, pageNo becomes 3, and a failure sets it back to 2.
                pageNo++;
                networkRequest();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void networkRequest() {
        // Only the page number varies; the three other arguments are always sent empty.
        mPresenter.balanceDetail(pageNo, "", "", "");
        Log.d("dev", "请求余额明细");

    }

    public void initView() {
        initTitles("我的钱包");
        setRightTitle("绑定账号");
        // Makes the background taller by the status bar height; for example, a 200 px image with a
        // 24 px status bar is set to 224 px.
        int bgHeight = ToolBean.getViewHeight(ivBg, true);
        int mStatusBarHeightS = ToolBean.getInstance().getStatusBarHeightS(this);// 获取状态栏的高度
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        layoutParams.height = bgHeight + mStatusBarHeightS;
        ivBg.setLayoutParams(layoutParams);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineIntegralAdapter(this);
        rvList.setAdapter(mAdapter);
    }

    /**
     * All detail rows loaded since the last page 1; the same list is handed to the adapter after
     * every non-empty page.
     */
    private ArrayList<MyWalletBean.ListBeanX.ListBean> mBean = new ArrayList<>();
    /**
     * Latest balance reply, passed to the detail screen; it is null until that reply arrives.
     */
    private ObtainAccountBalanceBean mData;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick({R.id.tv_all, R.id.tv_withdraw, R.id.tv_top_up, R.id.tv_right_text})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // The detail screen gets the balance object under the key "data", which is null if
                // the balance has not loaded yet.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mData);
                jumpToActivity(BalanceDetailActivity.class, bundle);
                break;
            case R.id.tv_withdraw:
                jumpToActivity(WithdrawaActivity.class);
                break;
            case R.id.tv_top_up:
                jumpToActivity(TopupActivity.class);
                break;
            case R.id.tv_right_text:
                jumpToActivity(BindAccountActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoHome(MessageEvent event) {
        // Only code 1 reloads, restarting at page 1 with a new balance request; other codes are
        // ignored.
        if (event.getCode() == 1) {
            pageNo = 1;
            mPresenter.obtainAccountBalance();
            networkRequest();
        }
    }

    @Override
    public void getObtainAccountBalance(ObtainAccountBalanceBean data) {
        // The views are null after unbind, so a reply that arrives after teardown changes nothing.
        if (data != null && tvBalance != null) {
            mData = data;
            // The money text goes through sentencedEmpty1 before parsing, and Double.parseDouble
            // throws NumberFormatException on text that is not a number.
            tvBalance.setText(ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(data.getMoney()))));
            tvNumberOfGuests.setText(data.getCount_user() + "");
        }
    }

    @Override
    public void onErro(String err) {
        toast(err);
        // A failed later page keeps the rows and is asked for again by the next load-more (only
        // page 1 goes with the balance request). The views are null after unbind.
        if (pageNo > 1) {
            pageNo--;
        } else if (tvNodata != null) {
            tvNodata.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBalanceDetail(MyWalletBean bean) {
        // The list is cleared before the reply is checked, so an empty page 1 wipes the old rows
        // and falls to the no-data branch.
        if (pageNo == 1) {
            mBean.clear();
        }
        // Only a page with at least one row is appended; for example, page 1 with 10 rows gives
        // 10, page 2 with 5 gives 15, and an empty page 3 leaves all 15 shown.
        if (bean != null && bean.getList() != null && bean.getList().getList() != null
                && bean.getList().getList().size() > 0) {
            if (tvNodata != null) {
                tvNodata.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                mBean.addAll(bean.getList().getList());
                mAdapter.setNewInstance(mBean);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty later page keeps the rows already shown; the no-data text appears only when
            // nothing is loaded.
            if (mBean.size() < 1) {
                if (tvNodata != null) {
                    tvNodata.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                }
            }
        }


    }
}
