/*
 * Shows a paged list of items fetched through NetworkRequestPresenter.DriverSchool. The page
 * number is kept in current, and every delivered page is added to mBean before the list goes to
 * the adapter. initViewsAndEvents builds the presenter and adapter, wires the listeners and asks
 * for page 1. Responses come back through getDriverSchool or onErro. Each delivered page is also
 * stored as JSON in AccountManger, and showCachedDriverSchool reads it back to fill the list.
 * Tapping a row opens WebViewActivity, and a HOME_PAGE_REFRESH event reloads from page 1.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.adapter.DriverSchoolAdapter;
import com.dorsarel.xadrive.ui.home.bean.DriverSchoolBean.ListBean;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.bean.MessageEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverSchoolFragment extends BaseFragment implements NetworkRequestView, OnLoadMoreListener,
        OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    View tvNoData;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Page to request next; 1 means a fresh load, which clears mBean when its response arrives.
     */
    private int current = 1;
    private NetworkRequestPresenter mPresenter;
    private DriverSchoolAdapter driverSchoolAdapter;
    /**
     * Argument value that turns on pull-to-refresh. newInstance stores its title under "type", and
     * initViewsAndEvents compares that value with this constant.
     */
    public static final String REFRESH = "refresh";
    /**
     * Rows from every page delivered since the last page-1 load, in arrival order.
     */
    private ArrayList<ListBean> mBean = new ArrayList<>();

    public static DriverSchoolFragment newInstance(String title) {
        DriverSchoolFragment fragment = new DriverSchoolFragment();
        Bundle args = new Bundle();
        args.putString("type", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_driver_school;
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {
    }

    /**
     * Wall-clock millis of the last delivered page, set in getDriverSchool.
     */
    long time = 0;

    @Override
    protected void initViewsAndEvents(View v, Bundle savedInstanceState) {
        // The "type" argument must be present, and newInstance always sets it. Example:
        // newInstance("refresh") allows pull-to-refresh, while any other title leaves only
        // load-more.
        String type = getArguments().getString("type");
        sml.setEnableRefresh(type.equals(REFRESH));
        mPresenter = new NetworkRequestPresenter(getActivity(), this);
        // initAdapter must run before initClick, because initClick attaches the item click
        // listener to the adapter that initAdapter creates.
        initAdapter();
        initClick();

        refreshData();
    }

    private void initClick() {
        sml.setOnLoadMoreListener(this);
        sml.setOnRefreshListener(refreshLayout -> {
            current = 1;
            refreshData();
            // The spinner stops at once; the new rows arrive later in getDriverSchool.
            refreshLayout.finishRefresh();
        });
        driverSchoolAdapter.setOnItemClickListener(this);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        driverSchoolAdapter = new DriverSchoolAdapter();
        rvList.setAdapter(driverSchoolAdapter);
    }

    @Override
    public void onErro(String msg) {
        toast(msg);
        // A failed later page is asked for again on the next load-more.
        if (current > 1) current--;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 1, a load-more asks for page 2; if that request fails, onErro steps
        // current back to 1.
        current++;
        refreshData();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void getDriverSchool(List<ListBean> list) {
        // A page-1 response replaces the list; later pages append to it.
        if (current == 1) {
            mBean.clear();
        }
        // An empty or null page keeps the rows already shown. It shows the empty view only when
        // nothing has been loaded.
        if (list != null && list.size() > 0) {
            mBean.addAll(list);
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            driverSchoolAdapter.setNewInstance(mBean);
            driverSchoolAdapter.notifyDataSetChanged();

        } else if (mBean.size() < 1) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
        // Only the page just received is cached, not the accumulated list. Gson writes a null page
        // as the JSON literal null.
        Gson gs = new Gson();
        String json = gs.toJson(list);
        AccountManger.getInstance().setxuetang(json);
        time = System.currentTimeMillis();
    }


    private long lastRequestTime = 0;

    /**
     * Requests the page in current; the result comes back asynchronously through getDriverSchool
     * or onErro.
     */
    private void refreshData() {
        String gonggao = AccountManger.getInstance().getgonggao();
        long time = System.currentTimeMillis();
        if (mPresenter != null) {
            mPresenter.DriverSchool(current);
        }
    }
    /**
     * Refills the list from the cached JSON of the last delivered page, clearing it first when
     * current is 1. If parsing yields null, the empty view shows only when nothing is loaded; an
     * empty array leaves the views unchanged.
     */
    public void showCachedDriverSchool(){
        String json = AccountManger.getInstance().getxuetang();
        if (current == 1) {
            mBean.clear();
        }
        Gson gson = new Gson();
        List<ListBean> list = gson.fromJson(json, new TypeToken<List<ListBean>>() {}.getType());
        if (list!=null){
            if (list.size() > 0) {
                mBean.addAll(list);
                tvNoData.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                driverSchoolAdapter.setNewInstance(mBean);
                driverSchoolAdapter.notifyDataSetChanged();
            }
        }else{
            if (mBean.size() < 1) {
                tvNoData.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's data, which holds ListBean rows.
        ListBean listBean = (ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", listBean.getId() + "");
        bundle.putString("title1", listBean.getTitle() + "");
        // The detail screen gets the row id and title plus a fixed page heading.
        bundle.putString("title", "司机学堂");
        jumpToActivity(WebViewActivity.class, bundle);
    }

    /**
     * Only events with code 6 are handled, reloading page 1. Their content must be an Integer, or
     * the cast to int throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoHome(MessageEvent messageEvent) {
        // Events with any other code are ignored.
        if (messageEvent.getCode() == AppConfig.HOME_PAGE_REFRESH) {
            int fragId = (int) messageEvent.getContent();
            current = 1;
            refreshData();
        }
    }
}
