/*
 * Butter Knife binding for AccidentHandlingActivity. The constructors look up each title-bar and
 * contact view by id and assign it to the matching field, and unbind reverses that so the activity
 * stops holding its views.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class AccidentHandlingActivity_ViewBinding implements Unbinder {
  private AccidentHandlingActivity target;

  public AccidentHandlingActivity_ViewBinding(AccidentHandlingActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AccidentHandlingActivity_ViewBinding(AccidentHandlingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    // Binds the two click targets and the five number fields that the activity reads and fills.
    target.tvCancelAnOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_an_order, "field 'tvCancelAnOrder'", TextView.class);
    target.tvClickToReach = Utils.findRequiredViewAsType(source, R.id.tv_click_to_reach, "field 'tvClickToReach'", TextView.class);
    target.tvEmergencyTelephone = Utils.findRequiredViewAsType(source, R.id.tv_emergency_telephone, "field 'tvEmergencyTelephone'", TextView.class);
    // tvEmergencyTelephone1 is the field the activity later reads to get the number to dial.
    target.tvEmergencyTelephone1 = Utils.findRequiredViewAsType(source, R.id.tv_emergency_telephone1, "field 'tvEmergencyTelephone1'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBaoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'tvBaoxian'", TextView.class);
    target.tvReportNumber = Utils.findRequiredViewAsType(source, R.id.tv_report_number, "field 'tvReportNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AccidentHandlingActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind fails at once
    // instead of nulling a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is reset to null, in the same order.
    target.leftBackIv = null;
    target.tvBackText = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.titleBgRl = null;
    target.tvCancelAnOrder = null;
    target.tvClickToReach = null;
    target.tvEmergencyTelephone = null;
    target.tvEmergencyTelephone1 = null;
    target.tvPhone = null;
    target.tvBaoxian = null;
    target.tvReportNumber = null;
  }
}
