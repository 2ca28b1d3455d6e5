/*
 * Lists wallet records in item_mine_integral rows, the same layout as the deposit list. Each row
 * has a title from getType, the record time, and the amount, colored by whether its text holds a
 * minus sign.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.content.Context;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.MyWalletBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

public class MineIntegralAdapter extends BaseQuickAdapter<MyWalletBean.ListBeanX.ListBean, BaseViewHolder> {
    private final Context mContext;

    public MineIntegralAdapter(Context mContext) {
        super(R.layout.item_mine_integral);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyWalletBean.ListBeanX.ListBean bean) {
        // 获取 alertPrice
        String alertPrice = ToolBean.sentencedEmpty(bean.getNum());
        // 判断 alertPrice 是否包含 "-"
        int colorRes = alertPrice.contains("-") ? R.color.color_333333 : R.color.color_FF2033;
        holder.setText(R.id.tv_title, getType(bean.getType()));
        holder.setText(R.id.tv_time, ToolBean.sentencedEmpty(bean.getCreate_time()));
        holder.setText(R.id.tv_points_num, alertPrice);
        holder.setTextColorRes(R.id.tv_points_num, colorRes);
    }

    /**
     * Maps wallet type codes 1 to 9 to their labels, and codes outside that range, including 0,
     * return an empty string. This mapping differs from the deposit adapter's getType, so the same
     * code means different things in the two lists.
     */
    public String getType(int waterType) {
        String typeString = "";
        switch (waterType) {
            case 1:
                typeString = "代驾获得";
                break;
            case 2:
                typeString = "代叫返现";
                break;
            case 3:
                typeString = "提现扣除";
                break;
            case 4:
                typeString = "提现退回";
                break;
            case 5:
                typeString = "优惠券分担";
                break;
            case 6:
                typeString = "推广员提成扣除";
                break;
            case 7:
                typeString = "代叫员提成扣除";
                break;
            case 8:
                typeString = "商家提成扣除";
                break;
            case 9:
                typeString = "司机代叫扣除";
                break;
        }
        return typeString;
    }
}
