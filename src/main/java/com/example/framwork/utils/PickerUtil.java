/*
 * Builds and shows bottom pickers from the pickerview library: a three-level province, city and
 * district picker over a nested bean list, a number picker from 1 to max, and a date-time picker.
 * When a choice is made, each picker's selection callback turns the chosen indices or date back
 * into values for the caller's interface. The city picker builds three parallel name lists shaped
 * like the bean tree. The indices it returns therefore point back into the same beans.
 */
package com.example.framwork.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.framwork.bean.AcquisitionCityBean;
import com.example.framwork.bean.AddressInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom pickers; the choice goes to the listener when "确定" is pressed.
 */
public class PickerUtil {

    /**
     * Lazily created shared instance; it holds no state between pickers.
     */
    private static PickerUtil instance;

    public static synchronized PickerUtil getInstance() {
        if (instance == null) {
            instance = new PickerUtil();
        }
        return instance;
    }

    /**
     * Province, city and district of the list.
     *
     * @param type where it is used ("1" registration, "3" certification); both pick the same way
     */
    public void initCityPicker(Activity activity, String type, final List<AcquisitionCityBean.DataBean> provinces, final OnCityClickListener listener) {
        // names1[i] is province i, names2[i][j] is city j of that province, and names3[i][j][k] is
        // district k of that city.
        List<String> names1 = new ArrayList<>();
        List<List<String>> names2 = new ArrayList<>();
        List<List<List<String>>> names3 = new ArrayList<>();
        for (AcquisitionCityBean.DataBean province : provinces) {
            names1.add(province.getName());
            List<String> cityNames = new ArrayList<>();
            List<List<String>> districtNames = new ArrayList<>();
            for (AcquisitionCityBean.DataBean city : children(province)) {
                cityNames.add(city.getName());
                List<String> names = new ArrayList<>();
                for (AcquisitionCityBean.DataBean district : children(city)) {
                    names.add(district.getName());
                }
                districtNames.add(names);
            }
            // A province without cities still gets one empty district list, so names3 holds a list
            // for each province even when names2 holds no cities for it.
            if (districtNames.isEmpty()) {
                districtNames.add(new ArrayList<String>());
            }
            names2.add(cityNames);
            names3.add(districtNames);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                AddressInfo info = new AddressInfo();
                // options1 indexes provinces directly, because names1 was filled in the same
                // order.
                AcquisitionCityBean.DataBean province = provinces.get(options1);
                info.proviceName = province.getName();
                info.province_id = province.getId();
                List<AcquisitionCityBean.DataBean> cities = children(province);
                // Bounds check for a province with no cities: options2 of 0 against size 0 fails,
                // leaving the city and district fields unset.
                if (options2 < cities.size()) {
                    AcquisitionCityBean.DataBean city = cities.get(options2);
                    info.cityName = city.getName();
                    info.city_id = city.getId();
                    List<AcquisitionCityBean.DataBean> districts = children(city);
                    // Same check one level down; a city without districts leaves the district
                    // fields unset.
                    if (options3 < districts.size()) {
                        info.districtName = districts.get(options3).getName();
                        info.district_id = districts.get(options3).getId();
                    }
                }
                listener.onCityClick(info);
            }
        }).build();
        picker.setPicker(names1, names2, names3);
        picker.show();
    }

    private static List<AcquisitionCityBean.DataBean> children(AcquisitionCityBean.DataBean bean) {
        // A null child list counts as empty, so a bean without children adds no names below it.
        return bean.getChildren() == null ? new ArrayList<AcquisitionCityBean.DataBean>() : bean.getChildren();
    }

    /**
     * Driving years: "1" to max.
     */
    public void initDrivingYearsPicker(Activity activity, int max, ItemOnClickInterface listener) {
        // With max 0 or less, the list is empty.
        numberPicker(activity, max, listener);
    }

    /**
     * Number of drivers: "1" to max.
     */
    public void initDriverCountPicker(Activity activity, int max, ItemOnClickInterface listener) {
        numberPicker(activity, max, listener);
    }

    private void numberPicker(Activity activity, int max, final ItemOnClickInterface listener) {
        final List<String> items = new ArrayList<>();
        // For max 3 the items are "1", "2", "3", and options1 0 sends "1".
        for (int n = 1; n <= max; n++) {
            items.add(String.valueOf(n));
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The listener gets the text of the number, not an int.
                listener.onItemClick(items.get(options1));
            }
        }).build();
        picker.setPicker(items);
        picker.show();
    }

    /**
     * A departure time from now up to years ahead, as "yyyy-MM-dd HH:mm".
     *
     * @param years how many years ahead may be picked
     */
    public void initStartTimePicker(Activity activity, int years, final ItemOnClickInterface listener) {
        Calendar end = Calendar.getInstance();
        // The end is the current moment plus years; for years 2 the latest choice is two years
        // from now.
        end.add(Calendar.YEAR, years);
        // Year, month, day, hour and minute are shown, and seconds are hidden; the range starts at
        // the current moment, so earlier times cannot be picked.
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern has no seconds, and the formatter uses the device's default locale.
                listener.onItemClick(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(Calendar.getInstance(), end)
                .build().show();
    }

    public interface OnCityClickListener {
        void onCityClick(AddressInfo info);
    }

    public interface ItemOnClickInterface {
        /**
         * Varargs; every picker here passes exactly one value.
         */
        void onItemClick(String... values);
    }
}
