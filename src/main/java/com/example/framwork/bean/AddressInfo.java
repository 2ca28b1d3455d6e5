package com.example.framwork.bean;

/**
 * The province, city and district picked in PickerUtil.initCityPicker.
 */
public class AddressInfo {
    public String proviceName;
    public String province_id;
    public String cityName;
    public String city_id;
    public String districtName;
    public String district_id;
}
