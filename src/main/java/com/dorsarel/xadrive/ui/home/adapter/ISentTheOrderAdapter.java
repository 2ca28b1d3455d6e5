package com.dorsarel.xadrive.ui.home.adapter;

import android.content.Context;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.mine.bean.ISentOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 我派的单
 */
public class ISentTheOrderAdapter extends BaseQuickAdapter<ISentOrderBean.ListBean, BaseViewHolder> {
    private final Context mContext;

    public ISentTheOrderAdapter(Context context) {
        super(R.layout.item_isent_the_order);
        mContext = context;
        addChildClickViewIds(R.id.tv_cancel_an_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, ISentOrderBean.ListBean itemData) {
        holder.setText(R.id.tv_order_number, "订单：" + itemData.getId());
    }
}
