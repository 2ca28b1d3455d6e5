/*
 * Shows the driver's dashboard: profile, balance, deposit, income, order counts, points and
 * elimination rate. Startup creates the presenter and fires two requests, and the results arrive
 * through the NetworkRequestView callbacks getDriverCenter and getUserInformation, which fill the
 * bound views. The profile callback also stores the user record and the certification status
 * (astatus), which later clicks read to decide whether to navigate. Scrolling the NestedScrollView
 * fades in the title bar background. A result for request code 100 reloads both requests.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.PromptUserPop;
import com.dorsarel.xadrive.ui.home.bean.DriverCenterBean;
import com.dorsarel.xadrive.ui.home.bean.UserInformationBean;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.dorsarel.xadrive.ui.mine.SystemSettingActivity;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ToolBean;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Acts as its own scroll listener and its own network view, so the presenter and the scroll view
 * both call back into this activity.
 */
public class DriverCenterActivity extends BaseActivity implements View.OnScrollChangeListener, NetworkRequestView {
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.li_1)
    LinearLayout li1;
    @BindView(R.id.li_2)
    LinearLayout li2;
    @BindView(R.id.li_substitute_driver)
    LinearLayout liSubstituteDriver;
    @BindView(R.id.li_balance)
    ConstraintLayout liBalance;
    @BindView(R.id.li_user)
    LinearLayout liUser;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.personal_user_icon)
    RoundedImageView personalUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_security_deposit)
    TextView tvSecurityDeposit;
    @BindView(R.id.tv_substitute_driver)
    TextView tvSubstituteDriver;
    @BindView(R.id.li_income_today)
    LinearLayout liIncomeToday;
    @BindView(R.id.tv_income_today)
    TextView tvIncomeToday;
    @BindView(R.id.li_income_for_month)
    LinearLayout liIncomeForMonth;
    @BindView(R.id.tv_income_for_month)
    TextView tvIncomeForMonth;
    @BindView(R.id.tv_gross_income)
    TextView tvGrossIncome;
    @BindView(R.id.li_gross_income)
    LinearLayout liGrossIncome;
    @BindView(R.id.li_order_of_today)
    LinearLayout liOrderOfToday;
    @BindView(R.id.tv_order_of_today)
    TextView tvOrderOfToday;
    @BindView(R.id.li_order_of_month)
    LinearLayout liOrderOfMonth;
    @BindView(R.id.tv_order_of_month)
    TextView tvOrderOfMonth;
    @BindView(R.id.li_blanket_order)
    LinearLayout liBlanketOrder;
    @BindView(R.id.tv_blanket_order)
    TextView tvBlanketOrder;
    @BindView(R.id.li_points_of_month)
    LinearLayout liPointsOfMonth;
    @BindView(R.id.tv_points_of_month)
    TextView tvPointsOfMonth;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.li_total_score)
    LinearLayout liTotalScore;
    @BindView(R.id.li_online_this_month)
    LinearLayout liOnlineThisMonth;
    @BindView(R.id.tv_online_this_month)
    TextView tvOnlineThisMonth;
    @BindView(R.id.li_rate_elimination)
    LinearLayout liRateElimination;
    @BindView(R.id.tv_rate_elimination)
    TextView tvRateElimination;
    @BindView(R.id.tv_invite_friends)
    TextView tvInviteFriends;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.li_income_today1)
    LinearLayout liIncomeToday1;
    @BindView(R.id.li_order_of_today1)
    LinearLayout liOrderOfToday1;
    @BindView(R.id.li_points_of_month1)
    LinearLayout liPointsOfMonth1;
    @BindView(R.id.tv_charging_standard)
    TextView tvChargingStandard;
    @BindView(R.id.tv_electronic_work_plate)
    TextView tvElectronicWorkPlate;
    @BindView(R.id.tv_driver_certification)
    TextView tv_driver_certification;
    @BindView(R.id.view_driver_certification)
    View view_driver_certification;
    @BindView(R.id.tv_yikou)
    TextView tvYikou;

    /**
     * Scroll distance over which the title bar goes from clear to opaque. 0 means not yet
     * measured, and each scroll event retries the measurement while it is still 0 or less.
     */
    private int imageHeight = 0;
    private NetworkRequestPresenter mPresenter;
    /**
     * Null until the profile callback delivers a record. The work plate click does nothing while
     * it is null.
     */
    private UserInformationBean mData;
    /**
     * Starts at 1 until the profile arrives. 2 makes the certification click show a toast instead
     * of navigating, and 3 hides the certification entry.
     */
    private int astatus = 1;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_drivercenter_layout;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Must be created before networkData runs, because networkData calls it directly.
        mPresenter = new NetworkRequestPresenter(this, this);
        initView();
        setData();
        initClick();
        // Both requests go out independently, so either callback may arrive first. Until the
        // profile arrives, the default astatus of 1 lets a certification click through.
        networkData();
    }

    /**
     * Called at startup and again from onActivityResult, so every call refreshes both the
     * dashboard figures and the profile.
     */
    private void networkData() {
        mPresenter.driverCenter();
        mPresenter.userInformation();
    }

    private void initClick() {
        ns.setOnScrollChangeListener(this);
    }

    private void initView() {
        // Uses the String overload of initTitles, which is not declared here. The private
        // initTitles(boolean, int) below only handles the background alpha.
        initTitles("司机中心");
        ivRight.setImageResource(R.mipmap.icon_settings);

    }

    private void setData() {

    }


    /**
     * A single handler serves every listed id, and the switch picks the target screen.
     */
    @OnClick({R.id.li_security_deposit, R.id.li_order_of_today, R.id.li_order_of_month, R.id.li_blanket_order,
            R.id.tv_driver_certification, R.id.li_total_score, R.id.ll_right, R.id.iv_right,
            R.id.li_balance1, R.id.tv_invite_friends, R.id.tv_log_out, R.id.tv_electronic_work_plate,
            R.id.tv_charging_standard, R.id.li_income_today1, R.id.li_order_of_today1, R.id.li_points_of_month1})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right://设置
                jumpToActivity(SystemSettingActivity.class);
                break;
            // The balance card and today's income card both open the wallet screen.
            case R.id.li_balance1://余额
            case R.id.li_income_today1://今日收益
                jumpToActivity(MyWalletActivity.class);
                break;
            case R.id.li_order_of_month://月度订单
                // Monthly orders pass index 1 and all orders pass index 0. Today's orders pass no
                // bundle, so OrderListActivity uses its own default.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("index", 1);
                jumpToActivity(OrderListActivity.class, bundle1);
                break;
            case R.id.li_order_of_today://今日订单
                jumpToActivity(OrderListActivity.class);
                break;
            case R.id.li_security_deposit://司机保证金
                jumpToActivity(SecurityDepositActivity.class);
                break;
            case R.id.li_blanket_order://总订单
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                jumpToActivity(OrderListActivity.class, bundle);
                break;
            case R.id.tv_invite_friends://分享赚钱
                jumpToActivity(ShareFriendsActivity.class);
                break;
            case R.id.tv_log_out://退出登录
                logOut();
                break;
            case R.id.tv_driver_certification://司机认证
                // Returning here skips the jump, so a status of 2 never opens the certification
                // screen.
                if (astatus == 2) {
                    toast("审核中");
                    return;
                }
                jumpToActivity(DriverCertificationActivity.class);
                break;
            case R.id.tv_charging_standard://收费标准
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "收费标准");
                jumpToActivity(WebViewActivity.class, bundle3);
                break;
            case R.id.tv_electronic_work_plate://电子工作牌
                // Before the profile loads there is no work time to pass, so the click is ignored.
                if (mData == null) {
                    break;
                }
                Bundle bundle4 = new Bundle();
                // Passes the work time string under the key WorkTime for the work plate screen to
                // read.
                bundle4.putString("WorkTime", mData.getWork_time());
                jumpToActivity(ElectronicWorkPlateActivity.class, bundle4);
                break;

        }
    }

    /**
     * Asks for confirmation first. Only the confirm button clears the stored account, closes the
     * activities that AppManager tracks, and then opens the login screen.
     */
    private void logOut() {
        PromptUserPop pop = new PromptUserPop(this, "", "确定退出当前账号？", "");
        pop.setButtonText("取消", "确定");
        pop.dialog();
        // The listener is attached after dialog() shows the popup, which works because the
        // callbacks only fire on a later button tap.
        pop.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok() {
                // Clearing the account comes before finishing activities and opening login, so the
                // login screen starts with no saved user.
                AccountManger.getInstance().clearUserInfo();
                AppManager.getAppManager().finishAllActivity();
                jumpToActivity(LoginActivity.class);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // Measured lazily because liUser may not be laid out yet when the activity starts. Half
        // its height is used, so a 400px header gives a 200px fade distance.
        if (imageHeight <= 0) {
            imageHeight = ToolBean.getViewHeight(liUser, true) / 2;
        }
        //开始渐变颜色是０，结束渐变颜色变为２５５
        //改变的百分比＝滑动的距离／总移动的距离
        //渐变色的值＝255*百分比

        if (scrollY <= 0) {
            // At the top of the scroll, the bar background is fully transparent.
            initTitles(false, 0);
        } else if (scrollY > 0 && scrollY <= imageHeight) {
            // A linear fade: with imageHeight 200 and scrollY 50, scale is 0.25 and alpha is
            // 63.75, which the cast truncates to 63. If imageHeight is still 0, any positive
            // scrollY falls to the else branch and the bar goes fully opaque.
            float scale = (float) scrollY / imageHeight;
            float alpha = (255 * scale);
            initTitles(true, (int) alpha);
        } else {
            // Past the fade distance the bar stays solid white.
            initTitles(true, 255);
        }
    }

    private void initTitles(boolean isShow, int alpha) {
        // Only the alpha varies. The colour is always white, and alpha must be in 0–255.
        titleBgRl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }


    @Override
    public void onErro(String error) {
        // Any request error is shown as a toast, with no retry.
        toast(error);
    }

    @Override
    public void getDriverCenter(DriverCenterBean driverCenterBean) {
        // A null result leaves every view with its previous text.
        if (driverCenterBean != null) {
            // The money fields go through sentencedEmpty1 and Double.parseDouble before
            // formatting, and parseDouble throws NumberFormatException for a string that isn't
            // numeric.
            tvBalance.setText(ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(driverCenterBean.getMoney()))));//余额
            tvSecurityDeposit.setText(ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(driverCenterBean.getImoney()))));//保证金
            tvSubstituteDriver.setText("代驾分：" + driverCenterBean.getBranch() + "分");//代驾分
            tvIncomeToday.setText(ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(driverCenterBean.getUp_money()))));//今日收益
            tvIncomeForMonth.setText(ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(driverCenterBean.getMonth_money()))));//月收益
            tvGrossIncome.setText(ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(driverCenterBean.getAllmoney()))));//总收益
            // Today's order count is parsed and formatted as a number, while the monthly and total
            // counts below are shown as plain strings.
            tvOrderOfToday.setText(ToolBean.doubleToString(Double.parseDouble(ToolBean.sentencedEmpty1(driverCenterBean.getUp_order()))));//今日订单
            tvOrderOfMonth.setText(ToolBean.sentencedEmpty(driverCenterBean.getMonth_order()));//月度订单
            tvBlanketOrder.setText(ToolBean.sentencedEmpty(driverCenterBean.getAllorder()));//总订单
            tvPointsOfMonth.setText(ToolBean.sentencedEmpty(driverCenterBean.getMonth_integral()));//月度积分
            tvTotalScore.setText(ToolBean.sentencedEmpty(driverCenterBean.getAllint()));//总积分
            tvOnlineThisMonth.setText(ToolBean.sentencedEmpty(driverCenterBean.getMonth_online()));//本月在线
            // The percent value gets a literal % appended after sentencedEmpty1.
            tvRateElimination.setText(ToolBean.sentencedEmpty1(driverCenterBean.getPercent()) + "%");//淘汰率
            // getDec_branch is concatenated straight into the notice without sentencedEmpty, as
            // getBranch is above.
            tvYikou.setText("本季度积分周期内扣完积分，系统将自动中止合作截止当前已扣" + driverCenterBean.getDec_branch() + "分");
        }
    }

    @Override
    public void getUserInformation(UserInformationBean userInformation) {
        if (userInformation != null) {
            // Kept for the work plate click, which reads the work time from it.
            mData = userInformation;
            // R.mipmap.ic_default_head is passed as the fallback image for the avatar URL from
            // getHeadimg.
            ImageLoaderUtils.display(this, personalUserIcon, sentencedEmpty(userInformation.getHeadimg()), R.mipmap.ic_default_head);
            tvName.setText(ToolBean.sentencedEmpty(userInformation.getNickname()));
            tvJobNumber.setText("工号：" + ToolBean.sentencedEmpty(userInformation.getCode()));
            tvPhone.setText("联系电话：" + ToolBean.sentencedEmpty(userInformation.getPhone()));
            // Overwrites the default astatus, so the certification click rules apply only from
            // this point.
            astatus = userInformation.getAstatus();
            // Status 3 hides both the certification text and its companion view, and any other
            // status shows them again.
            tv_driver_certification.setVisibility(astatus == 3 ? View.GONE : View.VISIBLE);
            view_driver_certification.setVisibility(astatus == 3 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on request code 100 regardless of resultCode, so a cancelled screen also
        // triggers a refresh.
        if (requestCode == 100)
            networkData();
    }
}
