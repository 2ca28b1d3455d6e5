/*
 * Confirms that a dispatch succeeded. The back row and the system back key both call Off, which
 * closes this screen together with IWantToSendOrdersActivity through AppManager.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.example.framwork.baseapp.AppManager;

/**
 * 派单成功
 */
public class OrderStatusPageActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    protected void initViewsAndEvents() {
        initTitles("派单成功");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Off();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced, so back also closes the send-orders screen and
        // does not only pop this one.
        Off();
    }

    private void Off() {
        // The send-orders screen is closed first, then this one.
        AppManager.getAppManager().finishActivity(IWantToSendOrdersActivity.class);
        AppManager.getAppManager().finishActivity(OrderStatusPageActivity.class);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_status_page;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
