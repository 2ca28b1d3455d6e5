/*
 * Binds the four badge views of ElectronicWorkPlateActivity from the view tree to its fields. No
 * click listeners are involved. unbind() sets those fields back to null and may be called only
 * once.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ElectronicWorkPlateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() nulls it, which also marks the binding as cleared.
   */
  private ElectronicWorkPlateActivity target;

  /**
   * Searches the window decor view, so the layout must already be set on the activity.
   */
  public ElectronicWorkPlateActivity_ViewBinding(ElectronicWorkPlateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicWorkPlateActivity_ViewBinding(ElectronicWorkPlateActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // the quoted text names the field in the error.
    target.ivPortraitPhotograph = Utils.findRequiredViewAsType(source, R.id.iv_portrait_photograph, "field 'ivPortraitPhotograph'", RoundedImageView.class);
    target.tvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'tvJobNumber'", TextView.class);
    target.tvDrivingYears = Utils.findRequiredViewAsType(source, R.id.tv_driving_years, "field 'tvDrivingYears'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElectronicWorkPlateActivity target = this.target;
    // A repeated unbind() finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortraitPhotograph = null;
    target.tvJobNumber = null;
    target.tvDrivingYears = null;
    target.ivCode = null;
  }
}
