/*
 * Holds a list of top-up packages, each with an id and its money both as a string and as an int
 * money_int.
 */
package com.dorsarel.xadrive.ui.mine.bean;

import java.util.List;

public class TopUpPackageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * money and money_int are separate fields, and nothing here keeps them in step.
         */
        private String money;
        private int money_int;

        public int getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public int getMoney_int() {
            return money_int;
        }
    }
}
