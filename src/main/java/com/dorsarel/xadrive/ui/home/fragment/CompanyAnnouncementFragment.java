/*
 * Shows announcements in a RecyclerView with a no-data view, loading pages through
 * NetworkRequestPresenter, which reports back through getListOfAnnouncements or onErro. Every load
 * goes through networkData, which uses the current page number and either replays the cached page
 * 1 or asks the presenter. Page 1 replaces the list and later pages are appended to it. Tapping an
 * item child opens a web page for that announcement's id.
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
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.adapter.HomeAnnouncementAdapter;
import com.dorsarel.xadrive.ui.home.bean.HomeDataBean;
import com.dorsarel.xadrive.ui.home.bean.ListOfAnnouncementsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.bean.MessageEvent;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of announcements. Page 1 is reloaded on event code 6 or on setData, and the next page
 * is loaded on load-more. Page 1 is cached through AccountManger for 24 hours.
 */
public class CompanyAnnouncementFragment extends BaseFragment implements NetworkRequestView, OnLoadMoreListener, OnItemChildClickListener {
    /**
     * When the type argument equals this value, pull-to-refresh is enabled; otherwise only
     * load-more works.
     */
    public static final String REFRESH = "refresh";
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    View tvNoData;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;


    private NetworkRequestPresenter mPresenter;
    private HomeAnnouncementAdapter announcementAdapter;
    /**
     * Page number of the latest request; 1 means the list is rebuilt from scratch.
     */
    private int current = 1;
    /**
     * Collects every loaded page and is handed to the adapter as its data.
     */
    private ArrayList<ListOfAnnouncementsBean.ListBean> mBean = new ArrayList<>();
    private int index = 0;
    private String type = "";

    public static CompanyAnnouncementFragment newInstance(String index) {
        CompanyAnnouncementFragment fragment = new CompanyAnnouncementFragment();
        Bundle args = new Bundle();
        args.putString("type", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_company_announcement;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Needs arguments holding a non-null type, as newInstance sets; otherwise type.equals
        // throws.
        type = getArguments().getString("type");
        mPresenter = new NetworkRequestPresenter(getActivity(), this);
        //是不是需要刷新列表
        sml.setEnableRefresh(type.equals(REFRESH));
        initAdapter();
        initClick();
        current = 1;
        networkData();


    }

    //刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoHome(MessageEvent event) {
        if (event.getCode() == AppConfig.HOME_PAGE_REFRESH) {
            current = 1;
            networkData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current++;
        networkData();
        // finishLoadMore runs before the response arrives, so the loading indicator stops at once.
        refreshLayout.finishLoadMore();

    }


    /**
     * Resets to page 1, so a fresh cached page may be shown without any request.
     */
    public void setData(List<HomeDataBean.NoticelistBean> noticelist) {
        current = 1;
        networkData();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        announcementAdapter = new HomeAnnouncementAdapter();
        rvList.setAdapter(announcementAdapter);

    }

    @Override
    public void onErro(String error) {
        toast(error);
        // A failed later page is asked for again on the next load-more.
        if (current > 1) current--;
    }

    private void initClick() {
        sml.setOnLoadMoreListener(this);
        sml.setOnRefreshListener(refreshLayout -> {
            current = 1;
            networkData();
            refreshLayout.finishRefresh();
        });
        //设置点击事件
        announcementAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Time the last page was applied. It starts at 0, so the first page-1 load of each fragment
     * instance always goes to the network: the current time minus 0 is far beyond 24 hours.
     */
    long time = 0;
    @Override
    public void getListOfAnnouncements(ListOfAnnouncementsBean bean) {
        // A new page 1 turns load-more back on, undoing an earlier no-more-data state, and drops
        // the old items.
        if (current == 1){
            sml.setEnableLoadMore(true);
            mBean.clear();
        }
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {

            // A page shorter than 10 marks the end; for example, 7 items turns off further
            // load-more.
            if (bean.getList().size()<10) {
                sml.finishLoadMoreWithNoMoreData();
            }
            mBean.addAll(bean.getList());
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            announcementAdapter.setNewInstance(mBean);
            announcementAdapter.notifyDataSetChanged();
        } else if (mBean.size() < 1) {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
        // Page 1 is cached, including null or empty ones. Resetting time here means that
        // reapplying cached data also extends its 24 hours.
        if (current == 1) {
            Gson gson = new Gson();
            String s = gson.toJson(bean);
            AccountManger.getInstance().setgonggao(s);
        }
        time = System.currentTimeMillis()  ;
    }

    private void networkData(){
        String gonggao = AccountManger.getInstance().getgonggao();
        long currentTimeMillis = System.currentTimeMillis();
        Gson gson = new Gson();
        // Gson returns null both for a missing cache and for one that stored null, so both cases
        // fall through to a request.
        ListOfAnnouncementsBean listOfAnnouncementsBean = gson.fromJson(gonggao, ListOfAnnouncementsBean.class);
        // The cache holds page 1. While it is fresh, page 1 reapplies it; a later page is requested.
        if (current == 1 && listOfAnnouncementsBean != null && (currentTimeMillis - time < 1000 * 60 * 60 * 24 )){// 24 小时
            getListOfAnnouncements(listOfAnnouncementsBean);
        }else {

            if (mPresenter != null) {
                // Skipped if this runs before initViewsAndEvents has created the presenter.
                mPresenter.listOfAnnouncements(current);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's data, which is the mBean list handed to it.
        ListOfAnnouncementsBean.ListBean item = (ListOfAnnouncementsBean.ListBean) adapter.getData().get(position);

        Goto.goWebActivity(mActivity, "平台公告", "", item.getId() + "");

    }
}
