/*
 * Lists spot-check records, each with a status label and, when needed, a nested GridImageAdapter
 * of its file URLs. Status 1 rows get an editable grid limited to two images, plus a submit button
 * once an image exists; other statuses show a read-only grid of existing files. Add and delete
 * taps in the nested grid are forwarded through ItemOnClickInterface with the row position
 * captured at bind time.
 */
package com.dorsarel.xadrive.ui.mine.adpater;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.home.bean.SamplingListBean;
import com.dorsarel.xadrive.widget.FullyGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 抽查记录列表
 */
public class SpotCheckAdapter extends BaseQuickAdapter<SamplingListBean.ListBean, BaseViewHolder> {

    private final Activity mContext;
    /**
     * Overwritten on every bind that shows a grid, so it holds the adapter of the row bound last.
     */
    private GridImageAdapter mPhotoAdapter;
    private ItemOnClickInterface mItemOnClickInterface;

    public SpotCheckAdapter(Activity context) {
        super(R.layout.item_spot_check);
        mContext = context;
        // Clicks on tv_submit are reported through the base adapter's child click listener, not
        // through ItemOnClickInterface.
        addChildClickViewIds(R.id.tv_submit);
    }


    @Override
    protected void convert(BaseViewHolder helper, SamplingListBean.ListBean item) {
        final int position = getItemPosition(item);
        String time = item.getCreate_time();
        helper.setText(R.id.tv_time, "抽检时间：" + time);
        int status = item.getStatus();
        String satuStr = "";
        // Statuses outside 1 to 5 leave the label empty.
        if (status == 1) {
            satuStr = "待上传";
        } else if (status == 2) {
            satuStr = "已提交";
        } else if (status == 3) {
            satuStr = "合格";
        } else if (status == 4) {
            satuStr = "不合格";
        } else if (status == 5) {
            satuStr = "已超时";
        }

        helper.setText(R.id.tv_start, satuStr);
        RecyclerView tvImg = (RecyclerView) helper.getView(R.id.tv_img);

        View tvSubmit = helper.getView(R.id.tv_submit);
        tvSubmit.setVisibility((status == 1 && item.getFileurls()!=null &&item.getFileurls().size() > 0) ? View.VISIBLE : View.GONE);
        tvImg.setVisibility((status == 1 || (item.getFileurls()!=null && item.getFileurls().size()>0)) ? View.VISIBLE : View.GONE);

        // Example: status 1 with one URL gets selectMax 2, so the grid shows the image and the add
        // tile; status 3 with two URLs gets selectMax 2 in upload mode and shows just the two
        // images.
        if (status == 1 || (item.getFileurls()!=null && item.getFileurls().size() > 0)) {

            tvImg.setLayoutManager(new FullyGridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mPhotoAdapter = new GridImageAdapter(mContext, new GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    if (mItemOnClickInterface != null) {
                        mItemOnClickInterface.onAddItemClick(position);
                    }

                }
            });
            mPhotoAdapter.setSelectMax(status == 1 ? 2 : (item.getFileurls()!=null? item.getFileurls().size() : -1));
            mPhotoAdapter.setList(item.getFileurls() != null ? item.getFileurls() : new ArrayList<>());
            mPhotoAdapter.setUploadOrNot(status == 1 ? false : true);
            tvImg.setAdapter(mPhotoAdapter);
            mPhotoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View v, int p) {
                    // The nested grid reports deletes with the delete icon as the view, so the id
                    // check separates them from taps on the image itself.
                    if (v.getId() == R.id.iv_del && mItemOnClickInterface != null) {
                        mItemOnClickInterface.onDeleteItemClick(position, p);
                    }


                }
            });


        }
    }

    public interface ItemOnClickInterface {
        void onAddItemClick(int position);

        void onDeleteItemClick(int position, int childPosition);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        mItemOnClickInterface = itemOnClickInterface;
    }

}
