/*
 * Shows the order list as a three-tab pager: each tab holds an OrderListFragment page, and a
 * MagicIndicator strip sits above. initViewsAndEvents sets the header title and calls
 * initFragment. initFragment creates the pages, has initTab build and bind the tab strip, then
 * attaches the adapter and opens the tab asked for by the Intent. Tab labels in titles and pages
 * in fragments are paired by list position.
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
import com.dorsarel.xadrive.ui.home.fragment.OrderListFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Three labels, matched by position to the three pages added in initFragment. A new tab needs
     * an entry in both lists, in the same place.
     */
    private String[] titles = new String[]{"全部", "本月","上月"};
    private ArrayList<Fragment> fragments;
    @Override
    protected void initViewsAndEvents() {
        initTitles("订单列表");
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Pages are added in tab order, each with its own key: "" for the first tab, "1" for the
        // second, "2" for the third.
        fragments.add(OrderListFragment.get(""));
        fragments.add(OrderListFragment.get("1"));
        fragments.add(OrderListFragment.get("2"));
        // Builds the tab strip before the adapter is set. The listener that bind registers then
        // receives every later pager selection, including the one made two lines down.
        initTab();
        ExamplePagerAdapter pagerAdapter = new ExamplePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The Intent extra "index" picks the opening tab: 2 opens the third tab, and a missing
        // extra opens the first. Out-of-range values are clamped by ViewPager to the nearest valid
        // page, so 7 opens page 2.
        viewPager.setCurrentItem(getIntent().getIntExtra("index",0));
    }

    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // While scrolling, the selected tab is placed at 65% of the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        // Tabs keep their natural width and the strip scrolls when they overflow, instead of
        // dividing the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows titles, with a null guard that yields no tabs.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A separate view is inflated per tab. The listener and click handler below each
                // close over that tab's own image and text.
                CommonPagerTitleView titleView = new CommonPagerTitleView(mActivity);
                titleView.setContentView(R.layout.tab_mine_integral_record);
                final ImageView titleImg = (ImageView)titleView.findViewById(R.id.iv_tab_image);
                final TextView titleText = (TextView) titleView.findViewById(R.id.tv_tab_name);
                titleText.setText(titles[index]);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected: accent colour on the text, and the image under it becomes
                        // visible.
                        titleText.setTextColor(getResources().getColor(R.color.color_FF8717));
                        titleImg.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected: default text colour, and the image is set to GONE so it
                        // takes no layout space.
                        titleText.setTextColor(getResources().getColor(R.color.color_333333));
                        titleImg.setVisibility(View.GONE);
                    }

                    // Swipe progress is ignored, so colour and image change only when selection
                    // settles.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // Tapping moves the indicator straight away, then switches the pager. The bound
                // listener reports that change to the indicator as well.
                titleView.setOnClickListener(v -> {
                    magicIndicator.onPageSelected(index);
                    viewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator drawable is used. The current tab is shown only by the title views
                // themselves.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,viewPager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_list;
    }

    /**
     * Nothing is cached here. The opening tab index is read from getIntent() inside initFragment.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }
}
