/*
 * Shows a one-tab order screen: a ViewPager holding a single OrderCenterFragment page, with a
 * MagicIndicator tab strip above it. initViewsAndEvents sets the header title and then calls
 * initFragment. initFragment builds the page list, has initTab build and bind the tab strip,
 * attaches the pager adapter and opens the page named by the launching Intent. Tabs and pages are
 * matched by position: titles[i] labels fragments.get(i).
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.ui.home.adapter.ExamplePagerAdapter;
import com.dorsarel.xadrive.ui.home.fragment.OrderCenterFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class OrderCenterActivity extends BaseActivity {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab labels, paired by position with the pages in fragments. Both must keep the same length
     * and order; here there is one label for the one page.
     */
    private String[] titles = new String[]{"全部"};
    private ArrayList<Fragment> fragments;
    @Override
    protected void initViewsAndEvents() {
        initTitles("我的接单");
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // The only page. It is created with an empty-string key.
        fragments.add(OrderCenterFragment.get(""));
        // The navigator is built before the adapter is attached. ViewPagerHelper.bind only
        // registers a page-change listener, so later pager selections still reach the indicator.
        initTab();
        ExamplePagerAdapter pagerAdapter = new ExamplePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The start page comes from the Intent extra "index" and defaults to 0. ViewPager clamps
        // values outside the adapter range, so with one page any index opens page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("index",0));
    }

    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // When the strip scrolls, the selected tab is placed at 65% of the navigator's width.
        commonNavigator.setScrollPivotX(0.65f);
        // With adjust mode off, each tab keeps its content width and the strip scrolls sideways
        // instead of splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports 0 tabs if titles is null, otherwise one tab per label.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab inflates its own copy of the tab layout, so the titleImg and titleText
                // captured below belong to this tab alone.
                CommonPagerTitleView titleView = new CommonPagerTitleView(mActivity);
                titleView.setContentView(R.layout.tab_mine_integral_record);
                final ImageView titleImg = (ImageView)titleView.findViewById(R.id.iv_tab_image);
                final TextView titleText = (TextView) titleView.findViewById(R.id.tv_tab_name);
                titleText.setText(titles[index]);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected look: highlight colour on the label and the tab image shown.
                        titleText.setTextColor(getResources().getColor(R.color.color_FF8717));
                        titleImg.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected look: normal colour, and the image is set to GONE so it takes
                        // no space.
                        titleText.setTextColor(getResources().getColor(R.color.color_333333));
                        titleImg.setVisibility(View.GONE);
                    }

                    // The progress callbacks are empty, so a tab's look switches at selection
                    // instead of blending during a swipe.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // A tap updates the indicator at once and then moves the pager. The bound listener
                // then reports the same page to the indicator again.
                titleView.setOnClickListener(v -> {
                    magicIndicator.onPageSelected(index);
                    viewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator shape. Selection shows only through each title
                // view's colour and image.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,viewPager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.actviity_order_center;
    }

    /**
     * Nothing is cached here. initFragment reads "index" directly from getIntent().
     */
    @Override
    protected void getIntentData(Intent intent) {

    }
}
