/*
 * Push message payload with an int type, lat and lon strings, an id, a phone, an end point and two
 * address strings, all read through getters only.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class pushBean {
    private int type;
    /**
     * Coordinates here are strings, unlike the double lat and lon in NearbyPushBean.
     */
    private String lat;
    private String lon;
    private String id;
    private String phone;
    private String end_point;
    private String address;
    private String address1;

    /**
     * Several getters use lower case after get (gettype, getid, getphone, getaddress, getaddress1)
     * and must be called by those names.
     */
    public int gettype() {
        return type;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getid() {
        return id;
    }

    public String getphone() {
        return phone;
    }

    public String getEnd_point() {
        return end_point;
    }

    public String getaddress() {
        return address;
    }

    public String getaddress1() {
        return address1;
    }
}
