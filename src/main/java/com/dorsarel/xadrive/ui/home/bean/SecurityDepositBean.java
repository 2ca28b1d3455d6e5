/*
 * Holds a list of deposit records. Its ListBean row is also the base of MyWalletBean's rows, so
 * changing it changes both.
 */
package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

public class SecurityDepositBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String num;
        /**
         * type is an int code that reads 0 when unset, while num is a string.
         */
        private int type;
        private String create_time;

        public String getNum() {
            return num;
        }

        public int getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
