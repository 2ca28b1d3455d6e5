/*
 * Draws each feedback type as a text chip whose background and text color follow the bean's select
 * flag. The adapter keeps no selection state of its own, so callers change isSelect on the beans
 * and refresh the list to move the highlight.
 */
package com.dorsarel.xadrive.ui.mine.adpater;

import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.mine.bean.FeedbackType1Bean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * 反馈类型适配器
 */
public class FeedbackTypeAdapter extends CommonQuickAdapter<FeedbackType1Bean> {


    public FeedbackTypeAdapter() {
        super(R.layout.item_feedback_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackType1Bean item) {
        TextView mTvItem = (TextView) helper.getView(R.id.tv_title);
        mTvItem.setText(item.getTitle());
        // Both styles are set on every bind because recycled views keep the previous row's look.
        if (item.isSelect()) {
            mTvItem.setBackgroundResource(R.drawable.shape_feedback_4radius);
            mTvItem.setTextColor(getContext().getResources().getColor(R.color.white));

        } else {
            mTvItem.setBackgroundResource(R.drawable.shape_feedback_6radius_f6f7f9);
            mTvItem.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }
    }
}
