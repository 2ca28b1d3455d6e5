/*
 * Abstract callback with one no-argument onRefresh method. Inside this package, its simple name
 * hides SmartRefreshLayout's listener of the same name.
 */
package com.dorsarel.xadrive.ui.home.fragment;

public abstract class OnRefreshListener {
    public abstract void onRefresh();
}
