/*
 * Binds last week's task entries so that each row shows the task title and a progress text built
 * from its finished and needed counts.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import android.text.Html;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.TasksOfTheWeekBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.ToolBean;

public class LastWeekRvAdapter extends BaseQuickAdapter<TasksOfTheWeekBean.UpWorkBean.ContentBeanX, BaseViewHolder> {

    public LastWeekRvAdapter() {
        super(R.layout.item_last_week_rv);
    }

    @Override
    protected void convert(BaseViewHolder holder, TasksOfTheWeekBean.UpWorkBean.ContentBeanX bean) {
        // For fin_count 3 and need_count 5 this passes "3" and "/5" to ToolBean.upColor with the
        // hex FF8717, and Html.fromHtml renders the returned string as styled text.
        holder.setText(R.id.tv_master_task_order1, Html.fromHtml(ToolBean.upColor("FF8717", bean.getFin_count() + "", "/" + bean.getNeed_count())));
        holder.setText(R.id.tv_title, bean.getTitle() + "");
    }
}
