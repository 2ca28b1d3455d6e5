package com.dorsarel.xadrive.ui.mine;

import android.content.Intent;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;

/**
 * 系统设置
 */
public class SystemSettingActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plain;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("系统设置");
    }
}
