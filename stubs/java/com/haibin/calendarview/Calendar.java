// Stand-in for haibin CalendarView (not served): one day of the calendar.
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * yyyyMMdd as a number, so days compare in order.
     */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
    }
}
