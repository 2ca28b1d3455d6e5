/*
 * Binds each sent order to a row showing the order number, whether it is pending or taken, the
 * customer phone, the start point, and a time line whose label depends on the trip type.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.content.Context;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.mine.bean.ISentOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

/**
 * 我派的单
 */
public class ISentTheOrderAdapter extends BaseQuickAdapter<ISentOrderBean.ListBean, BaseViewHolder> {
    private final Context mContext;

    public ISentTheOrderAdapter(Context context) {
        super(R.layout.item_isent_the_order);
        mContext = context;
        // Registers the cancel button so that taps on it reach the adapter's child click listener.
        addChildClickViewIds(R.id.tv_cancel_an_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, ISentOrderBean.ListBean itemData) {
        holder.setText(R.id.tv_order_number, "订单编号：" + ToolBean.sentencedEmpty(itemData.getOrderno()));
        // Statuses below 3 read 待接单 and all others read 已接单; for example 2 shows 待接单 and 3 shows
        // 已接单.
        holder.setText(R.id.tv_start, itemData.getStatus() < 3 ? "待接单" : "已接单");
        holder.setText(R.id.tv_phone, "客户电话：" + ToolBean.sentencedEmpty(itemData.getPhone()));
        holder.setText(R.id.tv_starting_point, ToolBean.sentencedEmpty(itemData.getStart_point()));
        // 长途包车 shows the chosen departure time, 日常出行 the time the order was sent
        holder.setText(R.id.tv_time, ("2".equals(itemData.getTime_type()) ? "长途包车  出发时间：" : "日常出行  派单时间：")
                + ToolBean.sentencedEmpty(itemData.getStart_times()));
    }
}
