/*
 * Holds a list of order rows, each with an id, an order number, a phone, a start point, a start
 * time and the two codes described on their fields.
 */
package com.dorsarel.xadrive.ui.mine.bean;

import java.util.List;

public class ISentOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String orderno;
        private String phone;
        private String start_point;
        private String start_times;
        /**
         * time_type is a string and status is an int, so compare time_type with "1" or "2" as
         * text.
         */
        private String time_type; // 1 日常出行 2 长途包车
        /**
         * An unset status reads 0, which is none of the listed codes.
         */
        private int status;       // 1 待派单 2 已派单 3 已接单

        public int getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getPhone() {
            return phone;
        }

        public String getStart_point() {
            return start_point;
        }

        public String getStart_times() {
            return start_times;
        }

        public String getTime_type() {
            return time_type;
        }

        public int getStatus() {
            return status;
        }
    }
}
