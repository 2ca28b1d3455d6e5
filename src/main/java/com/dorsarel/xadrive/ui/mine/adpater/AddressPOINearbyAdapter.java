/*
 * Binds Amap POI search results into list rows: each PoiItem's title and snippet fill two text
 * views, and a choose icon is shown only for items flagged as indoor maps.
 */
package com.dorsarel.xadrive.ui.mine.adpater;

import android.app.Activity;

import com.amap.api.services.core.PoiItem;
import com.dorsarel.xadrive.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 高德搜索的地址列表
 */
public class AddressPOINearbyAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private Activity mActivity;

    public AddressPOINearbyAdapter(Activity context) {
        super(R.layout.item_address_nearby);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        helper.setText(R.id.tv_location, item.getTitle());
        // Appending an empty string turns the snippet into a String even when it is null.
        helper.setText(R.id.tv_detail, item.getSnippet() + "");
        // Both branches are needed because rows are recycled; a row reused from an indoor item
        // would otherwise keep its icon.
        if (item.isIndoorMap()) {
            helper.setVisible(R.id.iv_choose, true);
        } else {
            helper.setGone(R.id.iv_choose, true);
        }


    }


}
