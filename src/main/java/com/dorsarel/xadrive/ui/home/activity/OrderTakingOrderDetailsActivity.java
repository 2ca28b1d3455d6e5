/*
 * Shows one accepted order. getIntentData reads status, id and type, initViewsAndEvents requests
 * the order's details, and the getOrderDetails callback stores the bean and fills the views. With
 * type "orderdetails", bean status 8 shows the fare breakdown and trajectory link, and status 11
 * shows the cancelled header. With any other type, intent status 1 shows the breakdown and every
 * other status shows the cancelled header. Addresses, order number, and in the status-8 branch the
 * waiting fields and end time come from the bean. The other displayed figures are string constants
 * in the code.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.bean.OrderDetailsBean;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ToolBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 接单后订单
 */
public class OrderTakingOrderDetailsActivity extends BaseActivity implements NetworkRequestView {

    /**
     * The type extra that makes the bean's own status, not the intent's, choose the section shown.
     */
    public final static String ORDERDETAILS = "orderdetails";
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
    @BindView(R.id.iv_img)
    RoundedImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_time)
    TextView tvStatusTime;
    @BindView(R.id.tv_starting_point)
    TextView tvStartingPoint;
    @BindView(R.id.tv_end_point)
    TextView tvEndPoint;
    @BindView(R.id.tv_outside_mileage1)
    TextView tvOutsideMileage1;
    @BindView(R.id.tv_outside_mileage)
    TextView tvOutsideMileage;
    @BindView(R.id.tv_mileage_in_fence)
    TextView tvMileageInFence;
    @BindView(R.id.tv_inside_time1)
    TextView tvInsideTime1;
    @BindView(R.id.tv_inside_time)
    TextView tvInsideTime;
    @BindView(R.id.tv_waiting_charge1)
    TextView tvWaitingCharge1;
    @BindView(R.id.tv_waiting_charge)
    TextView tvWaitingCharge;
    @BindView(R.id.tv_time_of_arrival)
    TextView tvTimeOfArrival;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.iv_receipts_received)
    TextView ivReceiptsReceived;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.li_top)
    View liTop;
    @BindView(R.id.tv_trajectory)
    TextView tvTrajectory;
    @BindView(R.id.li_order_data)
    View liOrderData;
    /**
     * Defaults to 1, so a caller that omits "status" gets the fare-breakdown view in the
     * non-orderdetails path.
     */
    private int mStatus = 1;
    private String mId = "";
    private String mType = "";

    private NetworkRequestPresenter mPresenter;
    /**
     * Stays null until getOrderDetails receives a non-null bean. The trajectory click reads it.
     */
    private OrderDetailsBean mBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_taking_order_details;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mStatus = intent.getIntExtra("status", 1);
        mId = sentencedEmpty(intent.getStringExtra("id"));
        mType = sentencedEmpty(intent.getStringExtra("type"));

    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);

        initTitles("订单详情");
        // The reply is handled in getOrderDetails, which fills the views.
        mPresenter.getOrderDetails(mId);
        setData();
    }

    /**
     * The trajectory link is made visible only in the fare-breakdown branches. It opens the
     * order's positions, times and track in TravelPathActivity.
     */
    @OnClick({R.id.tv_trajectory})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_trajectory: {
                Bundle bundle = new Bundle();
                // The end coordinates go under "lng"/"lat", next to "startlng"/"startlat" for the
                // start point.
                bundle.putString("startlng", mBean.getStart_lon());
                bundle.putString("startlat", mBean.getStart_lat());
                bundle.putString("lng", mBean.getEnd_lon());
                bundle.putString("lat", mBean.getEnd_lat());
                // Concatenating with "" turns the on-time value into a String for the bundle.
                bundle.putString("On_tim", "" + mBean.getOn_time());
                bundle.putString("end_time", mBean.getEnd_time());
                bundle.putString("position_location", mBean.getPosition_location());
                // The track is serialized to a JSON string with Gson, so it fits in the bundle as
                // a single string.
                bundle.putString("drivers_order_position_location", new Gson().toJson(mBean.getDrivers_order_position_location()));
                jumpToActivity(TravelPathActivity.class, bundle);
            }
            break;
        }
    }


    @Override
    public void onErro(String message) {
        toast(message);
    }

    @Override
    public void getOrderDetails(OrderDetailsBean bean) {

        // A null reply changes nothing, and mBean keeps its earlier value.
        if (bean != null) {
            mBean = bean;
            ImageLoaderUtils.display(this, ivImg, "", R.mipmap.ic_default_head);
            tvName.setText(ToolBean.sentencedEmpty("用户123"));
            tvPhone.setText(ToolBean.sentencedEmpty("1300000000"));
            tvStartingPoint.setText(ToolBean.sentencedEmpty(bean.getStart_point()));
            tvEndPoint.setText(ToolBean.sentencedEmpty(bean.getEnd_point()));
            tvOrderNumber.setText(ToolBean.sentencedEmpty(bean.getOrderno()));

            if (mType.equals(ORDERDETAILS)) {
                // Status 8 shows the order-data block and the trajectory link.
                if(bean.getStatus()==8){
                    liOrderData.setVisibility(View.VISIBLE);
                    tvTrajectory.setVisibility(View.VISIBLE);
                    tvOutsideMileage1.setText("围栏外里程（" + ToolBean.sentencedEmpty("5.57") + "公里）");
                    tvOutsideMileage.setText("￥" + ToolBean.sentencedEmpty("13.00"));
                    tvMileageInFence.setText("围栏内里程（" + ToolBean.sentencedEmpty("18.32") + "公里）");
                    tvInsideTime1.setText("围栏内用时（" + ToolBean.sentencedEmpty("35") + "分钟）");
                    tvInsideTime.setText("￥" + ToolBean.sentencedEmpty("13.00"));
                    // is_wait equal to 1 shows both waiting-fee views, and any other value hides
                    // them. Their text is set in either case.
                    final int is_wait = bean.getIs_wait();
                    tvWaitingCharge1.setVisibility(is_wait==1?View.VISIBLE:View.GONE);
                    final String waitPrices = ToolBean.sentencedEmpty1(bean.getWait_prices());
                    tvWaitingCharge1.setText("等待费（" + waitPrices + "分钟）");
                    tvWaitingCharge.setVisibility(is_wait==1?View.VISIBLE:View.GONE);
                    final String waitPrice = ToolBean.sentencedEmpty1(bean.getWait_price());
                    tvWaitingCharge.setText("￥" + waitPrice);
                    ToolBean.sentencedEmpty("" + bean.getOn_time());
                    final String endTime = ToolBean.sentencedEmpty(bean.getEnd_time());
                    tvTimeOfArrival.setText(endTime);
                    tvOriginalPrice.setText("原价：￥" + ToolBean.sentencedEmpty("13.00"));
                    // Strike-through is added to the paint's flags (anti-aliasing stays) on the
                    // original price.
                    tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ivReceiptsReceived.setText("￥" + ToolBean.sentencedEmpty("12.00"));
                }else  if(bean.getStatus()==11){

                    liTop.setVisibility(View.VISIBLE);
                    tvStatus.setText(ToolBean.sentencedEmpty("订单已取消"));//状态
                    tvStatusTime.setText(ToolBean.sentencedEmpty("2019-10-21  19:09"));
                }
            }else if (mStatus == 1) {
                liOrderData.setVisibility(View.VISIBLE);
                tvTrajectory.setVisibility(View.VISIBLE);
                tvOutsideMileage1.setText("围栏外里程（" + ToolBean.sentencedEmpty("5.57") + "公里）");
                tvOutsideMileage.setText("￥" + ToolBean.sentencedEmpty("13.00"));
                tvMileageInFence.setText("围栏内里程（" + ToolBean.sentencedEmpty("18.32") + "公里）");
                tvInsideTime1.setText("围栏内用时（" + ToolBean.sentencedEmpty("35") + "分钟）");
                tvInsideTime.setText("￥" + ToolBean.sentencedEmpty("13.00"));
                tvWaitingCharge1.setText("等待费（" + ToolBean.sentencedEmpty("20") + "分钟）");
                tvWaitingCharge.setText("￥" + ToolBean.sentencedEmpty("10.00"));
                tvTimeOfArrival.setText(ToolBean.sentencedEmpty("19:25") + "分");
                tvOriginalPrice.setText("原价：￥" + ToolBean.sentencedEmpty("13.00"));
                // Strikes through the original price as in the status-8 branch, keeping the
                // paint's other flags.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ivReceiptsReceived.setText("￥" + ToolBean.sentencedEmpty("12.00"));

            } else {
                // Any intent status other than 1 gets the cancelled header.
                liTop.setVisibility(View.VISIBLE);
                tvStatus.setText(ToolBean.sentencedEmpty("订单已取消"));//状态
                tvStatusTime.setText(ToolBean.sentencedEmpty("2019-10-21  19:09"));
            }

        }
    }


    private void setData() {

    }
}
