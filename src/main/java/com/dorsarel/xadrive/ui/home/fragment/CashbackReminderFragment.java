/*
 * A fragment that returns 0 as its layout id and does no work in either of its setup hooks.
 */
package com.dorsarel.xadrive.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.dorsarel.xadrive.common.BaseFragment;

public class CashbackReminderFragment extends BaseFragment {
    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
