/*
 * Four string values: min_money_drive, money, percent_drive and content. Convert the
 * numeric-looking ones before comparing or doing arithmetic.
 */
package com.dorsarel.xadrive.ui.mine.bean;

public class WithdrawalInformationBean {
    private String min_money_drive;
    private String money;
    private String percent_drive;
    private String content;

    public String getMin_money_drive() {
        return min_money_drive;
    }

    public String getMoney() {
        return money;
    }

    public String getPercent_drive() {
        return percent_drive;
    }

    public String getContent() {
        return content;
    }
}
