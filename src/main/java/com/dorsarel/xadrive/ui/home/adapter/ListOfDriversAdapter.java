/*
 * Binds driver list rows with name, phone, address, a status label and its color, and the distance
 * from the current account's stored position to the driver. convert reads that position from
 * AccountManger, passes both points to calculateDistance, and shows the meter result in
 * kilometers.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.text.TextUtils;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.ui.home.bean.ListOfDriversBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ListOfDriversAdapter extends BaseQuickAdapter<ListOfDriversBean.ListBean, BaseViewHolder> {
    public ListOfDriversAdapter() {
        super(R.layout.item_list_of_drivers);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListOfDriversBean.ListBean bean) {
        String nickname = bean.getNickname();
        holder.setText(R.id.tv_name, nickname + "");
        holder.setText(R.id.tv_phone, "" + bean.getPhone());
        // A driver with no reported position (empty or missing lat or lon) is shown without a
        // distance. A non-numeric lat or lon throws NumberFormatException during the bind.
        boolean located = !TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLon());
        // The zero fallback only keeps the call below valid; its distance is never shown, because
        // the label is blanked when located is false.
        double lat = located ? Double.parseDouble(bean.getLat()) : 0;
        double lon = located ? Double.parseDouble(bean.getLon()) : 0;
        double distanceMeters = calculateDistance(
                AccountManger.getInstance().getamaplat(),
                AccountManger.getInstance().getamaplon(),
                lat,
                lon
        );
        //距离/1000   转为km  单位
        double km = distanceMeters / 1000;
        // Two decimal places, so 1234.5 meters becomes 1.2345 km and is shown as 1.23KM.
        String string = String.format("%.2f", km);
        holder.setText(R.id.tv_distance, located ? string + "KM" : "");
        holder.setText(R.id.tv_address, bean.getaddress() + "");
        int dstatus = bean.getDstatus();
        //  1离线  2下线 3等单中  4接单中 5代驾中 6报单中
        String content = "";
        if (dstatus == 1) {
            content = "离线";
        } else if (dstatus == 2) {
            content = "下线";
        } else if (dstatus == 3) {
            content = "等单中";
        } else if (dstatus == 4) {
            content = "接单中";
        } else if (dstatus == 5) {
            content = "代驾中";
        } else if (dstatus == 6) {
            content = "报单中";
        }
        // A dstatus outside 1 to 6 leaves the label empty.
        holder.setText(R.id.tv_start, content);
        // Status 4 uses text_4DC777, status 3 uses c_FF8717, and every other value uses
        // color_333333; getContext().getColor resolves the resource id into the color int that
        // setTextColor expects.
        int color = dstatus == 4 ? R.color.text_4DC777 : dstatus == 3 ? R.color.c_FF8717 : R.color.color_333333;
        holder.setTextColor(R.id.tv_start,getContext().getColor(color));
    }

    // Haversine distance in meters
    private double calculateDistance(double mylat, double mylon, double lat, double lon) {
        // Mean Earth radius in meters, so the result comes out in meters.
        final double R = 6371000;

        double latDistance = Math.toRadians(lat - mylat);
        double lonDistance = Math.toRadians(lon - mylon);

        double aLat1 = Math.toRadians(mylat);
        double aLat2 = Math.toRadians(lat);

        // a is the haversine of the central angle: the latitude gap plus the longitude gap scaled
        // by the cosines of both latitudes.
        double a = Math.pow(Math.sin(latDistance / 2), 2) +
                Math.cos(aLat1) * Math.cos(aLat2) *
                        Math.pow(Math.sin(lonDistance / 2), 2);

        // c is the central angle in radians. With a one-degree latitude gap and equal longitude, c
        // is about 0.017453, and R times c is about 111195 meters.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return R * c;
    }

}
