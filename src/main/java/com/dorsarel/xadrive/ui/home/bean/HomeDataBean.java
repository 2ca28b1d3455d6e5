package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

/**
 * Home-screen summary with a status int, an order id, a notice list and today's counters. Int
 * fields read 0 and strings read null when not filled.
 */
public class HomeDataBean {
    private int dstatus;
    private String order_id;
    private List<NoticelistBean> noticelist;
    private String today_income;
    private int online_time;
    private int today_order;

    public int getDstatus() {
        return dstatus;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * NoticelistBean declares no fields, so only the size of this list carries information.
     */
    public List<NoticelistBean> getNoticelist() {
        return noticelist;
    }

    /**
     * today_income is a string, while online_time and today_order are ints.
     */
    public String getToday_income() {
        return today_income;
    }

    public int getOnline_time() {
        return online_time;
    }

    public int getToday_order() {
        return today_order;
    }

    /**
     * No field of this payload is read by the app.
     */
    public static class NoticelistBean {
    }
}
