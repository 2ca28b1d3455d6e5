/*
 * Holds a list of driver-school entries. Each ListBean row has getters only, so its values cannot
 * be changed through this class.
 */
package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

public class DriverSchoolBean {
    private List<ListBean> list;

    /**
     * Returns null when the list was never filled, so check it before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String create_time;
        private String msg;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * WebViewActivity.getDriverSchoolDetails shows msg as the page body.
         */
        public String getMsg() {
            return msg;
        }
    }
}
