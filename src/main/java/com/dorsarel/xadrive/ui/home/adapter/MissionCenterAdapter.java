/*
 * Binds a period's task entries to item_mission_center rows, showing progress as finished over
 * needed counts and a title prefixed by the period chosen through setType.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.text.Html;
import android.view.View;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.TasksOfTheWeekBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

public class MissionCenterAdapter extends BaseQuickAdapter<TasksOfTheWeekBean.WorkBean.ContentBean, BaseViewHolder> {
    /**
     * 1 selects the month prefix; any other value, including the default 0, selects the week
     * prefix.
     */
    private int mIndex = 0;

    public MissionCenterAdapter() {
        super(R.layout.item_mission_center);
    }

    @Override
    protected void convert(BaseViewHolder holder, TasksOfTheWeekBean.WorkBean.ContentBean bean) {
        int position = getItemPosition(bean);
        holder.setText(R.id.tv_master_task_order, Html.fromHtml(ToolBean.upColor("FF8717", bean.getFin_count() + "", "/" + bean.getNeed_count())));
        String period = mIndex == 1 ? "本月" : "本周";
        holder.setText(R.id.master_task_order_tv, period + bean.getTitle());
        View im = holder.getView(R.id.View);
        // Hides the divider under the last row only, so with four items the row at index 3 gets
        // GONE. Both states are set because rows are recycled.
        im.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Does not call notifyDataSetChanged, so rows already bound keep their old prefix until they
     * are bound again.
     */
    public void setType(int index) {
        mIndex = index;
    }
}
