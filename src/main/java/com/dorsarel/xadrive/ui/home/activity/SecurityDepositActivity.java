package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.ui.home.fragment.MineIntegralRecordFragment;

/**
 * 司机保证金: the deposit ledger (MineIntegralRecordFragment type "1") with the calendar date filter.
 */
public class SecurityDepositActivity extends BaseActivity {

    private MineIntegralRecordFragment mFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("司机保证金");
        mFragment = MineIntegralRecordFragment.get("", "1");
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment).commit();
        // The fragment loads nothing by itself: the first page is asked for once its view exists.
        findViewById(R.id.fl_content).post(() -> mFragment.getValue("", ""));
        ImageView ivRight = findViewById(R.id.iv_right);
        ivRight.setImageResource(android.R.drawable.ic_menu_my_calendar);
        ivRight.setOnClickListener(v -> BalanceDetailActivity.showCalendarFiltering(mFragment));
    }
}
