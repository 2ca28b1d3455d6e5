/*
 * Carries an order id string and an int wait_second through plain getters and setters.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class ContinueToDriveBean {
    private String order_id;
    /**
     * An unset wait_second reads as 0, while an unset order_id reads as null.
     */
    private int wait_second;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getWait_second() {
        return wait_second;
    }

    public void setWait_second(int wait_second) {
        this.wait_second = wait_second;
    }
}
