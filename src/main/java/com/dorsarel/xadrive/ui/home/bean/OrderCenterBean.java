/*
 * Order list payload whose rows carry an id, an order number, route points, an end time and a pay
 * price. OrderListBean extends this class, so both use the same row type.
 */
package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

public class OrderCenterBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String orderno;
        private String start_point;
        /**
         * end_point and ends_point are separate fields, and each getter returns only its own
         * value.
         */
        private String end_point;
        private String ends_point;
        private String end_time;
        private String pay_price;

        public int getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getStart_point() {
            return start_point;
        }

        public String getEnd_point() {
            return end_point;
        }

        public String getEnds_point() {
            return ends_point;
        }

        public String getEnd_time() {
            return end_time;
        }

        /**
         * pay_price is a string, so convert it before any arithmetic.
         */
        public String getPay_price() {
            return pay_price;
        }
    }
}
