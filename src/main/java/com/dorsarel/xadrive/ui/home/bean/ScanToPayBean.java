/*
 * Holds two strings, code and paystatus. Compare paystatus as text.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class ScanToPayBean {
    private String code;
    private String paystatus;

    public String getCode() {
        return code;
    }

    public String getPaystatus() {
        return paystatus;
    }
}
