/*
 * Holds money as a string and count_user as an int. Being Serializable, the whole object can be
 * passed as an Intent extra.
 */
package com.dorsarel.xadrive.ui.mine.bean;

import java.io.Serializable;

public class ObtainAccountBalanceBean implements Serializable {
    private String money;
    private int count_user;

    public String getMoney() {
        return money;
    }

    public int getCount_user() {
        return count_user;
    }
}
