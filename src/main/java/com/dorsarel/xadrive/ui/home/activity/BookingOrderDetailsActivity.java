package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.bean.OrderDetailsBean;
import com.example.framwork.utils.ToolBean;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 订单详情（进行中的订单）
 */
public class BookingOrderDetailsActivity extends BaseActivity implements NetworkRequestView {

    ImageView leftBackIv;
    TextView tvBackText;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRightText;
    LinearLayout llRight;
    RelativeLayout titleBgRl;
    TextView tvOriverMap;
    RoundedImageView ivImg;
    TextView tvPhone;
    LinearLayout tvTelephone;
    TextView tvStartingPoint;
    TextView tvEndPoint;
    View view;
    TextView tvRemark;
    LinearLayout ivNavigation;
    TextView tvModifyDestination;
    TextView tvCancelAnOrder;
    TextView tvworkdata;
    TextView tvPauseAndWait;
    LinearLayout liBut;
    TextView tvClickToReach;
    TextView tvAccidentHandling;
    View vi;
    View liCen;
    View liCen1;
    TextView tvTimeText;
    TextView ivRemarkText;
    LinearLayout liOrderNumber;
    LinearLayout liTime;
    View liPay;
    View liAmount;
    TextView tvFencedDrivin;
    TextView tv_traveled;
    TextView tvOutfenceDriving;
    TextView tvTotalAbout;
    TextView tv_travel_expense;
    TextView tvOrderNumber;
    TextView tvOutsideMileage1;
    TextView tvMileageInFence;
    TextView tvInsideTime1;
    TextView tvInsideTime2;
    TextView tvWaitingCharge1;
    TextView tvWaitingCharge;
    TextView tvCoupon;
    TextView tvOriginalPrice;
    TextView ivReceiptsReceived;
    TextView tvStartingPrice;
    TextView tvWaitingCharge2;
    TextView tvWaitingCharge3;
    TextView tvMileageFee1;
    TextView tvMileageFee;
    RadioButton rbFaceScanCode;
    RadioButton rbCashPayment;
    RadioButton rbOnlinePayment;
    RadioGroup rgStart;
    Chronometer myChronometer;
    TextView tv_inside_time;
    LinearLayout liStartingPrice;
    LinearLayout liWaitingCharge;
    LinearLayout liMileageFee;
    LinearLayout liCoupon;
    LinearLayout liWaitingCharge1;
    LinearLayout liInsideTime1;
    LinearLayout liOutsideMileage1;

    private NetworkRequestPresenter mPresenter;
    private String id = "";
    private String phone = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_booking_order_details;
    }

    @Override
    protected void getIntentData(Intent intent) {
        id = sentencedEmpty(intent.getStringExtra("id"));
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("订单详情");
        mPresenter = new NetworkRequestPresenter(this, this);
        mPresenter.getOrderDetails(id);
    }

    @Override
    public void getOrderDetails(OrderDetailsBean bean) {
        if (bean == null) return;
        phone = sentencedEmpty(bean.getPhone());
        tvPhone.setText(phone);
        tvStartingPoint.setText(sentencedEmpty(bean.getStart_point()));
        tvEndPoint.setText(sentencedEmpty(bean.getEnd_point()));
        tvOrderNumber.setText(sentencedEmpty(bean.getOrderno()));
    }

    @Override
    public void onErro(String erroInfo) {
        toast(erroInfo);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back1:
                finish();
                break;
            case R.id.tv_telephone:
                ToolBean.getInstance().callPhone(this, phone);
                break;
            case R.id.tv_accident_handling:
                openActivity(AccidentHandlingActivity.class);
                break;
        }
    }
}
