/*
 * Binds the ten view fields of OrderOfTodayActivity to views looked up by id and casts each to its
 * field's type, and clears them again on unbind. Construction must come after the activity's
 * layout is in place. The binding keeps its own reference to the target, and unbind nulls that
 * reference before the fields, so each binding can be unbound only once.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderOfTodayActivity_ViewBinding implements Unbinder {
    private OrderOfTodayActivity target;

    /**
     * Searches the window's decor view, so the activity's content view has to be set before this
     * constructor runs.
     */
    public OrderOfTodayActivity_ViewBinding(OrderOfTodayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderOfTodayActivity_ViewBinding(OrderOfTodayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from source or
        // the view is not of the given class, and the quoted field name is used in that message.
        target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
        target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderOfTodayActivity target = this.target;
        // A second unbind lands here, because the first one nulled the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the check above refuses any later call
        // even if nulling a field were to fail.
        this.target = null;

        // The fields are nulled so the activity stops holding views after unbind; any later access
        // to them in the activity sees null.
        target.leftBackIv = null;
        target.tvBackText = null;
        target.llBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRightText = null;
        target.llRight = null;
        target.titleBgRl = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
