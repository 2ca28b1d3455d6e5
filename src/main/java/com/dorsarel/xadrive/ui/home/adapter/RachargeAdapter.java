/*
 * Shows top-up packages as selectable tiles with at most one highlighted. mPosition holds the
 * selected index, setPosition changes it and redraws every row, and convert styles each row by
 * comparing its index with mPosition.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.mine.bean.TopUpPackageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class RachargeAdapter extends CommonQuickAdapter<TopUpPackageBean.ListBean> {
    /**
     * -1 means nothing is selected, since no row index equals -1.
     */
    private int mPosition = -1;//当前选中位置

    public RachargeAdapter(){
        super(R.layout.layout_racharge_item);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopUpPackageBean.ListBean itemData) {
        RelativeLayout ll_item = holder.getView(R.id.ll_item);
        TextView tv_gold = holder.getView(R.id.tv_gold);
        tv_gold.setText(itemData.getMoney_int()+"元");
        // The selected row gets the bordered background, c_FF8717 text and a visible check icon.
        // Every other row resets to the plain background, c_1A1A1A text and a hidden icon, which
        // also clears recycled rows.
        if(mPosition == getItemPosition(itemData)){
            ll_item.setBackground(getContext().getDrawable(R.drawable.shape_fff9f5_4radius_fd893b_1boder));
            tv_gold.setTextColor(getContext().getResources().getColor(R.color.c_FF8717));
            holder.setVisible(R.id.iv_select,true);
        }else {
            ll_item.setBackground(getContext().getDrawable(R.drawable.shape_f6f6f6_4radius));
            tv_gold.setTextColor(getContext().getResources().getColor(R.color.c_1A1A1A));
            holder.setGone(R.id.iv_select,true);
        }
    }
    public void setPosition(int position){
        mPosition = position;
        // A full refresh rebinds the previously selected row so it loses its highlight.
        notifyDataSetChanged();
    }
    public int getPosition(){
        return mPosition;
    }
}
