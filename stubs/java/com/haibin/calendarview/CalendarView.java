// Stand-in for haibin CalendarView (not served): a month grid of day cells (tagged "yyyy-MM-dd") where taps pick a date range inside setRange's bounds, with month paging and a year list.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The first tap on a day starts a range; a tap on the same or a later day ends it; a tap on an earlier day,
 * or any tap after the end, starts a new range.
 */
public class CalendarView extends FrameLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = 0xFFFF8717;
    private static final int IN_RANGE = 0x33FF8717;
    private static final int TEXT = 0xFF333333;

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShowYear;
    private int mShowMonth;
    /** Bounds as yyyyMMdd. */
    private int mMin = 19710101;
    private int mMax = 20551231;
    private Calendar mStart;
    private Calendar mEnd;
    private final TextView[] mCells = new TextView[42];
    private final Calendar[] mCellDays = new Calendar[42];
    private final LinearLayout mMonthLayout;
    private final ScrollView mYearLayout;
    private final GridLayout mYearGrid;
    private OnCalendarRangeSelectListener mRangeListener;
    private OnMonthChangeListener mMonthListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mShowYear = mCurYear;
        mShowMonth = mCurMonth;

        mMonthLayout = new LinearLayout(context);
        mMonthLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView label = cell();
            label.setText(w);
            week.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        mMonthLayout.addView(week);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final int i = r * 7 + c;
                mCells[i] = cell();
                mCells[i].setOnClickListener(v -> onDayClick(mCellDays[i]));
                row.addView(mCells[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            mMonthLayout.addView(row);
        }
        addView(mMonthLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mYearGrid = new GridLayout(context);
        mYearGrid.setColumnCount(4);
        mYearLayout = new ScrollView(context);
        mYearLayout.addView(mYearGrid);
        mYearLayout.setVisibility(GONE);
        addView(mYearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showMonth();
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(TEXT);
        return cell;
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /**
     * Days outside these bounds cannot be picked; the shown month is kept inside them.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxMonthDay) {
        mMin = minYear * 10000 + minYearMonth * 100 + minYearDay;
        mMax = maxYear * 10000 + maxYearMonth * 100 + maxMonthDay;
        moveTo(mShowYear, mShowMonth);
        showMonth();
    }

    public void scrollToNext() {
        moveTo(mShowYear, mShowMonth + 1);
    }

    public void scrollToPre() {
        moveTo(mShowYear, mShowMonth - 1);
    }

    /**
     * Shows the same month of that year (or the nearest one in range); a year outside the range is ignored.
     */
    public void scrollToYear(int year) {
        if (year < mMin / 10000 || year > mMax / 10000) {
            return;
        }
        moveTo(year, mShowMonth);
        if (isYearSelectLayoutVisible()) {
            showYearSelectLayout(mShowYear);
        }
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearLayout.getVisibility() == VISIBLE;
    }

    /**
     * Lists the years of the range in place of the month, marking the given one; tapping a year shows it.
     */
    public void showYearSelectLayout(int year) {
        // The library's year view shows the twelve months of each year to tap. This stub lists
        // only the years of the range, and tapping one keeps the shown month.
        mYearGrid.removeAllViews();
        for (int y = mMin / 10000; y <= mMax / 10000; y++) {
            final int pick = y;
            TextView cell = cell();
            cell.setText(String.valueOf(y));
            cell.setTextColor(y == year ? SELECTED : TEXT);
            cell.setOnClickListener(v -> {
                mYearLayout.setVisibility(GONE);
                mMonthLayout.setVisibility(VISIBLE);
                scrollToYear(pick);
            });
            mYearGrid.addView(cell);
        }
        mMonthLayout.setVisibility(INVISIBLE);
        mYearLayout.setVisibility(VISIBLE);
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mRangeListener = listener;
    }

    /**
     * As the library does, the shown month is reported once right after (posted), so the listener knows it.
     */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
        if (listener != null) {
            post(() -> listener.onMonthChange(mShowYear, mShowMonth));
        }
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    /**
     * Shows the given month, kept inside the range, and reports it when it changed.
     */
    private void moveTo(int year, int month) {
        if (month > 12) {
            year++;
            month = 1;
        } else if (month < 1) {
            year--;
            month = 12;
        }
        int yearMonth = Math.max(mMin / 100, Math.min(mMax / 100, year * 100 + month));
        if (yearMonth == mShowYear * 100 + mShowMonth) {
            return;
        }
        mShowYear = yearMonth / 100;
        mShowMonth = yearMonth % 100;
        showMonth();
        if (mMonthListener != null) {
            mMonthListener.onMonthChange(mShowYear, mShowMonth);
        }
    }

    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShowYear, mShowMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mCells.length; i++) {
            int day = i - offset + 1;
            // Cells before the 1st and after the last day stay empty and unclickable in this stub.
            // By default, the library fills them with the neighbouring months' days.
            Calendar d = day >= 1 && day <= days ? new Calendar(mShowYear, mShowMonth, day) : null;
            mCellDays[i] = d;
            TextView cell = mCells[i];
            cell.setText(d == null ? "" : String.valueOf(day));
            cell.setTag(d == null ? null : d.toString());
            cell.setClickable(d != null);
            boolean edge = d != null && (same(d, mStart) || same(d, mEnd));
            boolean inside = d != null && mStart != null && mEnd != null && d.key() > mStart.key() && d.key() < mEnd.key();
            cell.setBackgroundColor(edge ? SELECTED : inside ? IN_RANGE : Color.TRANSPARENT);
            cell.setTextColor(edge ? Color.WHITE : d != null && d.key() >= mMin && d.key() <= mMax ? TEXT : Color.LTGRAY);
        }
    }

    private static boolean same(Calendar a, Calendar b) {
        return b != null && a.key() == b.key();
    }

    private void onDayClick(Calendar day) {
        if (day == null) {
            return;
        }
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(day)) {
            mInterceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (day.key() < mMin || day.key() > mMax) {
            if (mRangeListener != null) {
                mRangeListener.onCalendarSelectOutOfRange(day);
            }
            return;
        }
        boolean isEnd = mStart != null && mEnd == null && day.key() >= mStart.key();
        if (isEnd) {
            mEnd = day;
        } else {
            mStart = day;
            mEnd = null;
        }
        showMonth();
        if (mRangeListener != null) {
            mRangeListener.onCalendarRangeSelect(day, isEnd);
        }
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * This stub never calls this, since it has no minimum or maximum selection length. The
         * library calls it when a picked range is shorter or longer than those limits.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
