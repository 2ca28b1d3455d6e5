/*
 * The layout is supplied by getContentViewLayoutID, and initViewsAndEvents sets the title and
 * wires the two entries. Both entries go through modify, which differs only in the int it passes.
 */
package com.dorsarel.xadrive.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;

/**
 * 系统设置: change the password (ModifyPwdActivity type 1) or the bound phone (type 2).
 */
public class SystemSettingActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("系统设置");
        findViewById(R.id.tv_modify_psd).setOnClickListener(v -> modify(1));
        findViewById(R.id.tv_modify_phone).setOnClickListener(v -> modify(2));
    }

    /**
     * Builds a fresh Bundle on each click. The target activity must read the int under the same
     * "type" key.
     */
    private void modify(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        jumpToActivity(ModifyPwdActivity.class, bundle);
    }
}
