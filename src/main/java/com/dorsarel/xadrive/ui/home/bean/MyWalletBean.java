/*
 * Wallet payload with two levels. The outer list field is a ListBeanX object, and its own list
 * holds the rows.
 */
package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

public class MyWalletBean {
    private ListBeanX list;

    /**
     * Reaching the rows takes two getList calls, and each can return null.
     */
    public ListBeanX getList() {
        return list;
    }

    public static class ListBeanX {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Same row as a security-deposit record.
         */
        public static class ListBean extends SecurityDepositBean.ListBean {
        }
    }
}
