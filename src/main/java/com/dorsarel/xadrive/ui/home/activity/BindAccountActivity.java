package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;

/**
 * 绑定提现账号
 */
public class BindAccountActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plain;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("绑定账号");
    }
}
