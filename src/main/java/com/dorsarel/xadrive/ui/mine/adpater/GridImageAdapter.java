/*
 * Shows a list of image paths in a grid, optionally followed by an add tile that calls
 * onAddPicClickListener. getItemCount, isShowAddItem and getItemViewType together decide whether
 * the last position is the add tile; onBindViewHolder then binds either an image with a delete
 * icon or the add icon. Upload mode hides both the add tile and the delete icons, while a
 * selectMax of -1 only hides the add tile. The adapter keeps its own list, filled by setList and
 * changed by deletes.
 */
package com.dorsarel.xadrive.ui.mine.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsarel.xadrive.R;
import com.example.framwork.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 图片网格适配器
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();
    /**
     * Number of images at which the add tile disappears; -1 means no add tile at all.
     */
    private int selectMax = 6;

    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * When true, only the images are listed and their delete icons are hidden.
     */
    private boolean isUploadOrNot = false;


    private OnItemLongClickListener mItemLongClickListener;
    private OnItemClickListener mItemClickListener;

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public static final String TAG = "PictureSelector";

    public void setUploadOrNot(boolean uploadOrNot) {
        isUploadOrNot = uploadOrNot;
        notifyDataSetChanged();

    }

    /**
     * 删除
     */
    public void delete(int position) {
        try {
            // Out-of-range or NO_POSITION values are ignored; notifyItemRangeChanged rebinds the
            // rows after the removed one so they report their new positions.
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The given paths are added into the adapter's own list rather than kept as the caller's list,
     * so deletes here leave the source list unchanged.
     */
    public void setList(List<String> list) {
        if (this.list != null)
            this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * Unlike delete, this does not notify the adapter, so the caller must refresh the grid.
     */
    public void remove(int position) {
        if (list != null && position < list.size())
            list.remove(position);

    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 6: no images gives 1 (only the add tile), 3 images give 4, and 6
        // images give 6 with no add tile.
        if (selectMax == -1 || isUploadOrNot) return list == null ? 0 : list.size();
        if (list.size() == 0) {
            return 1;
        } else {
            if (list.size() < selectMax) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);


        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * The add tile is always the slot just past the last image; when getItemCount equals
     * list.size(), no position reaches it.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //少于MaxSize张，显示继续添加的图标
        if (isUploadOrNot || selectMax == -1 || getItemViewType(position) != TYPE_CAMERA) {
            if (isUploadOrNot) {
                holder.mIvDel.setVisibility(View.GONE);

            } else {
                holder.mIvDel.setVisibility(View.VISIBLE);

            }

            holder.mIvDel.setOnClickListener(v ->
            {
                int index = holder.getAdapterPosition();
                // NO_POSITION until the grid is laid out again after a delete.
                if (index != RecyclerView.NO_POSITION && list.size() > 0)
                    if (list.get(index) != null) {
                        list.remove(index);
                        // After removal, the index is passed to the item click listener with the
                        // delete icon as the view, which lets callers tell a delete from a tap on
                        // the whole item.
                        notifyDataSetChanged();
                        if (mItemClickListener != null)
                            mItemClickListener.onItemClick(v, index);
                    }
            });
            String path = list.get(position);
            ImageLoaderUtils.display(holder.itemView.getContext(), holder.mImg, path);
            if (mItemClickListener != null)
                holder.itemView.setOnClickListener(v -> {
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());

                });
            //itemView 的长按事件
            if (mItemLongClickListener != null)
                holder.itemView.setOnLongClickListener(v -> {
                    mItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition(), v);
                    return true;
                });
        } else {
            // The add tile reuses the image layout; the delete icon is made invisible rather than
            // gone, so it still takes its space in the layout.
            holder.mImg.setImageResource(R.mipmap.icon_add_img);
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 设置添加图片监听
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置item的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    /**
     * 设置item的长按事件
     */
    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

}
