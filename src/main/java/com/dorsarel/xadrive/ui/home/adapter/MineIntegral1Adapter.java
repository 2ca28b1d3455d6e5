/*
 * Lists security-deposit records in item_mine_integral rows: a title chosen by getType from the
 * record's type code, the record time, and the amount, colored by whether its text holds a minus
 * sign.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.content.Context;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.SecurityDepositBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

public class MineIntegral1Adapter extends BaseQuickAdapter<SecurityDepositBean.ListBean, BaseViewHolder> {
    private final Context mContext;

    public MineIntegral1Adapter(Context mContext) {
        super(R.layout.item_mine_integral);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, SecurityDepositBean.ListBean bean) {
        // 获取 alertPrice
        String alertPrice = ToolBean.sentencedEmpty(bean.getNum());
        // 判断 alertPrice 是否包含 "-"
        int colorRes = alertPrice.contains("-") ? R.color.color_333333 : R.color.color_FF2033;
        holder.setText(R.id.tv_title, getType(bean.getType()));
        holder.setText(R.id.tv_time, ToolBean.sentencedEmpty(bean.getCreate_time()));
        holder.setText(R.id.tv_points_num, alertPrice);
        // setTextColorRes takes the color resource id directly, unlike setTextColor, which needs a
        // resolved color int.
        holder.setTextColorRes(R.id.tv_points_num, colorRes);
    }

    /**
     * Type codes 1 to 6 map to fixed labels; any other code falls through the switch and returns
     * an empty string, which leaves the title blank.
     */
    public String getType(int waterType) {
        String typeString = "";
        switch (waterType){
            case 1:
                typeString = "充值获得";
                break;
            case 2:
                typeString = "保险扣除";
                break;
            case 3:
                typeString = "分站充值";
                break;
            case 4:
                typeString = "平台信息费";
                break;
            case 5:
                typeString = "上级信息费";
                break;
            case 6:
                typeString = "分站信息费";
                break;
        }
        return typeString;
    }
}
