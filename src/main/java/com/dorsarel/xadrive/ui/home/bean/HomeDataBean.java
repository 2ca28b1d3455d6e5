package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

public class HomeDataBean {
    private int dstatus;
    private String order_id;
    private List<NoticelistBean> noticelist;

    public int getDstatus() {
        return dstatus;
    }

    public String getOrder_id() {
        return order_id;
    }

    public List<NoticelistBean> getNoticelist() {
        return noticelist;
    }

    /**
     * No field of this payload is read by the app.
     */
    public static class NoticelistBean {
    }
}
