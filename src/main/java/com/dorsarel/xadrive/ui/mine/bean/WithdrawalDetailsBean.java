/*
 * Holds a list of withdrawal records. Its row class is named DataBean and holds status, money and
 * create_time as strings.
 */
package com.dorsarel.xadrive.ui.mine.bean;

import java.util.List;

public class WithdrawalDetailsBean {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        /**
         * status is a string here, unlike the int status fields in the other beans, so compare it
         * as text.
         */
        private String status;
        private String money;
        private String create_time;

        public String getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
