/*
 * Single-method callback that receives the tapped item's view and its position.
 */
package com.dorsarel.xadrive.listener;

import android.view.View;

/**
 * @title recyclerView item点击事件
 */

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
