/*
 * Shows one of two paged record lists, chosen by the TYPE argument. TYPE "1" loads securityDeposit
 * pages into MineIntegral1Adapter; any other value loads balanceDetail pages into
 * MineIntegralAdapter. The KEY argument is sent with every request as the order type, and the
 * value cashback_reminder turns off pull-to-refresh. Nothing is requested during setup; loading
 * starts with getValue, a pull-to-refresh or a load-more. All three go through initPresenter with
 * the current mPage and startTime. Pages accumulate in mBean or mBean1, and a page-1 response
 * replaces them.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.adapter.MineIntegral1Adapter;
import com.dorsarel.xadrive.ui.home.adapter.MineIntegralAdapter;
import com.dorsarel.xadrive.ui.home.bean.MyWalletBean;
import com.dorsarel.xadrive.ui.home.bean.SecurityDepositBean;
import com.example.framwork.utils.ToolBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class MineIntegralRecordFragment extends BaseFragment implements NetworkRequestView {
    private static final String TYPE = "TYPE";
    private static final String KEY = "KEY";
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    View tvNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MineIntegralAdapter mAdapter;
    private MineIntegral1Adapter mAdapter1;
    private NetworkRequestPresenter mPresenter;
    /**
     * Order type from the KEY argument, passed to both request kinds.
     */
    private String mOrderType = "";
    public static final String CASHBACKREMINDER = "cashback_reminder";
    public static final String CASHBACKREMINDER1 = "cashback_reminder1";
    private String startTime = "";
    private String endTime = "";

    private int mPage = 1;
    /**
     * Mode from the TYPE argument; "1" selects the deposit list, anything else the balance list.
     */
    private String mType = "";
    /**
     * Accumulated rows for the deposit mode.
     */
    private ArrayList<SecurityDepositBean.ListBean> mBean = new ArrayList<>();
    /**
     * Accumulated rows for the balance mode, taken from the nested list inside MyWalletBean.
     */
    private ArrayList<MyWalletBean.ListBeanX.ListBean> mBean1 = new ArrayList<>();

    /**
     * 类型 cashback_reminder=返现提醒
     */

    public static MineIntegralRecordFragment get(String key, String type) {
        MineIntegralRecordFragment fragment = new MineIntegralRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_integral_record;
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View v, Bundle savedInstanceState) {
        mPresenter = new NetworkRequestPresenter(getActivity(), this);
        // Without arguments both strings stay empty, so the balance mode is used and
        // pull-to-refresh stays on.
        if (getArguments() != null) {
            mOrderType = ToolBean.sentencedEmpty(getArguments().getString(KEY));
            mType = ToolBean.sentencedEmpty(getArguments().getString(TYPE));
            if (mOrderType.equals(CASHBACKREMINDER)) {
                refreshLayout.setEnableRefresh(false);
            }
        }
        mPage = 1;
        initClick();
        initAdapter();

    }

    private void initPresenter() {
        // Example: TYPE "1", page 2 and start time s call securityDeposit(2, key, s, "1"). TYPE
        // "2" calls balanceDetail with the same values.
        if (mType.equals("1")) {
            mPresenter.securityDeposit(mPage, mOrderType, startTime, mType);

        } else {
            mPresenter.balanceDetail(mPage, mOrderType, startTime, mType);
            Log.d("luo", "请求余额明细222");
        }
    }


    private void initAdapter() {
        // Only the adapter for the chosen mode is created and the other field stays null, so each
        // response callback depends on the matching mode.
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        if (mType.equals("1")) {
            mAdapter1 = new MineIntegral1Adapter(mActivity);
            rvList.setAdapter(mAdapter1);

        } else {

            mAdapter = new MineIntegralAdapter(mActivity);
            rvList.setAdapter(mAdapter);
        }
    }


    private void initClick() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                initPresenter();
                Log.d("luo", "请求余额明细444");
                // The spinner finishes right away; rows arrive later through the response
                // callbacks.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                initPresenter();
                Log.d("luo", "请求余额明细55");
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Stores the chosen range, restarts at page 1 and requests again; startTime and mType go to
     * the presenter.
     */
    public void getValue(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        mPage = 1;
        initPresenter();
        Log.d("luo", "请求余额明细666");
    }


    @Override
    public void onErro(String msg) {
        toast(msg);
        // tvNodata is null once the Butter Knife binding has been unbound, so a response that
        // arrives after the view is gone stops here.
        if (tvNodata == null) {
            return;
        }
        // Any failure hides the list and shows the empty view, even when earlier pages are on
        // screen; mPage keeps its value.
        tvNodata.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
    }

    @Override
    public void getSecurityDeposit(SecurityDepositBean bean) {
        // The page-1 clear runs before the view check, so a late page-1 response still empties the
        // stored rows.
        if (mPage == 1) {
            mBean.clear();
        }
        if (tvNodata == null) {
            return;
        }
        // A non-empty page is appended and the list is shown. An empty or missing page shows the
        // empty view only if no rows are stored.
        if (bean != null && bean.getList() != null && bean.getList() != null && bean.getList().size() > 0) {
            tvNodata.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mBean.addAll(bean.getList());
            // mAdapter1 is created only when TYPE is "1", the same case in which initPresenter
            // calls securityDeposit.
            mAdapter1.setNewInstance(mBean);
            mAdapter1.notifyDataSetChanged();
        } else if (mBean.size() < 1) {
            tvNodata.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBalanceDetail(MyWalletBean bean) {
        if (mPage == 1) {
            mBean1.clear();
        }
        if (tvNodata == null) {
            return;
        }
        // The rows sit two levels down, at bean.getList().getList().
        if (bean != null && bean.getList() != null && bean.getList() != null
                && bean.getList().getList() != null && bean.getList().getList().size() > 0) {
            tvNodata.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mBean1.addAll(bean.getList().getList());
            // mAdapter exists only when TYPE is not "1", matching the balanceDetail requests.
            mAdapter.setNewInstance(mBean1);
            mAdapter.notifyDataSetChanged();
        } else if (tvNodata != null && mBean1.size() < 1) {
            tvNodata.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }
}
