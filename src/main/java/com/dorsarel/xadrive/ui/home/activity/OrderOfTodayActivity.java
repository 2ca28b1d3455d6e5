/*
 * Lists completed orders as five tabs, each holding an OrderOfTodayFragment page, with a
 * MagicIndicator tab strip that shares the screen width. initViewsAndEvents sets the header title
 * and calls initFragment. initFragment builds the pages in tab order, has initTab create and bind
 * the strip, attaches the adapter and opens the tab named by the Intent's "index". titles and
 * fragments are paired by position, so the fifth label belongs to the fifth page.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.ui.home.adapter.ExamplePagerAdapter;
import com.dorsarel.xadrive.ui.home.fragment.OrderOfTodayFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class OrderOfTodayActivity extends BaseActivity{

    /**
     * Header views bound from the layout by id. The title text shown here is set through
     * initTitles.
     */
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Five labels, matched one to one with the five pages added in initFragment. Reordering one
     * list without the other puts the wrong label on a page.
     */
    private String[] titles = new String[]{"全部", "优推单", "系统单","报单","待结算"};
    private ArrayList<Fragment> fragments;
    @Override
    protected void initViewsAndEvents() {
        initTitles("已完成订单");
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Keys run from "" for the first tab to "4" for the fifth, one distinct key per page.
        fragments.add(OrderOfTodayFragment.get(""));
        fragments.add(OrderOfTodayFragment.get("1"));
        fragments.add(OrderOfTodayFragment.get("2"));
        fragments.add(OrderOfTodayFragment.get("3"));
        fragments.add(OrderOfTodayFragment.get("4"));
        // The strip is built and bound before the adapter is attached. The listener that bind
        // registers then receives the selection made by setCurrentItem.
        initTab();
        ExamplePagerAdapter pagerAdapter = new ExamplePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A missing "index" opens the first tab, and 3 opens the fourth. Values outside 0..4 are
        // clamped by ViewPager to the nearest valid page.
        viewPager.setCurrentItem(getIntent().getIntExtra("index",0));
    }

    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // If the strip scrolls, the selected tab sits at 65% of its width. In adjust mode the five
        // tabs normally fit without scrolling.
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode on: the five tabs split the navigator width evenly instead of taking their
        // content widths and scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per label. A null titles array gives no tabs rather than an exception.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Every tab inflates its own layout instance, so each listener below changes only
                // its own image and text.
                CommonPagerTitleView titleView = new CommonPagerTitleView(mActivity);
                titleView.setContentView(R.layout.tab_mine_integral_record);
                final ImageView titleImg = (ImageView)titleView.findViewById(R.id.iv_tab_image);
                final TextView titleText = (TextView) titleView.findViewById(R.id.tv_tab_name);
                titleText.setText(titles[index]);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected: accent text colour, and the tab image is shown.
                        titleText.setTextColor(getResources().getColor(R.color.color_FF8717));
                        titleImg.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected: default colour, and the image is set to GONE so it takes no
                        // space.
                        titleText.setTextColor(getResources().getColor(R.color.color_333333));
                        titleImg.setVisibility(View.GONE);
                    }

                    // Swipe progress is not used, so tab styling changes only when a page becomes
                    // selected or deselected.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // A tap marks the tab selected in the indicator right away, then moves the pager.
                // The bound listener then reports the same page to the indicator.
                titleView.setOnClickListener(v -> {
                    magicIndicator.onPageSelected(index);
                    viewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is drawn under the tabs. The title views alone show which tab
                // is current.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_of_today;
    }

    /**
     * Nothing is cached here. The opening tab is read from getIntent() in initFragment.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }
}
