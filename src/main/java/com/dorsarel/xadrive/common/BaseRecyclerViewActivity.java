/*
 * Abstract activity base that gives subclasses in this package a list view, a load-state layout
 * and a refresh layout as package-private fields.
 */
package com.dorsarel.xadrive.common;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.widget.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 列表页基类：列表 rv_content、加载状态 loaddata_layout、刷新 refresh_layout
 */
public abstract class BaseRecyclerViewActivity extends BaseActivity {
    RecyclerView rvContent;
    LoadDataLayout loaddataLayout;
    SmartRefreshLayout refreshLayout;
}
