/*
 * Holds a list of sampling records, each with an id, a creation-time string, an int status and a
 * list of file URLs.
 */
package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

public class SamplingListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String create_time;
        private int status;
        /**
         * fileurls is the row's only field with a setter. When unset it is null, not an empty
         * list.
         */
        private List<String> fileurls;

        public int getId() {
            return id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getFileurls() {
            return fileurls;
        }

        /**
         * This stores the given list reference itself, so later changes to that list show through
         * this record.
         */
        public void setFileurls(List<String> fileurls) {
            this.fileurls = fileurls;
        }
    }
}
