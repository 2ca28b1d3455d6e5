/*
 * Serializable location record with numeric latitude and longitude and a string endin. The getters
 * prefer the string fields lat and lon when they are non-empty, parsing them as doubles. These
 * fields have no setter in this class, so values set through the constructor and setters come back
 * from the double fields.
 */
package com.dorsarel.xadrive.widget.dingwei;

import android.text.TextUtils;

import java.io.Serializable;

public class BDLocationEntity implements Serializable {
    private double latitude;
    private double longitude;
    private String lat;
    private String lon;
    private String endin;

    public BDLocationEntity(double latitude, double longitude, String endin) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.endin = endin;
    }

    public Double getLatitude() {
        // Throws NumberFormatException if lat is non-empty but not a number.
        return !TextUtils.isEmpty(lat) ? Double.parseDouble(lat) : latitude;
    }

    /**
     * Unboxes the Double, so passing null throws NullPointerException.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return !TextUtils.isEmpty(lon) ? Double.parseDouble(lon) : longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }


    public String getEndin() {
        return endin;
    }

    public void setEndin(String endin) {
        this.endin = endin;
    }

    @Override
    public String toString() {
        // Prints the double fields only, so it can differ from the getters when lat or lon are
        // set.
        return "BDLocationEntity{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", endIn=" + endin +
                '}';
    }
}
