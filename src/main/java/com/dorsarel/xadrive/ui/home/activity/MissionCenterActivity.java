/*
 * Shows a task centre: a two-tab strip chooses the current week or month, and the screen lists
 * that period's tasks plus a three-column grid for the previous period. mIndex is the state that
 * the tab callbacks, networkRequest and setData share. A tab click selects the page, whose
 * onSelected callback stores the index; networkRequest then sends the week or month request for
 * that index. Replies come back through getTasksOfTheWeek, and setData fills both adapters and
 * keeps the notes text that the right-hand title button opens in a web page.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.adapter.LastWeekRvAdapter;
import com.dorsarel.xadrive.ui.home.adapter.MissionCenterAdapter;
import com.dorsarel.xadrive.ui.home.bean.TasksOfTheWeekBean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 任务中心
 */
public class MissionCenterActivity extends BaseActivity implements NetworkRequestView {
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.this_week_rv)
    RecyclerView thisWeekRv;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.last_week_rv)
    RecyclerView lastWeekRv;
    /**
     * Rows of the selected period; setData replaces its list on each reply and passes it the
     * current tab index.
     */
    private MissionCenterAdapter adapter;
    /**
     * Tab captions in tab order; position 0 is the week and 1 the month, matching the mIndex
     * values networkRequest handles.
     */
    private String[] titles = new String[]{"本周任务", "本月任务"};
    /**
     * Index of the selected tab, written only by onSelected; it starts at 0, so the first request
     * is the weekly one.
     */
    private int mIndex = 0;
    private NetworkRequestPresenter mPresenter;
    private LastWeekRvAdapter rvAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mission_center;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is built first because networkRequest uses it, and the adapters are built
        // before the request so setData always finds them.
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("任务中心");
        setRightTitle("注意事项");
        initTab();
        initAdapter();
        networkRequest();

    }

    private void initAdapter() {
        thisWeekRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MissionCenterAdapter();
        thisWeekRv.setAdapter(adapter);

        lastWeekRv.setLayoutManager(new GridLayoutManager(this, 3));
        rvAdapter = new LastWeekRvAdapter();
        lastWeekRv.setAdapter(rvAdapter);
    }

    /**
     * Sends the request for the selected tab: 0 asks for the week's tasks, 1 for the month's, and
     * any other index sends nothing.
     */
    private void networkRequest() {
        if (mIndex == 0) {
            mPresenter.tasksOfTheWeek();
        } else if (mIndex == 1) {
            mPresenter.thisMonthMission();
        }
    }

    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mActivity);
                commonPagerTitleView.setContentView(R.layout.tab_mine_integral_record);
                ImageView mIvTabImage = commonPagerTitleView.findViewById(R.id.iv_tab_image);
                TextView mTvTabName = commonPagerTitleView.findViewById(R.id.tv_tab_name);
                View view = commonPagerTitleView.findViewById(R.id.view);
                mTvTabName.setText(titles[index]);
                mIvTabImage.setVisibility(View.GONE);
                view.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Stored here so that networkRequest, which the click handler calls right
                        // after onPageSelected, reads the tab just chosen.
                        mIndex = index;
                        mTvTabName.setTextColor(getResources().getColor(R.color.color_FF8717));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        mTvTabName.setTextColor(getResources().getColor(R.color.color_333333));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(v -> {
                    // onPageSelected runs the navigator's selection callbacks at once, which
                    // update mIndex and the text colours; it must come before networkRequest, or
                    // the request would go out for the old tab.
                    magicIndicator.onPageSelected(index);
                    networkRequest();
                    // Captions follow the clicked index: 1 shows the month and the previous month,
                    // and any other index shows the week and the previous week.
                    tvTitle2.setText(index == 1 ? "本月任务完成情况" : "本周任务完成情况");
                    tvTitle1.setText(index == 1 ? "上月任务完成情况" : "上周任务完成情况");
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles, so selection shows only through the text
                // colour.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Notes text for the right-hand button; it stays empty until the first reply arrives, so an
     * early tap opens the page with empty content.
     */
    private String desc = "";

    @OnClick({R.id.tv_right_text})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text:
                Goto.goWebActivity(mActivity, "注意事项", desc);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErro(String err) {
        toast(err);
    }

    @Override
    public void getTasksOfTheWeek(TasksOfTheWeekBean bean) {
        if (bean == null) {
            return;
        }
        setData(bean);
    }

    /**
     * Refreshes the screen from one reply: stores the notes text after sentencedEmpty, then
     * replaces the current rows and passes the tab index to their adapter.
     */
    private void setData(TasksOfTheWeekBean bean) {
        desc = sentencedEmpty(bean.getDesc());
        TasksOfTheWeekBean.WorkBean work = bean.getWork();
        // A missing or empty current list clears the rows (the adapter takes null as empty), so
        // no rows of the other tab stay under this tab's caption.
        adapter.setNewInstance(work != null ? work.getContent() : null);
        adapter.setType(mIndex);
        adapter.notifyDataSetChanged();
        // The previous-period grid is replaced only when up_work and its content are both present;
        // otherwise it keeps the rows it showed before.
        if (bean.getUp_work() != null) {
            if (bean.getUp_work().getContent() != null) {
                rvAdapter.setNewInstance(bean.getUp_work().getContent());
                rvAdapter.notifyDataSetChanged();
            }
        }

    }
}
