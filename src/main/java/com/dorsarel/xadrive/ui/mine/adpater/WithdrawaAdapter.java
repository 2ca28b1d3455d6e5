/*
 * Lists withdrawal accounts with avatar and nickname and marks one row as chosen: setpo stores the
 * selected index (-1 for none), and convert shows the selected icon on the row whose position
 * matches. setpo does not refresh the list, so callers must notify the adapter afterwards.
 */
package com.dorsarel.xadrive.ui.mine.adpater;

import android.widget.ImageView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalAccountsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.glide.ImageLoaderUtils;

/**
 * 提现选擇微信账号
 */
public class WithdrawaAdapter extends BaseQuickAdapter<WithdrawalAccountsListBean, BaseViewHolder> {
    private int position = -1;

    public WithdrawaAdapter() {
        super(R.layout.actviity_withdrawa);
        addChildClickViewIds(R.id.li_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalAccountsListBean item) {
        final int position = getItemPosition(item);
        ImageLoaderUtils.display(getContext(), (ImageView) helper.getView(R.id.tv_url),
                "" + item.getHeadimg());
        helper.setText(R.id.tv_name, "" + item.getNickname());
        // The local position shadows the field, so this.position is used for the selection.
        helper.setImageResource(R.id.with_draw_wxpay_img, this.position == position ? R.mipmap.icon_select : R.mipmap.ic_login_unselect);

    }

    public void setpo(int position){
        this.position=position;
    }

}
