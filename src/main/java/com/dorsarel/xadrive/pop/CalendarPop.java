/*
 * Popup that lets the user pick a single date or a date range and reports the result as yyyy-MM-dd
 * strings through OnCalendarRangeSelectListener. The constructor inflates and binds the layout,
 * then registers this class as the calendar's range, month and intercept listener and limits
 * selection to dates from 2021-01-01 up to today. The month and year arrows drive the calendar,
 * and onMonthChange keeps mYear, mMonth and the title in step. The host Activity's window is
 * dimmed to 0.4 alpha at construction, and dismiss restores it to 1. isSingleChoice and the
 * listener should be set before the user picks a date.
 */
package com.dorsarel.xadrive.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarel.xadrive.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * @desc: 时间选择
 */
public class CalendarPop extends PopupWindow implements CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarRangeSelectListener,
        CalendarView.OnCalendarInterceptListener {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;


    private Activity mContext;
    private OnCalendarRangeSelectListener mListener;

    /**
     * Year and month of the visible page. They stay zero until a callback sets them, and the year
     * arrows both read and change mYear.
     */
    private int mYear;
    private int mMonth;
    /**
     * Both hold yyyy-MM-dd strings. endTime stays null until an end date is selected, so in
     * single-choice mode the listener can receive null as the end.
     */
    private String startTime, endTime;
    /**
     * When true, the first tapped date is reported at once and the popup closes. It defaults to
     * false.
     */
    private boolean mISingleChoice;//是否单选 true为单选，false为范围


    /**
     * Order matters: initData uses mCalendarView, which ButterKnife binds only inside initView.
     */
    public CalendarPop(Activity context) {
        this.mContext = context;
        initView();
        initData();
    }

    /**
     * 设置监听和可选范围
     */
    private void initData() {

        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        // Limits selection to 2021-01-01 through the calendar's current year, month and day.
        mCalendarView.setRange(2021, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());


    }

    /**
     * Inflates pop_calendar and binds mCalendarView and tvYearMonth through ButterKnife. It sizes
     * the popup to wrap its content on a transparent background and routes the four arrow images
     * to onClickView.
     */
    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_calendar, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims the Activity as soon as the popup is constructed, not when it is shown.
        setBackground(0.4f);
        ImageView iv_month_pre = view.findViewById(R.id.iv_month_pre);
        ImageView iv_month_next = view.findViewById(R.id.iv_month_next);
        ImageView iv_year_previous = view.findViewById(R.id.iv_year_previous);
        ImageView iv_year_next = view.findViewById(R.id.iv_year_next);
        iv_month_pre.setOnClickListener(v -> onClickView(iv_month_pre));
        iv_month_next.setOnClickListener(v -> onClickView(iv_month_next));
        iv_year_previous.setOnClickListener(v -> onClickView(iv_year_previous));
        iv_year_next.setOnClickListener(v -> onClickView(iv_year_next));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes the 0.4 dim from initView after the popup closes, whether it closed through a
        // selection or through the user.
        setBackground(1f);
    }

    @Override
    public void onYearChange(int year) {
        // Only the year changes here; the title reuses the last month that onMonthChange stored.
        mYear = year;
        tvYearMonth.setText(mYear + "年" + mMonth + "月");
    }


    /**
     * Changes the alpha of the whole host Activity window, so everything behind the popup is
     * faded, not just a scrim.
     */
    private void setBackground(float f) {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = f;
        mContext.getWindow().setAttributes(params);
    }


    /**
     * The month arrows page the calendar directly. A year arrow first opens the year picker at
     * mYear; only while that picker is visible does a press move mYear by one and scroll to it.
     * For example, with mYear 2023, the first next press shows the picker at 2023 and the second
     * scrolls to 2024.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_month_next:
                mCalendarView.scrollToNext();
                break;
            case R.id.iv_month_pre:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_year_next:
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    mCalendarView.scrollToYear(++mYear);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                }
                break;
            case R.id.iv_year_previous:
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    mCalendarView.scrollToYear(--mYear);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                }
                break;
        }
    }


    /**
     * Keeps mYear and mMonth in step with the visible page, which the year arrows rely on.
     */
    @Override
    public void onMonthChange(int year, int month) {
        mYear = year;
        mMonth = month;
        tvYearMonth.setText(year + "年" + month + "月");

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
        ToastUtils.s(mContext, "超过最大选择范围");
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        Toast.makeText(mContext, calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"), Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // Zero-pads month and day, so March 7 2023 becomes "2023-03-07".
        String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth() + "";
        String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";

        // isEnd false marks the first date of a pick. In range mode that date is only stored until
        // the end date arrives.
        if (!isEnd) {
            startTime = calendar.getYear() + "-" + month + "-" + day;
            if (mISingleChoice) {
                mListener.onRangeSelect(startTime, endTime);
                dismiss();
            }
        } else {
            endTime = calendar.getYear() + "-" + month + "-" + day;
            // Reports the pair and closes. mListener is not null-checked, so it must be set before
            // the user completes a selection.
            mListener.onRangeSelect(startTime, endTime);
            dismiss();
        }

    }


    /**
     * 时间范围监听器
     */
    public interface OnCalendarRangeSelectListener {
        void onRangeSelect(String start, String end);
    }

    /**
     * Builder-style setter that returns this so it can be chained after the constructor.
     */
    public CalendarPop isSingleChoice(boolean mISingleChoice) {
        this.mISingleChoice = mISingleChoice;
        return this;
    }

    /**
     * 监听
     *
     * @param listener
     */
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.mListener = listener;
    }


    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returns false for every day, so no date is intercepted.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }
}
