/*
 * Lists reservable orders for a type passed as an argument and lets the driver book one by tapping
 * a row's child view. After setup it requests page 1 through NetworkData. Pull-to-refresh and an
 * activity result with request code 100 reload page 1, while load-more is switched off. A tap
 * shows a loading dialog, held in mDialog, and asks the presenter to book the order. The presenter
 * callbacks getBooking, onSuccessStr and onErro close that dialog, and the first two then open the
 * booking details screen.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.adapter.ReservationHallAdapter;
import com.dorsarel.xadrive.ui.home.bean.ReservationHallBean;
import com.dorsarel.xadrive.widget.CheckPermissionsUtils;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReservationHallFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener,
        NetworkRequestView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ReservationHallAdapter listAdapter;
    private NetworkRequestPresenter mPresenter;

    /**
     * Page to request. With load-more switched off in initClick, it stays 1 unless onLoadMore is
     * called.
     */
    private int current = 1;
    private String type = "";

    /**
     * Loading dialog from the latest booking tap, closed by whichever booking callback comes back.
     */
    private Dialog mDialog;


    private static final String KEY = "KEY";

    private ArrayList<ReservationHallBean> orderListBeans = new ArrayList<>();

    public static ReservationHallFragment get(String data) {
        ReservationHallFragment fragment = new ReservationHallFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle bundle) {
        type = getArguments().getString(KEY);
        mPresenter = new NetworkRequestPresenter(getActivity(), this);
        initAdapter();
        initClick();
        //请求网络数据
        NetworkData();
    }


    //初始化点击事件
    private void initClick() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is disabled and no load-more listener is registered, so the list is fetched as
        // page 1 on first load and on refresh.
        refreshLayout.setEnableLoadMore(false);
        listAdapter.setOnItemChildClickListener(this);
    }

    //设置适配器
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ReservationHallAdapter(getActivity());
        rvList.setAdapter(listAdapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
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

    private void NetworkData() {
        mPresenter.reservationHall(current, type);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ReservationHallBean bean = (ReservationHallBean) adapter.getData().get(position);


        // On API 23 and above the record-audio permission is checked first. If it is missing, the
        // permissions are requested with code 101 and no booking is sent, so the driver has to tap
        // again after granting. Below API 23 booking starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查录音权限是否被授权
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(getActivity(), CheckPermissionsUtils.getInstance().audioPermissions, 101);

            } else {
                // The dialog is created before the request so the booking callbacks have a dialog
                // to close.
                mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
                mPresenter.booking("" + bean.getId());
            }
        } else {
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
            mPresenter.booking("" + bean.getId());
        }
    }
    @Override
    public void getReservationHall(List<ReservationHallBean> list) {
        // Page 1 clears the old rows before the response is added.
        if (current == 1) {
            orderListBeans.clear();
        }
        // tvNodata is null after the bindings are cleared, so this check skips view updates for a
        // late response. A non-empty list is then not stored either.
        if (list != null && list.size() > 0 && tvNodata != null) {
            orderListBeans.addAll(list);
            tvNodata.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            listAdapter.setNewInstance(orderListBeans);
            listAdapter.notifyDataSetChanged();

        } else {
            //没有数据
            if (orderListBeans.size() < 1 && tvNodata != null) {
                // Example: an empty response while no rows are held shows the no-data text instead
                // of the list. If rows are held, they stay visible.
                tvNodata.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Order id from the last getBooking call, used again by onSuccessStr.
     */
    private String mId = "";

    @Override
    public void getBooking(String id) {
        // The id returned by the booking is kept in mId and passed to the details screen after the
        // dialog closes.
        mId = id;
        DialogUtil.closeDialog(mDialog);
        Bundle bundle = new Bundle();
        bundle.putString("id", mId);
        jumpToActivity(BookingOrderDetailsActivity.class, bundle);
    }

    @Override
    public void onErro(String str) {
        toast(str);
        // Closing the dialog on error as well keeps a failed booking from leaving the loading
        // dialog on screen.
        DialogUtil.closeDialog(mDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 100 reloads from page 1, whatever the result code.
        if (requestCode == 100){
            current = 1;
            NetworkData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_reservation_hall;
    }

    @Override
    public void lazyInit(View rootView, Bundle bundle) {

    }


    @Override
    public void onSuccessStr(String data, int code) {
        // Opens details with mId as last set by getBooking; data and code are not read.
        DialogUtil.closeDialog(mDialog);
        Bundle bundle = new Bundle();
        bundle.putString("id", mId);
        jumpToActivity(BookingOrderDetailsActivity.class, bundle);
    }
}
