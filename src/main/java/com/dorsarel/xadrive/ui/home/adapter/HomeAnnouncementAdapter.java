/*
 * Shows each announcement's title in an item_home_announcement row, and registers the title view
 * for child clicks so the host's child click listener receives taps on it.
 */
package com.dorsarel.xadrive.ui.home.adapter;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.ListOfAnnouncementsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeAnnouncementAdapter extends BaseQuickAdapter<ListOfAnnouncementsBean.ListBean, BaseViewHolder> {

    public HomeAnnouncementAdapter() {
        super(R.layout.item_home_announcement);
        addChildClickViewIds(R.id.tv_title);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListOfAnnouncementsBean.ListBean bean) {
        holder.setText(R.id.tv_title,""+bean.getTitle());
    }
}
