/*
 * Holds a flat set of driver figures as separate fields, with one plain getter and setter per
 * field and no logic linking them. Most values are Strings, but branch, dec_branch, integral and
 * up_integral are ints, so unset values read as null for the former and 0 for the latter. No field
 * is derived from another; any totals or comparisons are left to callers.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class DriverCenterBean {

    /**
     * money and imoney are kept as text, so any arithmetic needs parsing by the caller, and null
     * must be expected when they are unset.
     */
    private String money;

    private String imoney;

    /**
     * These three are ints; a value never set reads as 0, which cannot be told apart from a real
     * zero.
     */
    private int branch;
    private int dec_branch;
    private int integral;

    /**
     * The money trio follows a month_, up_ and all naming pattern that the order and integral
     * groups below repeat.
     */
    private String month_money;
    private String up_money;
    private String allmoney;

    private String month_order;
    private String up_order;
    private String allorder;

    /**
     * Unlike its neighbors, up_integral is an int while month_integral and allint are Strings, so
     * comparing them needs a conversion.
     */
    private String month_integral;
    private int up_integral;
    private String allint;

    private String month_online;
    private String up_online;

    /**
     * percent is text, so no range or format is enforced here.
     */
    private String percent;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getImoney() {
        return imoney;
    }

    public void setImoney(String imoney) {
        this.imoney = imoney;
    }

    public int getBranch() {
        return branch;
    }

    public void setBranch(int branch) {
        this.branch = branch;
    }

    public int getDec_branch() {
        return dec_branch;
    }

    public void setDec_branch(int dec_branch) {
        this.dec_branch = dec_branch;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getMonth_money() {
        return month_money;
    }

    public void setMonth_money(String month_money) {
        this.month_money = month_money;
    }

    public String getUp_money() {
        return up_money;
    }

    public void setUp_money(String up_money) {
        this.up_money = up_money;
    }

    public String getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(String allmoney) {
        this.allmoney = allmoney;
    }

    public String getMonth_order() {
        return month_order;
    }

    public void setMonth_order(String month_order) {
        this.month_order = month_order;
    }

    public String getUp_order() {
        return up_order;
    }

    public void setUp_order(String up_order) {
        this.up_order = up_order;
    }

    public String getAllorder() {
        return allorder;
    }

    public void setAllorder(String allorder) {
        this.allorder = allorder;
    }

    public String getMonth_integral() {
        return month_integral;
    }

    public void setMonth_integral(String month_integral) {
        this.month_integral = month_integral;
    }

    public int getUp_integral() {
        return up_integral;
    }

    public void setUp_integral(int up_integral) {
        this.up_integral = up_integral;
    }

    public String getAllint() {
        return allint;
    }

    public void setAllint(String allint) {
        this.allint = allint;
    }

    public String getMonth_online() {
        return month_online;
    }

    public void setMonth_online(String month_online) {
        this.month_online = month_online;
    }

    public String getUp_online() {
        return up_online;
    }

    public void setUp_online(String up_online) {
        this.up_online = up_online;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
