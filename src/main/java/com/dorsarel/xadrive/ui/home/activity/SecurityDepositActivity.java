package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;

/**
 * 保证金明细
 */
public class SecurityDepositActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plain;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("保证金");
    }
}
