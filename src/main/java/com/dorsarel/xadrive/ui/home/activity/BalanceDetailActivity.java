/*
 * Shows the balance from the intent when one was passed, embeds the ledger fragment, and lets the
 * title bar's calendar button narrow the ledger to a date range. The first load and every filter
 * go through the fragment's getValue(start, end); the first load passes empty strings.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.pop.CalendarPop;
import com.dorsarel.xadrive.ui.home.fragment.MineIntegralRecordFragment;
import com.dorsarel.xadrive.ui.mine.bean.ObtainAccountBalanceBean;
import com.example.framwork.utils.ToolBean;

/**
 * 余额明细: the balance the wallet passed, and the balance ledger (MineIntegralRecordFragment) with a
 * date filter from the title bar's calendar.
 */
public class BalanceDetailActivity extends BaseActivity {

    private ObtainAccountBalanceBean mData;
    private MineIntegralRecordFragment mFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // This is null when the caller sent no data extra; the balance line then keeps its layout
        // state.
        mData = (ObtainAccountBalanceBean) intent.getSerializableExtra("data");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles("余额明细");
        if (mData != null) {
            TextView tvBalance = findViewById(R.id.tv_balance);
            tvBalance.setVisibility(View.VISIBLE);
            // The money string goes through sentencedEmpty1 and parseDouble, and doubleToString
            // formats it back for display.
            tvBalance.setText("当前余额：" + ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(mData.getMoney()))));
        }
        mFragment = MineIntegralRecordFragment.get("", "");
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment).commit();
        // The fragment loads nothing by itself: the first page is asked for once its view exists.
        findViewById(R.id.fl_content).post(() -> mFragment.getValue("", ""));
        ImageView ivRight = findViewById(R.id.iv_right);
        // A platform calendar icon turns the title bar's right image into the filter button.
        ivRight.setImageResource(android.R.drawable.ic_menu_my_calendar);
        ivRight.setOnClickListener(v -> showCalendarFiltering(mFragment));
    }

    /**
     * A picked range reloads the ledger from page 1 (shared with SecurityDepositActivity).
     */
    static void showCalendarFiltering(MineIntegralRecordFragment fragment) {
        // The fragment must be attached, because both the popup and its anchor come from
        // getActivity().
        CalendarPop calendarPop = new CalendarPop(fragment.getActivity());
        calendarPop.showAtLocation(fragment.getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        calendarPop.setOnCalendarRangeSelectListener((startTime, endTime) -> {
            // If either end of the range is empty, the pick is ignored and the current list stays.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                fragment.getValue(startTime, endTime);
            }
        });
    }
}
