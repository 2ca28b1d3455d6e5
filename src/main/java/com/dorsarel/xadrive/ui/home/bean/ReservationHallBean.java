/*
 * One reservation entry: an int id plus order id, phone, start time, appoint_long and the start
 * and end points, all strings read through getters only.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class ReservationHallBean {
    private int id;
    /**
     * The int id and the string order_id are separate values, and neither is derived from the
     * other.
     */
    private String order_id;
    private String phone;
    private String start_times;
    private String appoint_long;
    private String start_point;
    private String end_point;

    public int getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * start_times is kept as raw text and is not parsed here.
     */
    public String getStart_times() {
        return start_times;
    }

    public String getAppoint_long() {
        return appoint_long;
    }

    public String getStart_point() {
        return start_point;
    }

    public String getEnd_point() {
        return end_point;
    }
}
