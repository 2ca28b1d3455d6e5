/*
 * Single-method callback for a long press that passes the item's ViewHolder, its position and the
 * pressed view.
 */
package com.dorsarel.xadrive.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @title recyclerView item长按事件
 */

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
