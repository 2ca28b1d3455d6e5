/*
 * Connects MissionCenterActivity to its layout for ButterKnife. The constructor looks up each
 * bound view by id under the given root, stores it in the activity's field, and routes clicks on
 * tv_right_text to the activity's OnClick. unbind reverses this by clearing the fields and the
 * click listener, and it may run only once per binding.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MissionCenterActivity_ViewBinding implements Unbinder {
  private MissionCenterActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the listener after
   * tvRightText has been cleared.
   */
  private View tvRightTextView;

  public MissionCenterActivity_ViewBinding(MissionCenterActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MissionCenterActivity_ViewBinding(final MissionCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'OnClick'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap opens the notes page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.thisWeekRv = Utils.findRequiredViewAsType(source, R.id.this_week_rv, "field 'thisWeekRv'", RecyclerView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.lastWeekRv = Utils.findRequiredViewAsType(source, R.id.last_week_rv, "field 'lastWeekRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MissionCenterActivity target = this.target;
    // A second unbind finds target already null and fails instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftBackIv = null;
    target.tvBackText = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.titleBgRl = null;
    target.magicIndicator = null;
    target.tvTitle2 = null;
    target.thisWeekRv = null;
    target.tvTitle1 = null;
    target.lastWeekRv = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
