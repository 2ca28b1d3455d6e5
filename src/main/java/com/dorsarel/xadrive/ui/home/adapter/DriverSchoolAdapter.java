/*
 * Binds each driver-school list entry to one item_driver_school row, filling the time, content and
 * start text views from the entry's creation time, title and message.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.DriverSchoolBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DriverSchoolAdapter extends BaseQuickAdapter<DriverSchoolBean.ListBean, BaseViewHolder> {

    public DriverSchoolAdapter() {
        super(R.layout.item_driver_school);
    }

    @Override
    protected void convert(BaseViewHolder holder, DriverSchoolBean.ListBean bean) {
        // Prefixing with an empty string turns whatever each getter returns into text for setText.
        holder.setText(R.id.tv_time,""+bean.getCreate_time());
        holder.setText(R.id.tv_content,""+bean.getTitle());
        holder.setText(R.id.tv_start,""+bean.getMsg());

    }
}
