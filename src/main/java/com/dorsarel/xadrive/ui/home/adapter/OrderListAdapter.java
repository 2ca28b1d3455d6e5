/*
 * Binds order list entries to item_order_list_layout rows with the order number, start point, end
 * point, end time and paid amount. Taps on li_item reach the host through the child click
 * listener.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {
    private final Context mContext;

    public OrderListAdapter(Context context) {
        super(R.layout.item_order_list_layout);
        mContext = context;
        addChildClickViewIds(R.id.li_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.ListBean itemData) {
        holder.setText(R.id.tv_order_number, "订单编号：" + ToolBean.sentencedEmpty(itemData.getOrderno()));
        holder.setText(R.id.tv_starting_point, ToolBean.sentencedEmpty(itemData.getStart_point()));
        // When neither end_point nor ends_point has text, the end point view and its divider are
        // hidden together; the else branch makes both visible again for recycled rows.
        if (TextUtils.isEmpty(itemData.getEnd_point()) && TextUtils.isEmpty(itemData.getEnds_point())) {
            holder.getView(R.id.tv_end_point).setVisibility(View.GONE);
            holder.getView(R.id.View).setVisibility(View.GONE);
        } else {
            String end_point1 = ToolBean.sentencedEmpty(itemData.getEnd_point());
            String end_point2 = ToolBean.sentencedEmpty(itemData.getEnds_point());
            // A non-empty ends_point wins over end_point, and end_point is the fallback.
            String str = TextUtils.isEmpty(end_point2) ? end_point1 : end_point2;
            holder.setText(R.id.tv_end_point, str);
            holder.getView(R.id.tv_end_point).setVisibility(View.VISIBLE);
            holder.getView(R.id.View).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_time, itemData.getEnd_time() + "");
        // The pay_price text is passed through sentencedEmpty1, parsed with Double.parseDouble and
        // rendered with doubleToString after a "￥" prefix.
        holder.setText(R.id.tv_order_amount, "￥" + ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(itemData.getPay_price()))));
    }
}
