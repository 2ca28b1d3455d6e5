/*
 * Fills each item_withdrawal_record row from one withdrawal record: the list library calls convert
 * per row, which sets a fixed title, the amount with a minus sign in front, the creation time, and
 * a status label whose text and color depend on the status code.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalDetailsBean.DataBean, BaseViewHolder> {

    /**
     * Used only in convert, to resolve the status color resource.
     */
    private final Context mContext;

    public WithdrawalRecordAdapter(Context context) {
        super(R.layout.item_withdrawal_record);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalDetailsBean.DataBean item) {
        getItemPosition(item);
        helper.setText(R.id.tv_title, "余额提现");
        String status = ToolBean.sentencedEmpty(item.getStatus());
        // A money value of 50 displays as -50.
        String money = "-" + ToolBean.sentencedEmpty(item.getMoney());
        TextView integralPoints = helper.getView(R.id.tv_points_num);
        integralPoints.setText(money);
        helper.setText(R.id.tv_time, "" + item.getCreate_time());
        TextView tv_start = helper.getView(R.id.tv_start);
        // Status 3 shows the rejected label and 2 shows credited; any other code, including one
        // never seen before, falls through to under review.
        tv_start.setText(status.equals("3") ? "审核驳回" : status.equals("2") ? "已到账" : "审核中");
        int color = status.equals("3") ? R.color.color_FF6464 : R.color.color_333333;
        // Only status 3 gets color_FF6464; credited and pending rows share color_333333.
        tv_start.setTextColor(mContext.getResources().getColor(color));


    }
}
