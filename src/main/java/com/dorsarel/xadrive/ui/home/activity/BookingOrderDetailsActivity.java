/*
 * Screen for one driving order. It fetches the order by id, switches buttons and sections by order
 * status, runs a waiting timer, and shows the fare once the trip is billed. Clicks in OnClick call
 * the presenter, and onSuccessStr refreshes after a cancel or a destination change. Arrival at the
 * destination is a chain: chauffeurCharge, getChauffeurCharge, clickToReachDestination, then
 * getClickToReachDestination. Each details result also posts the status on EventBus.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.PromptUserPop;
import com.dorsarel.xadrive.ui.home.bean.ChauffeurChargeBean;
import com.dorsarel.xadrive.ui.home.bean.LocationBean;
import com.dorsarel.xadrive.ui.home.bean.OrderDetailsBean;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.ToolBean;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情（进行中的订单）
 */
public class BookingOrderDetailsActivity extends BaseActivity implements NetworkRequestView {

    /**
     * These view fields are read by showStatus, showFare and the radio listener, so they must be
     * set before initViewsAndEvents runs.
     */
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
    /**
     * This timer counts waiting time; getOrderDetails derives its base from the server's wait
     * seconds.
     */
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
    /**
     * Order id from the intent; every presenter call in this class passes it.
     */
    private String id = "";
    /**
     * Customer phone from the last details result; the telephone button dials it, and it is empty
     * until details arrive.
     */
    private String phone = "";
    /**
     * 1 when opened from an order list
     */
    private int mStatus;
    /**
     * 列表传来的订单状态，详情到达前先按它显示
     */
    private String starts = "";
    /**
     * 订单状态：3已接单 4已到达 6代驾中 7等待中 8待结账 9/10已完成 11已取消
     */
    private int orderStatus;
    /**
     * This stays null until the first details result. The payment radio listener and the map,
     * navigation and destination buttons dereference it.
     */
    private OrderDetailsBean mBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_booking_order_details;
    }

    @Override
    protected void getIntentData(Intent intent) {
        id = sentencedEmpty(intent.getStringExtra("id"));
        // It defaults to 0 when absent, which gives the screen the current-order title.
        mStatus = intent.getIntExtra("status", 0);
        starts = sentencedEmpty(intent.getStringExtra("starts"));
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles(mStatus == 1 ? "订单详情" : "当前订单");
        mPresenter = new NetworkRequestPresenter(this, this);
        // The status passed from the list is shown at once, before the request returns; a
        // non-numeric value throws NumberFormatException.
        if (!starts.isEmpty()) showStatus(Integer.parseInt(starts));
        rgStart.setOnCheckedChangeListener((group, checkedId) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            // Both receipt screens get the id and order number; cash payment also gets is_ups, and
            // face scan gets type 6.
            bundle.putString("orderno", mBean.getOrderno());
            if (checkedId == R.id.rb_cash_payment) {
                bundle.putInt("is_ups", mBean.getIs_ups());
                openActivity(CashPaymentActivity.class, bundle);
            } else if (checkedId == R.id.rb_face_scan_code) {
                bundle.putString("type", "6");
                openActivity(FaceScanCodeActivity.class, bundle);
            }
        });
        // The reply arrives in getOrderDetails.
        mPresenter.getOrderDetails(id);
    }

    /**
     * This stores the order, fills the text fields, applies the status, sets the timer, shows
     * fares once billed and posts the status. A null bean leaves the screen unchanged.
     */
    @Override
    public void getOrderDetails(OrderDetailsBean bean) {
        if (bean == null) return;
        mBean = bean;
        phone = sentencedEmpty(bean.getPhone());
        tvPhone.setText(phone);
        tvStartingPoint.setText(sentencedEmpty(bean.getStart_point()));
        tvEndPoint.setText(sentencedEmpty(bean.getEnd_point()));
        tvOrderNumber.setText(sentencedEmpty(bean.getOrderno()));
        showStatus(bean.getStatus());
        // 等待计时：服务器累计的等待秒数，等待中继续走
        myChronometer.setBase(SystemClock.elapsedRealtime() - bean.getWait_second() * 1000L);
        // The base set above puts the server's wait seconds on the timer at once. For example, 90
        // seconds sets the base 90000 ms back, so the timer reads 01:30. Only status 7 keeps it
        // running; any other status freezes it.
        if (orderStatus == 7) {
            myChronometer.start();
        } else {
            myChronometer.stop();
        }
        // Fares show for status 8 and above except 11, which among the listed states means 8, 9
        // and 10.
        if (orderStatus >= 8 && orderStatus != 11) showFare(bean);
        // 定位服务按订单状态累计里程
        MessageEvent<Object> event = new MessageEvent<>(AppConfig.ORDER_STATUS);
        // This runs after showStatus, so the event carries the status just applied.
        event.setOrderstatus(orderStatus);
        EventBus.getDefault().post(event);
    }

    /**
     * 按订单状态显示操作按钮
     */
    private void showStatus(int status) {
        // The status is stored first, because navigation, the pause button and the arrive button
        // all branch on orderStatus.
        orderStatus = status;
        // For example, status 4 shows the button bar, the startingVehicle button and cancel, and
        // hides the arrive button and the timer row.
        boolean going = status == 3 || status == 4 || status == 6 || status == 7;
        liBut.setVisibility(going ? View.VISIBLE : View.GONE);
        tvClickToReach.setVisibility(status == 4 ? View.GONE : View.VISIBLE);
        // In the states where this button shows, 3 means heading to the pickup point, and 6 or 7
        // means heading to the destination.
        tvClickToReach.setText(status == 3 ? "到达约定地点" : "到达目的地");
        tvworkdata.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        tvPauseAndWait.setVisibility(status == 6 || status == 7 ? View.VISIBLE : View.GONE);
        // One button toggles: in status 7 it resumes driving, and in 6 it pauses.
        tvPauseAndWait.setText(status == 7 ? "继续行驶" : "暂停等待");
        liTime.setVisibility(status == 6 || status == 7 ? View.VISIBLE : View.GONE);
        tvCancelAnOrder.setVisibility(status == 3 || status == 4 ? View.VISIBLE : View.GONE);
        tvModifyDestination.setVisibility(going ? View.VISIBLE : View.GONE);
        liCen1.setVisibility(status >= 8 && status != 11 ? View.VISIBLE : View.GONE);
        liPay.setVisibility(status == 8 ? View.VISIBLE : View.GONE);
    }

    /**
     * 费用明细
     */
    private void showFare(OrderDetailsBean bean) {
        // Each price string passes through sentencedEmpty1 before display.
        tvStartingPrice.setText("￥" + ToolBean.sentencedEmpty1(bean.getStart_price()));
        tvMileageFee1.setText("里程费（" + ToolBean.sentencedEmpty1(bean.getLongs()) + "公里）");
        tvMileageFee.setText("￥" + ToolBean.sentencedEmpty1(bean.getDrvice_price()));
        liWaitingCharge.setVisibility(bean.getIs_wait() == 1 ? View.VISIBLE : View.GONE);
        tvWaitingCharge1.setText("等待费（" + bean.getWait_minutes() + "分钟）");
        tvWaitingCharge.setText("￥" + ToolBean.sentencedEmpty1(bean.getWaits_price()));
        String coupon = ToolBean.sentencedEmpty1(bean.getCoupon_price());
        // The coupon row shows only for an amount above zero, and the coupon text must parse as a
        // double.
        liCoupon.setVisibility(Double.parseDouble(coupon) > 0 ? View.VISIBLE : View.GONE);
        tvCoupon.setText("-￥" + coupon);
        tvOriginalPrice.setText("原价：￥" + ToolBean.sentencedEmpty1(bean.getTotal_price()));
        // OR-ing in the strike-through flag keeps the paint's other flags and crosses out the
        // original price.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ivReceiptsReceived.setText("￥" + ToolBean.sentencedEmpty1(bean.getPay_price()));
    }

    /**
     * This is the second step of arriving at the destination. It forwards the charge reply's
     * distance and drive price, with the current position and waiting time, to
     * clickToReachDestination.
     */
    @Override
    public void getChauffeurCharge(ChauffeurChargeBean bean) {
        AccountManger am = AccountManger.getInstance();
        // Seconds since the timer base; with a base 90 s back and 30 s more elapsed, this sends
        // 120.
        long waitSeconds = (SystemClock.elapsedRealtime() - myChronometer.getBase()) / 1000;
        // The arguments are positional; the empty strings and the 0 fill parameters this screen
        // passes no value for.
        mPresenter.clickToReachDestination(id, "" + am.getamaplon(), "" + am.getamaplat(), am.getWeizhiaddress(),
                "" + waitSeconds, "", bean.getLongX(), "0", "", "", "" + bean.getDrvice_price(),
                "", "", "", "" + am.getweilan());
    }

    @Override
    public void getClickToReachDestination(OrderDetailsBean bean) {
        // The arrival reply is a full order, so it redraws the screen like a details result.
        getOrderDetails(bean);
    }

    /**
     * 修改终点：选址页选好的地址
     */
    @Subscribe
    public void onAddressPicked(MessageEvent event) {
        // Only the car-address event with a LocationBean payload sends a destination change.
        if (event.getCode() == AppConfig.EVENTBUS_CAR_ADDRESS && event.getContent() instanceof LocationBean) {
            LocationBean bean = (LocationBean) event.getContent();
            mPresenter.modifyDestination(id, bean.getLng(), bean.getLat(), bean.getName());
        }
    }

    @Override
    public void onSuccessStr(String s, int type) {
        // Type 1, a confirmed cancel, closes the screen. Any other type fetches the details again,
        // and type 8, a changed destination, shows a toast first.
        if (type == 1) {
            toast("订单已取消");
            finish();
            return;
        }
        if (type == 8) toast("终点已修改");
        mPresenter.getOrderDetails(id);
    }

    @Override
    public void onErro(String erroInfo) {
        toast(erroInfo);
    }

    /**
     * 路线：起点到终点
     */
    private void openRoute(String startLat, String startLng, String endLat, String endLng) {
        // The coordinate strings are parsed, and route planning also gets the driver's current
        // position as endLat1 and endLng1.
        Bundle bundle = new Bundle();
        bundle.putDouble("startLat", Double.parseDouble(ToolBean.sentencedEmpty1(startLat)));
        bundle.putDouble("startLng", Double.parseDouble(ToolBean.sentencedEmpty1(startLng)));
        bundle.putDouble("endLat", Double.parseDouble(ToolBean.sentencedEmpty1(endLat)));
        bundle.putDouble("endLng", Double.parseDouble(ToolBean.sentencedEmpty1(endLng)));
        bundle.putDouble("endLat1", AccountManger.getInstance().getamaplat());
        bundle.putDouble("endLng1", AccountManger.getInstance().getamaplon());
        // From status 4 on, the driver has reached the customer, so the flag is 1.
        bundle.putString("isReachCustomerLocation", orderStatus >= 4 ? "1" : "0");
        openActivity(RoutePlanningActivity.class, bundle);
    }

    /**
     * Click dispatcher keyed on view id; ids not listed here do nothing.
     */
    public void OnClick(View view) {
        AccountManger am = AccountManger.getInstance();
        switch (view.getId()) {
            case R.id.ll_back1:
                finish();
                break;
            case R.id.tv_right_text:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // This is guarded because the report button can be tapped before details arrive.
                bundle.putString("orderno", mBean == null ? "" : mBean.getOrderno());
                openActivity(OrderReportingActivity.class, bundle);
                break;
            case R.id.tv_telephone:
                ToolBean.getInstance().callPhone(this, phone);
                break;
            case R.id.tv_accident_handling:
                openActivity(AccidentHandlingActivity.class);
                break;
            case R.id.tv_oriver_map:
                openRoute(mBean.getStart_lat(), mBean.getStart_lon(), mBean.getEnd_lat(), mBean.getEnd_lon());
                break;
            // Below status 6, before driving starts, the route runs from the driver to the pickup
            // point; from 6 on, it runs to the destination.
            case R.id.iv_navigation:
                // 去接客户或去终点
                if (orderStatus < 6) {
                    openRoute("" + am.getamaplat(), "" + am.getamaplon(), mBean.getStart_lat(), mBean.getStart_lon());
                } else {
                    openRoute("" + am.getamaplat(), "" + am.getamaplon(), mBean.getEnd_lat(), mBean.getEnd_lon());
                }
                break;
            case R.id.tv_modify_destination:
                Bundle address = new Bundle();
                // The address picker opens in its MARKERS mode and gets the order's start point.
                address.putString("type", PublishSelectAddressActivity.MARKERS);
                address.putDouble("startLat", Double.parseDouble(ToolBean.sentencedEmpty1(mBean.getStart_lat())));
                address.putDouble("startLng", Double.parseDouble(ToolBean.sentencedEmpty1(mBean.getStart_lon())));
                openActivity(PublishSelectAddressActivity.class, address);
                break;
            case R.id.tv_cancel_an_order:
                PromptUserPop pop = new PromptUserPop(this, "取消订单", "确定取消该订单吗？", "1");
                pop.setButtonText("再想想", "确定");
                // ok passes the popup's message text on with the cancel request.
                pop.setOnAlertListener(new PromptUserPop.AlertListener() {
                    @Override
                    public void ok(String msg) {
                        mPresenter.pickupOrderCancelled(id, msg);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                pop.dialog();
                break;
            case R.id.tv_workdata:
                // The trip starts with the driver's position, address, fence value and app
                // version.
                mPresenter.startingVehicle(id, "" + am.getamaplon(), "" + am.getamaplat(), am.getWeizhiaddress(),
                        "" + am.getweilan(), ToolBean.getVersionName(this));
                break;
            case R.id.tv_pause_and_wait:
                // In status 7 this resumes driving; otherwise it pauses the trip.
                if (orderStatus == 7) {
                    mPresenter.continueToDrive(id);
                } else {
                    mPresenter.pauseAndWait(id);
                }
                break;
            case R.id.tv_click_to_reach:
                // In status 3 this reports arrival at the customer; otherwise it starts the
                // destination chain by asking for the charge, which getChauffeurCharge answers.
                if (orderStatus == 3) {
                    mPresenter.reachCustomerLocation(id);
                } else {
                    mPresenter.chauffeurCharge(id, "");
                }
                break;
        }
    }
}
