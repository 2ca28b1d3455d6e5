/*
 * Looks up the views of the booking order details screen by resource id and stores each one in the
 * matching field of the given BookingOrderDetailsActivity. Taps on eleven of those views go to
 * that activity's single OnClick(View) handler. The constructor does every lookup in one pass and
 * keeps its own reference to each clickable view. unbind() reverses that work by nulling the
 * activity's view fields and detaching every click listener. Binding must come first, and unbind()
 * may run only once, because a second call finds the target already cleared and throws.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BookingOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind() sets this to null, and that null is how a
   * repeated unbind() is detected.
   */
  private BookingOrderDetailsActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; each of the other ...ClickView
   * fields below plays the same role for its own id.
   */
  private View rightTextClickView;

  private View oriverMapClickView;

  private View telephoneClickView;

  private View navigationClickView;

  private View modifyDestinationClickView;

  private View cancelOrderClickView;

  private View workdataClickView;

  private View pauseAndWaitClickView;

  private View clickToReachClickView;

  private View accidentHandlingClickView;

  /**
   * Holds ll_back1, which is wired to OnClick but, unlike the other ten clickable views, is not
   * stored in any activity field.
   */
  private View backClickView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set when this runs, or the required lookups below fail.
   */
  public BookingOrderDetailsActivity_ViewBinding(BookingOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired... call throws IllegalStateException naming the quoted field if the id is
   * not found under source or the view has the wrong type. A single missing view therefore aborts
   * the whole binding, leaving the fields assigned before it already set and the later ones
   * untouched.
   */
  public BookingOrderDetailsActivity_ViewBinding(final BookingOrderDetailsActivity target,
      View source) {
    // Recorded before any lookup so unbind() can reach the same activity later; the anonymous
    // listeners capture the final parameter instead.
    this.target = target;

    // Reused temporary for each view that is both a field and a click source: it is found once
    // untyped, cast for the activity field, remembered in a ...ClickView field and then given its
    // listener.
    View view;
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Found as a plain View first so that the same instance can be cast for the activity field and
    // also kept as a View for listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'OnClick'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    rightTextClickView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap reaches OnClick once. The tapped view is passed through,
    // which lets one OnClick method serve all eleven ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_oriver_map, "field 'tvOriverMap' and method 'OnClick'");
    target.tvOriverMap = Utils.castView(view, R.id.tv_oriver_map, "field 'tvOriverMap'", TextView.class);
    oriverMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone' and method 'OnClick'");
    // The cast target is LinearLayout, matching the field's declared type, so the element with id
    // tv_telephone must be a LinearLayout or castView throws.
    target.tvTelephone = Utils.castView(view, R.id.tv_telephone, "field 'tvTelephone'", LinearLayout.class);
    telephoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvStartingPoint = Utils.findRequiredViewAsType(source, R.id.tv_starting_point, "field 'tvStartingPoint'", TextView.class);
    target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    // Bound as a plain View with no type check, like vi, liCen, liCen1, liPay and liAmount further
    // down.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'OnClick'");
    // As with tv_telephone, the element at iv_navigation must be a LinearLayout for this cast to
    // succeed.
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", LinearLayout.class);
    navigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_destination, "field 'tvModifyDestination' and method 'OnClick'");
    target.tvModifyDestination = Utils.castView(view, R.id.tv_modify_destination, "field 'tvModifyDestination'", TextView.class);
    modifyDestinationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_an_order, "field 'tvCancelAnOrder' and method 'OnClick'");
    target.tvCancelAnOrder = Utils.castView(view, R.id.tv_cancel_an_order, "field 'tvCancelAnOrder'", TextView.class);
    cancelOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workdata, "field 'tvworkdata' and method 'OnClick'");
    target.tvworkdata = Utils.castView(view, R.id.tv_workdata, "field 'tvworkdata'", TextView.class);
    workdataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause_and_wait, "field 'tvPauseAndWait' and method 'OnClick'");
    target.tvPauseAndWait = Utils.castView(view, R.id.tv_pause_and_wait, "field 'tvPauseAndWait'", TextView.class);
    pauseAndWaitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound without a listener, so taps on this container are not routed to OnClick.
    target.liBut = Utils.findRequiredViewAsType(source, R.id.li_but, "field 'liBut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_click_to_reach, "field 'tvClickToReach' and method 'OnClick'");
    target.tvClickToReach = Utils.castView(view, R.id.tv_click_to_reach, "field 'tvClickToReach'", TextView.class);
    clickToReachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accident_handling, "field 'tvAccidentHandling' and method 'OnClick'");
    target.tvAccidentHandling = Utils.castView(view, R.id.tv_accident_handling, "field 'tvAccidentHandling'", TextView.class);
    accidentHandlingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vi = Utils.findRequiredView(source, R.id.vi, "field 'vi'");
    target.liCen = Utils.findRequiredView(source, R.id.li_cen, "field 'liCen'");
    target.liCen1 = Utils.findRequiredView(source, R.id.li_cen1, "field 'liCen1'");
    // From here on the views are stored without click handling. Because every lookup is required,
    // a layout variant missing any one of these text views or rows fails to bind.
    target.tvTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tvTimeText'", TextView.class);
    target.ivRemarkText = Utils.findRequiredViewAsType(source, R.id.iv_remark_text, "field 'ivRemarkText'", TextView.class);
    target.liOrderNumber = Utils.findRequiredViewAsType(source, R.id.li_order_number, "field 'liOrderNumber'", LinearLayout.class);
    target.liTime = Utils.findRequiredViewAsType(source, R.id.li_time, "field 'liTime'", LinearLayout.class);
    target.liPay = Utils.findRequiredView(source, R.id.li_pay, "field 'liPay'");
    target.liAmount = Utils.findRequiredView(source, R.id.li_amount, "field 'liAmount'");
    // Fee, mileage and timing text views are bound one by one; this binding only stores them and
    // writes no text into them.
    target.tvFencedDrivin = Utils.findRequiredViewAsType(source, R.id.tv_fenced_drivin, "field 'tvFencedDrivin'", TextView.class);
    target.tv_traveled = Utils.findRequiredViewAsType(source, R.id.tv_traveled, "field 'tv_traveled'", TextView.class);
    target.tvOutfenceDriving = Utils.findRequiredViewAsType(source, R.id.tv_outfence_driving, "field 'tvOutfenceDriving'", TextView.class);
    target.tvTotalAbout = Utils.findRequiredViewAsType(source, R.id.tv_total_about, "field 'tvTotalAbout'", TextView.class);
    target.tv_travel_expense = Utils.findRequiredViewAsType(source, R.id.tv_travel_expense, "field 'tv_travel_expense'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOutsideMileage1 = Utils.findRequiredViewAsType(source, R.id.tv_outside_mileage1, "field 'tvOutsideMileage1'", TextView.class);
    target.tvMileageInFence = Utils.findRequiredViewAsType(source, R.id.tv_mileage_in_fence, "field 'tvMileageInFence'", TextView.class);
    target.tvInsideTime1 = Utils.findRequiredViewAsType(source, R.id.tv_inside_time1, "field 'tvInsideTime1'", TextView.class);
    target.tvInsideTime2 = Utils.findRequiredViewAsType(source, R.id.tv_inside_time2, "field 'tvInsideTime2'", TextView.class);
    target.tvWaitingCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_waiting_charge1, "field 'tvWaitingCharge1'", TextView.class);
    target.tvWaitingCharge = Utils.findRequiredViewAsType(source, R.id.tv_waiting_charge, "field 'tvWaitingCharge'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.ivReceiptsReceived = Utils.findRequiredViewAsType(source, R.id.iv_receipts_received, "field 'ivReceiptsReceived'", TextView.class);
    target.tvStartingPrice = Utils.findRequiredViewAsType(source, R.id.tv_starting_price, "field 'tvStartingPrice'", TextView.class);
    target.tvWaitingCharge2 = Utils.findRequiredViewAsType(source, R.id.tv_waiting_charge2, "field 'tvWaitingCharge2'", TextView.class);
    target.tvWaitingCharge3 = Utils.findRequiredViewAsType(source, R.id.tv_waiting_charge3, "field 'tvWaitingCharge3'", TextView.class);
    target.tvMileageFee1 = Utils.findRequiredViewAsType(source, R.id.tv_mileage_fee1, "field 'tvMileageFee1'", TextView.class);
    target.tvMileageFee = Utils.findRequiredViewAsType(source, R.id.tv_mileage_fee, "field 'tvMileageFee'", TextView.class);
    // The three payment radio buttons and their group are stored without any check-change
    // listener; nothing here reacts to which one is selected.
    target.rbFaceScanCode = Utils.findRequiredViewAsType(source, R.id.rb_face_scan_code, "field 'rbFaceScanCode'", RadioButton.class);
    target.rbCashPayment = Utils.findRequiredViewAsType(source, R.id.rb_cash_payment, "field 'rbCashPayment'", RadioButton.class);
    target.rbOnlinePayment = Utils.findRequiredViewAsType(source, R.id.rb_online_payment, "field 'rbOnlinePayment'", RadioButton.class);
    target.rgStart = Utils.findRequiredViewAsType(source, R.id.rg_start, "field 'rgStart'", RadioGroup.class);
    // Only the Chronometer view is stored; this binding neither starts nor stops it.
    target.myChronometer = Utils.findRequiredViewAsType(source, R.id.myChronometer, "field 'myChronometer'", Chronometer.class);
    target.tv_inside_time = Utils.findRequiredViewAsType(source, R.id.tv_inside_time, "field 'tv_inside_time'", TextView.class);
    // Row containers, stored as LinearLayout so the layout must use that type at each of these
    // ids.
    target.liStartingPrice = Utils.findRequiredViewAsType(source, R.id.li_starting_price, "field 'liStartingPrice'", LinearLayout.class);
    target.liWaitingCharge = Utils.findRequiredViewAsType(source, R.id.li_waiting_charge, "field 'liWaitingCharge'", LinearLayout.class);
    target.liMileageFee = Utils.findRequiredViewAsType(source, R.id.li_mileage_fee, "field 'liMileageFee'", LinearLayout.class);
    target.liCoupon = Utils.findRequiredViewAsType(source, R.id.li_coupon, "field 'liCoupon'", LinearLayout.class);
    target.liWaitingCharge1 = Utils.findRequiredViewAsType(source, R.id.li_waiting_charge1, "field 'liWaitingCharge1'", LinearLayout.class);
    target.liInsideTime1 = Utils.findRequiredViewAsType(source, R.id.li_inside_time1, "field 'liInsideTime1'", LinearLayout.class);
    target.liOutsideMileage1 = Utils.findRequiredViewAsType(source, R.id.li_outside_mileage1, "field 'liOutsideMileage1'", LinearLayout.class);
    // Bound only for its click, so the description string names just the method; no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.ll_back1, "method 'OnClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the activity's fields can still be
    // cleared while any later unbind() sees null and throws.
    BookingOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer holds the views; any of its code that touches these
    // fields afterwards gets null.
    target.leftBackIv = null;
    target.tvBackText = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.titleBgRl = null;
    target.tvOriverMap = null;
    target.ivImg = null;
    target.tvPhone = null;
    target.tvTelephone = null;
    target.tvStartingPoint = null;
    target.tvEndPoint = null;
    target.view = null;
    target.tvRemark = null;
    target.ivNavigation = null;
    target.tvModifyDestination = null;
    target.tvCancelAnOrder = null;
    target.tvworkdata = null;
    target.tvPauseAndWait = null;
    target.liBut = null;
    target.tvClickToReach = null;
    target.tvAccidentHandling = null;
    target.vi = null;
    target.liCen = null;
    target.liCen1 = null;
    target.tvTimeText = null;
    target.ivRemarkText = null;
    target.liOrderNumber = null;
    target.liTime = null;
    target.liPay = null;
    target.liAmount = null;
    target.tvFencedDrivin = null;
    target.tv_traveled = null;
    target.tvOutfenceDriving = null;
    target.tvTotalAbout = null;
    target.tv_travel_expense = null;
    target.tvOrderNumber = null;
    target.tvOutsideMileage1 = null;
    target.tvMileageInFence = null;
    target.tvInsideTime1 = null;
    target.tvInsideTime2 = null;
    target.tvWaitingCharge1 = null;
    target.tvWaitingCharge = null;
    target.tvCoupon = null;
    target.tvOriginalPrice = null;
    target.ivReceiptsReceived = null;
    target.tvStartingPrice = null;
    target.tvWaitingCharge2 = null;
    target.tvWaitingCharge3 = null;
    target.tvMileageFee1 = null;
    target.tvMileageFee = null;
    target.rbFaceScanCode = null;
    target.rbCashPayment = null;
    target.rbOnlinePayment = null;
    target.rgStart = null;
    target.myChronometer = null;
    target.tv_inside_time = null;
    target.liStartingPrice = null;
    target.liWaitingCharge = null;
    target.liMileageFee = null;
    target.liCoupon = null;
    target.liWaitingCharge1 = null;
    target.liInsideTime1 = null;
    target.liOutsideMileage1 = null;

    // Listeners are removed through the kept views rather than the activity fields, because those
    // fields were nulled above and ll_back1 never had one. Removing them also lets go of the
    // anonymous listeners, each of which holds the activity.
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    oriverMapClickView.setOnClickListener(null);
    oriverMapClickView = null;
    telephoneClickView.setOnClickListener(null);
    telephoneClickView = null;
    navigationClickView.setOnClickListener(null);
    navigationClickView = null;
    modifyDestinationClickView.setOnClickListener(null);
    modifyDestinationClickView = null;
    cancelOrderClickView.setOnClickListener(null);
    cancelOrderClickView = null;
    workdataClickView.setOnClickListener(null);
    workdataClickView = null;
    pauseAndWaitClickView.setOnClickListener(null);
    pauseAndWaitClickView = null;
    clickToReachClickView.setOnClickListener(null);
    clickToReachClickView = null;
    accidentHandlingClickView.setOnClickListener(null);
    accidentHandlingClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
