/*
 * Shows the outcome of a withdrawal or a payment. Tapping back notifies EventBus subscribers and
 * closes the withdrawal, top-up and status screens together. Which message appears depends on
 * whether an amount was passed in the intent.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.ToolBean;

import org.greenrobot.eventbus.EventBus;

public class PaymentStatusPageActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_pay_data)
    TextView tvPayData;
    private String mPayType = "";
    /**
     * Non-empty only for withdrawals; whether it is empty picks the branch in initViewsAndEvents.
     */
    private String edtMoney = "";


    @Override
    protected void getIntentData(Intent intent) {
        mPayType = ToolBean.sentencedEmpty(intent.getStringExtra("payType"));
        edtMoney = ToolBean.sentencedEmpty(intent.getStringExtra("edtMoney"));
    }

    @Override
    protected void initViewsAndEvents() {
        String s;
        // Example: an amount of 100 gives a withdrawal-success title and two lines showing the
        // method and the amount. Without an amount, the second line shows the current time
        // formatted as yyyy-MM-dd HH:mm instead.
        if (!TextUtils.isEmpty(edtMoney)) {
            initTitles("提现申请成功");
            s = "提现方式：" + mPayType + "\n提现金额：" + edtMoney;
        } else {
            s = "支付方式：" + mPayType + "\n支付时间：" + ToolBean.getCurrentDate("yyyy-MM-dd HH:mm");
        }
        tvPayData.setText(s);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent<Integer>(1));
                AppManager.getAppManager().finishActivity(WithdrawaActivity.class);
                AppManager.getAppManager().finishActivity(TopupActivity.class);
                AppManager.getAppManager().finishActivity(PaymentStatusPageActivity.class);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_status_page;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
