/*
 * Binds reservation entries to item_reservation_hall rows with the contact phone, order time,
 * distance, start point and an optional end point. tv_order_confirmation is registered for child
 * clicks so the host's listener receives taps on it.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.ReservationHallBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

public class ReservationHallAdapter extends BaseQuickAdapter<ReservationHallBean, BaseViewHolder> {
    private final Context mContext;

    public ReservationHallAdapter(Context context) {
        super(R.layout.item_reservation_hall);
        mContext = context;
        addChildClickViewIds(R.id.tv_order_confirmation);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReservationHallBean itemData) {
        holder.setText(R.id.tv_name, "联系电话：" + itemData.getPhone());
        holder.setText(R.id.tv_time, "下单时间：" + ToolBean.sentencedEmpty(itemData.getStart_times()));
        // The distance text is whatever ToolBean.sentencedEmpty1 returns for appoint_long, shown
        // without a unit.
        holder.setText(R.id.tv_distance, ToolBean.sentencedEmpty1(itemData.getAppoint_long()));
        holder.setText(R.id.tv_starting_point, ToolBean.sentencedEmpty(itemData.getStart_point()));
        String end_point = ToolBean.sentencedEmpty(itemData.getEnd_point());
        // The end point view and the divider with id view are shown only when the end point text
        // is non-empty. Both branches set visibility so recycled rows do not keep the last state.
        if (!TextUtils.isEmpty(end_point)) {
            holder.setText(R.id.tv_end_point, end_point);
            holder.getView(R.id.tv_end_point).setVisibility(View.VISIBLE);
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_end_point).setVisibility(View.GONE);
            holder.getView(R.id.view).setVisibility(View.GONE);
        }

    }
}
