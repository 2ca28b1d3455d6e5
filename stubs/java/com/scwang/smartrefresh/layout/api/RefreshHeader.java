// Stand-in for SmartRefreshLayout 1.x (not served): marks a View as a refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
