/*
 * Binds order-center entries to item_order_center rows with the order number, start point, an
 * optional end point and its divider, the end time and the paid amount. li_item is registered for
 * child clicks so the host's listener receives taps on it.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.OrderCenterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

public class OrderCenterAdapter extends BaseQuickAdapter<OrderCenterBean.ListBean, BaseViewHolder> {

    public OrderCenterAdapter(Context context) {
        super(R.layout.item_order_center);
        addChildClickViewIds(R.id.li_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderCenterBean.ListBean itemData) {
        int itemPosition = getItemPosition(itemData);
        holder.setText(R.id.tv_order_number, "订单编号：" + ToolBean.sentencedEmpty(itemData.getOrderno()));
        holder.setText(R.id.tv_starting_point, ToolBean.sentencedEmpty(itemData.getStart_point()));
        // Both end views are hidden only when end_point and ends_point are both empty. Each branch
        // sets visibility explicitly, since a recycled holder may carry the other state.
        if (TextUtils.isEmpty(itemData.getEnd_point()) && TextUtils.isEmpty(itemData.getEnds_point())) {
            holder.getView(R.id.tv_end_point).setVisibility(View.GONE);
            holder.getView(R.id.View).setVisibility(View.GONE);
        } else {
            String end_point1 = ToolBean.sentencedEmpty(itemData.getEnd_point());
            String end_point2 = ToolBean.sentencedEmpty(itemData.getEnds_point());
            // ends_point takes priority: end_point "A" with ends_point "B" shows "B", and with
            // ends_point empty it shows "A".
            String str = TextUtils.isEmpty(end_point2) ? end_point1 : end_point2;
            holder.setText(R.id.tv_end_point, str);
            holder.getView(R.id.tv_end_point).setVisibility(View.VISIBLE);
            holder.getView(R.id.View).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_time, itemData.getEnd_time() + "");
        // The price text from ToolBean.sentencedEmpty1 is parsed as a double and formatted back by
        // ToolBean.doubleToString before the yuan sign is prepended.
        holder.setText(R.id.tv_order_amount, "￥" + ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(itemData.getPay_price()))));
    }
}
