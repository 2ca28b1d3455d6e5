/*
 * Holds a double price and a string mapped to the JSON key long.
 */
package com.dorsarel.xadrive.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class ChauffeurChargeBean {

    private double drvice_price;
    /**
     * long is a Java keyword, so Gson maps that key onto longX instead.
     */
    @SerializedName("long")
    private String longX;

    public double getDrvice_price() {
        return drvice_price;
    }

    public void setDrvice_price(double drvice_price) {
        this.drvice_price = drvice_price;
    }

    public String getLongX() {
        return longX;
    }

    public void setLongX(String longX) {
        this.longX = longX;
    }
}
