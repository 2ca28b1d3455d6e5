/*
 * Activity that only supplies its layout resource; it reads no intent data and sets up no views or
 * events.
 */
package com.dorsarel.xadrive.ui.mine;

import android.content.Intent;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;

public class LocationSelectionActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_location_selection;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

}
