/*
 * Butter Knife binding for the dispatch form. The constructor finds each view by id in source and
 * assigns it to the activity's fields. For the seven clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.OnClick, which dispatches by view id. Those
 * seven views are kept here so unbind can detach their listeners after the activity fields are
 * cleared. unbind must be called once; a second call throws.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

public class IWantToSendOrdersActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private IWantToSendOrdersActivity target;

    /**
     * Kept separately because unbind nulls the activity's fields before clearing these listeners.
     */
    private View tvRightTextView;
    private View edtOrientationView;
    private View edtTimeView;
    private View edtNumberView;
    private View tvCreateAnOrderView;
    private View tvSendOrdersNoticeThatView;
    private View edtDetailedAddressView;

    @UiThread
    public IWantToSendOrdersActivity_ViewBinding(IWantToSendOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IWantToSendOrdersActivity_ViewBinding(final IWantToSendOrdersActivity target, View source) {
        this.target = target;

        View view;
        target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
        target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // A view that is both a field and a click target is found once, cast for the field, and
        // kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'OnClick'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        tvRightTextView = view;
        // The debouncing listener ignores a quick repeat click, so a double tap on create order
        // does not reach OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
        // Bound as a plain View, so no cast is done.
        target.vi = Utils.findRequiredView(source, R.id.vi, "field 'vi'");
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edt_orientation, "field 'edtOrientation' and method 'OnClick'");
        target.edtOrientation = Utils.castView(view, R.id.edt_orientation, "field 'edtOrientation'", TextView.class);
        edtOrientationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_time, "field 'edtTime' and method 'OnClick'");
        target.edtTime = Utils.castView(view, R.id.edt_time, "field 'edtTime'", TextView.class);
        edtTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_number, "field 'edtNumber' and method 'OnClick'");
        target.edtNumber = Utils.castView(view, R.id.edt_number, "field 'edtNumber'", TextView.class);
        edtNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_create_an_order, "field 'tvCreateAnOrder' and method 'OnClick'");
        target.tvCreateAnOrder = Utils.castView(view, R.id.tv_create_an_order, "field 'tvCreateAnOrder'", TextView.class);
        tvCreateAnOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_orders_notice_that, "field 'tvSendOrdersNoticeThat' and method 'OnClick'");
        target.tvSendOrdersNoticeThat = Utils.castView(view, R.id.tv_send_orders_notice_that, "field 'tvSendOrdersNoticeThat'", TextView.class);
        tvSendOrdersNoticeThatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_detailed_address, "field 'edtDetailedAddress' and method 'OnClick'");
        target.edtDetailedAddress = Utils.castView(view, R.id.edt_detailed_address, "field 'edtDetailedAddress'", TextView.class);
        edtDetailedAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // rgStart is bound last, and initClick relies on it being set before it attaches its
        // listener.
        target.rgStart = Utils.findRequiredViewAsType(source, R.id.rg_start, "field 'rgStart'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IWantToSendOrdersActivity target = this.target;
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
        target.vi = null;
        target.edtPhone = null;
        target.edtOrientation = null;
        target.edtTime = null;
        target.edtNumber = null;
        target.edtContent = null;
        target.ns = null;
        target.tvCreateAnOrder = null;
        target.tvSendOrdersNoticeThat = null;
        target.edtDetailedAddress = null;
        target.rgStart = null;

        // Removing the listeners drops their references to the activity through target.
        tvRightTextView.setOnClickListener(null);
        tvRightTextView = null;
        edtOrientationView.setOnClickListener(null);
        edtOrientationView = null;
        edtTimeView.setOnClickListener(null);
        edtTimeView = null;
        edtNumberView.setOnClickListener(null);
        edtNumberView = null;
        tvCreateAnOrderView.setOnClickListener(null);
        tvCreateAnOrderView = null;
        tvSendOrdersNoticeThatView.setOnClickListener(null);
        tvSendOrdersNoticeThatView = null;
        edtDetailedAddressView.setOnClickListener(null);
        edtDetailedAddressView = null;
    }
}
