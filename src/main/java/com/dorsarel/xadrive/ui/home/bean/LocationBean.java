/*
 * Mutable place record with coordinates, a name and an address, plus province, city and area, each
 * as a name and an id. Every field is a String with a setter, so the record can be filled piece by
 * piece.
 */
package com.dorsarel.xadrive.ui.home.bean;

public class LocationBean {
    private String lat;
    private String lng;
    private String name;
    private String address;
    /**
     * province_id, city_id and area_id have setters but no getters in this class, so their values
     * cannot be read back through it.
     */
    private String province_id;
    private String province;
    private String city_id;
    private String city;
    private String area_id;
    /**
     * area also has a setter but no getter here.
     */
    private String area;

    /**
     * lat and lng are strings, so a caller must parse them before any numeric use.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
