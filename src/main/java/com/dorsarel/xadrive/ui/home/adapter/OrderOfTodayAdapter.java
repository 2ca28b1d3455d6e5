/*
 * Binds today's orders to item_order_of_today rows. Besides the number, the start and end points
 * and the amount, it turns three integer codes into labels: from_type into an order source,
 * payment into a payment method, and status into a state label with its color. The payment method
 * row is shown only for finished orders.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.view.View;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.OrderOfTodayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

public class OrderOfTodayAdapter extends BaseQuickAdapter<OrderOfTodayBean.ListBean, BaseViewHolder> {
    public OrderOfTodayAdapter() {
        super(R.layout.item_order_of_today);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderOfTodayBean.ListBean itemData) {
        holder.setText(R.id.tv_order_number, "订单编号：" + ToolBean.sentencedEmpty(itemData.getOrderno()));
        holder.setText(R.id.tv_starting_point, ToolBean.sentencedEmpty(itemData.getStarts_point()));
        holder.setText(R.id.tv_end_point, ToolBean.sentencedEmpty(itemData.getEnds_point()));
        // Source codes 1 to 8 each have a label; any other code leaves only the "订单来源：" prefix.
        int from_type = itemData.getFrom_type();
        String order_source = "";
        if (from_type == 1) {
            order_source = "系统单";
        } else if (from_type == 2) {
            order_source = "司机代叫";
        } else if (from_type == 3) {
            order_source = "商家代叫";
        } else if (from_type == 4) {
            order_source = "代叫员代叫";
        } else if (from_type == 5) {
            order_source = "用户代叫";
        } else if (from_type == 6) {
            order_source = "自建订单";
        } else if (from_type == 7) {
            order_source = "扫码开单";
        } else if (from_type == 8) {
            order_source = "人工补单";
        }
        holder.setText(R.id.tv_order_source, "订单来源：" + order_source);

        // Payment codes 1 to 7 each have a label; other codes leave the payment text as the bare
        // prefix.
        int payment = itemData.getPayment();
        String payment_method = "";
        if (payment == 1) {
            payment_method = "支付宝";
        } else if (payment == 2) {
            payment_method = "微信";
        } else if (payment == 3) {
            payment_method = "现金";
        } else if (payment == 4) {
            payment_method = "微信小程序";
        } else if (payment == 5) {
            payment_method = "免单";
        } else if (payment == 6) {
            payment_method = "支付宝扫码";
        } else if (payment == 7) {
            payment_method = "微信扫码";
        }
        holder.setText(R.id.tv_payment_method, "支付方式：" + payment_method);
        holder.setText(R.id.tv_order_amount, "￥" + ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(itemData.getPay_price()))));
        int status = itemData.getStatus();
        // Status 9 or 10 shows the payment method row, and every other status hides it.
        holder.getView(R.id.tv_payment_method).setVisibility(status == 9 || status == 10 ? View.VISIBLE : View.GONE);
        // Status 8 reads 待结账, 9 and 10 read 已完成, and any other status gives an empty label.
        String content = "";
        if (status == 8) {
            content = "待结账";
        } else if (status == 9 || status == 10) {
            content = "已完成";
        }
        holder.setText(R.id.tv_start, content);
        // Only status 8 is drawn in c_FF8717; all others, including finished orders, use
        // color_333333.
        int color = status == 8 ? R.color.c_FF8717 : R.color.color_333333;
        holder.setTextColor(R.id.tv_start, getContext().getColor(color));
    }
}
