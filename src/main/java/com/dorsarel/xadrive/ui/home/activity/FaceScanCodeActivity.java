/*
 * Shows a payment QR code for an order and lets the driver confirm the settlement.
 * initViewsAndEvents asks the presenter for the code using the type and id from the intent.
 * Answers come back through onSuccessStr with a request code: 1 carries the image to display and 9
 * carries the payment status. When the status is "1" it opens the order report screen and closes
 * the order center, booking details and this screen; any other status only shows a toast.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.glide.ImageLoaderUtils;

/**
 * 扫码支付二维码
 */
public class FaceScanCodeActivity extends BaseActivity implements NetworkRequestView {


    @BindView(R.id.iv_collection_code)
    ImageView ivCollectionCode;
    @BindView(R.id.tv_confirm_settlement)
    TextView tvConfirmSettlement;

    private NetworkRequestPresenter mPresenter;
    /**
     * Only mOrderno has an initial value ""; mType and mId are null until getIntentData assigns
     * them.
     */
    private String mType, mId, mOrderno = "";

    @Override
    protected void getIntentData(Intent intent) {
        mType = sentencedEmpty(intent.getStringExtra("type"));
        mId = sentencedEmpty(intent.getStringExtra("id"));
        mOrderno = sentencedEmpty(intent.getStringExtra("orderno"));
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        mPresenter.scanToPay(mType, mId);
        initTitles("收款二维码");
        // Each tap sends a new payment-status query; its answer comes back in onSuccessStr with
        // code 9.
        tvConfirmSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.paymenttatus(mId);
            }
        });
    }

    @Override
    public void onSuccessStr(String string, int type) {
        // The int tells which request the string answers: 1 is the QR code image source from
        // scanToPay and 9 is the status from paymenttatus. Other codes are ignored.
        if (type == 1) {
            ImageLoaderUtils.display(this, ivCollectionCode, string);
        } else if (type == 9) {
            // Only the exact string "1" counts as paid; any other value, such as "0", shows the
            // not-paid toast.
            if (string.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putString("type", OrderReportingActivity.SCANCODE);
                bundle.putString("orderno", mOrderno);
                // The report screen receives the order id, the SCANCODE type and the order number,
                // then the three earlier screens are closed through AppManager so Back does not
                // return to them.
                jumpToActivity(OrderReportingActivity.class, bundle);
                AppManager.getAppManager().finishActivity(OrderCenterActivity.class);
                AppManager.getAppManager().finishActivity(BookingOrderDetailsActivity.class);
                AppManager.getAppManager().finishActivity(FaceScanCodeActivity.class);
            } else {
                toast("顾客暂未完成付款");
            }

        }

    }

    @Override
    public void onErro(String erro) {
        toast(erro);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_face_scan_code;
    }
}
