/*
 * Holds one list of order rows. Each row pairs display strings with three int codes, from_type,
 * payment and status, and this class does not decode them.
 */
package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

public class OrderOfTodayBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String orderno;
        /**
         * These fields are named starts_point and ends_point, not start_point and end_point as in
         * OrderCenterBean, so the two row types are not interchangeable.
         */
        private String starts_point;
        private String ends_point;
        /**
         * Unset codes read 0, so 0 cannot be told apart from a missing value.
         */
        private int from_type;
        private int payment;
        private String pay_price;
        private int status;

        public int getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getStarts_point() {
            return starts_point;
        }

        public String getEnds_point() {
            return ends_point;
        }

        public int getFrom_type() {
            return from_type;
        }

        public int getPayment() {
            return payment;
        }

        public String getPay_price() {
            return pay_price;
        }

        public int getStatus() {
            return status;
        }
    }
}
