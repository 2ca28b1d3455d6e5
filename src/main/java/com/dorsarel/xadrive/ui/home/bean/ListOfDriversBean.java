package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

/**
 * Holds a list of drivers, each with a nickname, a phone, a position as lat and lon strings, an
 * address and an int dstatus.
 */
public class ListOfDriversBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private String phone;
        private String lat;
        private String lon;
        private String address;
        private int dstatus;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Coordinates are strings. Double.parseDouble throws on a null or malformed value, so
         * check them before numeric use.
         */
        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        /**
         * The getter is spelled getaddress, with a lower-case a, and must be called by that name.
         */
        public String getaddress() {
            return address;
        }

        public int getDstatus() {
            return dstatus;
        }
    }
}
