/*
 * Assigns TravelPathActivity's title-bar and right-button fields from the layout by id. unbind
 * clears them and may run only once. No click listeners are installed here.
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

public class TravelPathActivity_ViewBinding implements Unbinder {
  private TravelPathActivity target;

  public TravelPathActivity_ViewBinding(TravelPathActivity target) {
    // With no explicit root view, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TravelPathActivity_ViewBinding(TravelPathActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed; a missing id or a wrong view class makes binding throw
    // with the field's name.
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TravelPathActivity target = this.target;
    // target is cleared before the fields, so a second call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBackIv = null;
    target.tvBackText = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.titleBgRl = null;
  }
}
