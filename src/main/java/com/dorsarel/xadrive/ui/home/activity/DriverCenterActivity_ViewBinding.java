/*
 * Binds the driver center screen's views into DriverCenterActivity's fields and wires click
 * listeners. Each listener hands the clicked view to target.OnClick, which tells the source apart
 * by its id. Every clickable view is also kept in a View field here, so unbind can detach its
 * listener after it clears the activity's fields. Views that are only clicked and have no activity
 * field exist here only through those View references.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds DriverCenterActivity's fields and sends clicks on the 16 views its @OnClick lists to
 * OnClick.
 */
public class DriverCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to reject a second call.
   */
  private DriverCenterActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View ivRightView;

  private View llRightView;

  private View liOrderOfTodayView;

  private View liOrderOfMonthView;

  private View liBlanketOrderView;

  private View liTotalScoreView;

  private View tvInviteFriendsView;

  private View tvLogOutView;

  private View liIncomeToday1View;

  private View liOrderOfToday1View;

  private View liPointsOfMonth1View;

  private View tvChargingStandardView;

  private View tvElectronicWorkPlateView;

  private View tvDriverCertificationView;

  /**
   * The security deposit cell has no activity field, so this is its only reference for unbind.
   */
  private View liSecurityDepositView;

  /**
   * The second balance cell is handled the same way.
   */
  private View liBalance1View;

  public DriverCenterActivity_ViewBinding(DriverCenterActivity target) {
    // With no source view given, lookups run on the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  public DriverCenterActivity_ViewBinding(final DriverCenterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both a field and a click source.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    // The view is looked up untyped first, so the same object can be cast into the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'OnClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow a debounced click before
    // the main thread re-enables it, so a fast double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so OnClick can branch on its id.
        target.OnClick(p0);
      }
    });
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The right-side container and the right icon each get their own listener, and both reach
    // OnClick.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'OnClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These are plain fields: looked up and typed, with no listener.
    target.li1 = Utils.findRequiredViewAsType(source, R.id.li_1, "field 'li1'", LinearLayout.class);
    target.li2 = Utils.findRequiredViewAsType(source, R.id.li_2, "field 'li2'", LinearLayout.class);
    target.liSubstituteDriver = Utils.findRequiredViewAsType(source, R.id.li_substitute_driver, "field 'liSubstituteDriver'", LinearLayout.class);
    // li_balance is typed as ConstraintLayout; any other view class in the layout makes this
    // lookup throw.
    target.liBalance = Utils.findRequiredViewAsType(source, R.id.li_balance, "field 'liBalance'", ConstraintLayout.class);
    target.liUser = Utils.findRequiredViewAsType(source, R.id.li_user, "field 'liUser'", LinearLayout.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.personalUserIcon = Utils.findRequiredViewAsType(source, R.id.personal_user_icon, "field 'personalUserIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'tvJobNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvSecurityDeposit = Utils.findRequiredViewAsType(source, R.id.tv_security_deposit, "field 'tvSecurityDeposit'", TextView.class);
    target.tvSubstituteDriver = Utils.findRequiredViewAsType(source, R.id.tv_substitute_driver, "field 'tvSubstituteDriver'", TextView.class);
    target.liIncomeToday = Utils.findRequiredViewAsType(source, R.id.li_income_today, "field 'liIncomeToday'", LinearLayout.class);
    target.tvIncomeToday = Utils.findRequiredViewAsType(source, R.id.tv_income_today, "field 'tvIncomeToday'", TextView.class);
    target.liIncomeForMonth = Utils.findRequiredViewAsType(source, R.id.li_income_for_month, "field 'liIncomeForMonth'", LinearLayout.class);
    target.tvIncomeForMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_for_month, "field 'tvIncomeForMonth'", TextView.class);
    target.tvGrossIncome = Utils.findRequiredViewAsType(source, R.id.tv_gross_income, "field 'tvGrossIncome'", TextView.class);
    target.liGrossIncome = Utils.findRequiredViewAsType(source, R.id.li_gross_income, "field 'liGrossIncome'", LinearLayout.class);
    // The today-orders cell is both a field and a click source. The same lookup, cast and listener
    // steps repeat for each such view below.
    view = Utils.findRequiredView(source, R.id.li_order_of_today, "field 'liOrderOfToday' and method 'OnClick'");
    target.liOrderOfToday = Utils.castView(view, R.id.li_order_of_today, "field 'liOrderOfToday'", LinearLayout.class);
    liOrderOfTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOrderOfToday = Utils.findRequiredViewAsType(source, R.id.tv_order_of_today, "field 'tvOrderOfToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_order_of_month, "field 'liOrderOfMonth' and method 'OnClick'");
    target.liOrderOfMonth = Utils.castView(view, R.id.li_order_of_month, "field 'liOrderOfMonth'", LinearLayout.class);
    liOrderOfMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOrderOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_order_of_month, "field 'tvOrderOfMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_blanket_order, "field 'liBlanketOrder' and method 'OnClick'");
    target.liBlanketOrder = Utils.castView(view, R.id.li_blanket_order, "field 'liBlanketOrder'", LinearLayout.class);
    liBlanketOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvBlanketOrder = Utils.findRequiredViewAsType(source, R.id.tv_blanket_order, "field 'tvBlanketOrder'", TextView.class);
    target.liPointsOfMonth = Utils.findRequiredViewAsType(source, R.id.li_points_of_month, "field 'liPointsOfMonth'", LinearLayout.class);
    target.tvPointsOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_points_of_month, "field 'tvPointsOfMonth'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_total_score, "field 'liTotalScore' and method 'OnClick'");
    target.liTotalScore = Utils.castView(view, R.id.li_total_score, "field 'liTotalScore'", LinearLayout.class);
    liTotalScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.liOnlineThisMonth = Utils.findRequiredViewAsType(source, R.id.li_online_this_month, "field 'liOnlineThisMonth'", LinearLayout.class);
    target.tvOnlineThisMonth = Utils.findRequiredViewAsType(source, R.id.tv_online_this_month, "field 'tvOnlineThisMonth'", TextView.class);
    target.liRateElimination = Utils.findRequiredViewAsType(source, R.id.li_rate_elimination, "field 'liRateElimination'", LinearLayout.class);
    target.tvRateElimination = Utils.findRequiredViewAsType(source, R.id.tv_rate_elimination, "field 'tvRateElimination'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "field 'tvInviteFriends' and method 'OnClick'");
    target.tvInviteFriends = Utils.castView(view, R.id.tv_invite_friends, "field 'tvInviteFriends'", TextView.class);
    tvInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Log out goes through the same OnClick as the data cells; the activity decides what each id
    // does.
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'OnClick'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // li_income_today1 and li_points_of_month1 get listeners, while li_income_today and
    // li_points_of_month are plain fields; li_order_of_today and li_order_of_today1 are both
    // clickable.
    view = Utils.findRequiredView(source, R.id.li_income_today1, "field 'liIncomeToday1' and method 'OnClick'");
    target.liIncomeToday1 = Utils.castView(view, R.id.li_income_today1, "field 'liIncomeToday1'", LinearLayout.class);
    liIncomeToday1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_order_of_today1, "field 'liOrderOfToday1' and method 'OnClick'");
    target.liOrderOfToday1 = Utils.castView(view, R.id.li_order_of_today1, "field 'liOrderOfToday1'", LinearLayout.class);
    liOrderOfToday1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_points_of_month1, "field 'liPointsOfMonth1' and method 'OnClick'");
    target.liPointsOfMonth1 = Utils.castView(view, R.id.li_points_of_month1, "field 'liPointsOfMonth1'", LinearLayout.class);
    liPointsOfMonth1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charging_standard, "field 'tvChargingStandard' and method 'OnClick'");
    target.tvChargingStandard = Utils.castView(view, R.id.tv_charging_standard, "field 'tvChargingStandard'", TextView.class);
    tvChargingStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electronic_work_plate, "field 'tvElectronicWorkPlate' and method 'OnClick'");
    target.tvElectronicWorkPlate = Utils.castView(view, R.id.tv_electronic_work_plate, "field 'tvElectronicWorkPlate'", TextView.class);
    tvElectronicWorkPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This field is named with underscores, and unbind has to clear the same name.
    view = Utils.findRequiredView(source, R.id.tv_driver_certification, "field 'tv_driver_certification' and method 'OnClick'");
    target.tv_driver_certification = Utils.castView(view, R.id.tv_driver_certification, "field 'tv_driver_certification'", TextView.class);
    tvDriverCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A plain View field needs no cast, so findRequiredView alone fills it.
    target.view_driver_certification = Utils.findRequiredView(source, R.id.view_driver_certification, "field 'view_driver_certification'");
    target.tvYikou = Utils.findRequiredViewAsType(source, R.id.tv_yikou, "field 'tvYikou'", TextView.class);
    // The description names only the method, because this cell has no activity field; a missing
    // view still throws.
    view = Utils.findRequiredView(source, R.id.li_security_deposit, "method 'OnClick'");
    liSecurityDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_balance1, "method 'OnClick'");
    liBalance1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverCenterActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on its views.
    target.titleBgRl = null;
    target.leftBackIv = null;
    target.tvBackText = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.tvTitle = null;
    target.llBack = null;
    target.llRight = null;
    target.li1 = null;
    target.li2 = null;
    target.liSubstituteDriver = null;
    target.liBalance = null;
    target.liUser = null;
    target.ns = null;
    target.personalUserIcon = null;
    target.tvName = null;
    target.tvJobNumber = null;
    target.tvPhone = null;
    target.tvBalance = null;
    target.tvSecurityDeposit = null;
    target.tvSubstituteDriver = null;
    target.liIncomeToday = null;
    target.tvIncomeToday = null;
    target.liIncomeForMonth = null;
    target.tvIncomeForMonth = null;
    target.tvGrossIncome = null;
    target.liGrossIncome = null;
    target.liOrderOfToday = null;
    target.tvOrderOfToday = null;
    target.liOrderOfMonth = null;
    target.tvOrderOfMonth = null;
    target.liBlanketOrder = null;
    target.tvBlanketOrder = null;
    target.liPointsOfMonth = null;
    target.tvPointsOfMonth = null;
    target.tvTotalScore = null;
    target.liTotalScore = null;
    target.liOnlineThisMonth = null;
    target.tvOnlineThisMonth = null;
    target.liRateElimination = null;
    target.tvRateElimination = null;
    target.tvInviteFriends = null;
    target.tvLogOut = null;
    target.liIncomeToday1 = null;
    target.liOrderOfToday1 = null;
    target.liPointsOfMonth1 = null;
    target.tvChargingStandard = null;
    target.tvElectronicWorkPlate = null;
    target.tv_driver_certification = null;
    target.view_driver_certification = null;
    target.tvYikou = null;

    // Each listener captures target, so it is removed from its view before the reference is
    // dropped; otherwise a view that outlives the activity would keep the activity reachable.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    liOrderOfTodayView.setOnClickListener(null);
    liOrderOfTodayView = null;
    liOrderOfMonthView.setOnClickListener(null);
    liOrderOfMonthView = null;
    liBlanketOrderView.setOnClickListener(null);
    liBlanketOrderView = null;
    liTotalScoreView.setOnClickListener(null);
    liTotalScoreView = null;
    tvInviteFriendsView.setOnClickListener(null);
    tvInviteFriendsView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
    liIncomeToday1View.setOnClickListener(null);
    liIncomeToday1View = null;
    liOrderOfToday1View.setOnClickListener(null);
    liOrderOfToday1View = null;
    liPointsOfMonth1View.setOnClickListener(null);
    liPointsOfMonth1View = null;
    tvChargingStandardView.setOnClickListener(null);
    tvChargingStandardView = null;
    tvElectronicWorkPlateView.setOnClickListener(null);
    tvElectronicWorkPlateView = null;
    tvDriverCertificationView.setOnClickListener(null);
    tvDriverCertificationView = null;
    liSecurityDepositView.setOnClickListener(null);
    liSecurityDepositView = null;
    liBalance1View.setOnClickListener(null);
    liBalance1View = null;
  }
}
