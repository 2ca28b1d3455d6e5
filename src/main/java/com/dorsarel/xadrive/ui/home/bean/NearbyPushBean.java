/*
 * Mutable record for one pushed order. Every field has a setter, so the record can be built in
 * code as well as filled from data. It holds ids and a phone, two distance strings, start and end
 * points, two coordinate pairs of different types, and timing values.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class NearbyPushBean {
    private String id;
    private String type;
    /**
     * time is a long with accessors spelled gettime and settime. Code must call them by those
     * exact names.
     */
    private long time;
    private String phone;
    /**
     * distanc and distance are separate fields with their own accessors. Setting one leaves the
     * other unchanged.
     */
    private String distanc;
    private String distance;
    private String end_point;
    private String start_point;
    /**
     * start_point1 is stored independently of start_point.
     */
    private String start_point1;
    /**
     * second and end_time are ints that read 0 when unset.
     */
    private int second;
    /**
     * lat and lon are doubles read by getlat and getlon, while start_lat and start_lon are
     * strings. An unset double reads 0.0 and an unset string reads null, so each pair needs a
     * different check for a missing value.
     */
    private double lat;
    private double lon;
    private String start_lat;
    private String start_lon;
    /**
     * appoint_long and end_time have setters but no getters here. They can be stored but not read
     * back through this class.
     */
    private String appoint_long;
    private int end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long gettime() {
        return time;
    }

    public void settime(long time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistanc() {
        return distanc;
    }

    public void setDistanc(String distanc) {
        this.distanc = distanc;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getStart_point() {
        return start_point;
    }

    public void setStart_point(String start_point) {
        this.start_point = start_point;
    }

    public String getStart_point1() {
        return start_point1;
    }

    public void setStart_point1(String start_point1) {
        this.start_point1 = start_point1;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public double getlat() {
        return lat;
    }

    public void setlat(double lat) {
        this.lat = lat;
    }

    public double getlon() {
        return lon;
    }

    public void setlon(double lon) {
        this.lon = lon;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public String getStart_lon() {
        return start_lon;
    }

    public void setStart_lon(String start_lon) {
        this.start_lon = start_lon;
    }

    public void setAppoint_long(String appoint_long) {
        this.appoint_long = appoint_long;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
}
