/*
 * Binds the order-details screen's views to fields of an OrderTakingOrderDetailsActivity and wires
 * one click handler. The constructor looks up each view by resource id in the given root and
 * assigns it to the matching field on the target. It fails at once if any id is absent or of the
 * wrong type. The trajectory view also gets a debounced listener that forwards to target.onClick.
 * unbind reverses this: it must follow construction, can run at most once, nulls every field and
 * detaches the listener.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderTakingOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private OrderTakingOrderDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    private View viewTrajectory;

    public OrderTakingOrderDetailsActivity_ViewBinding(OrderTakingOrderDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set on
        // the activity or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public OrderTakingOrderDetailsActivity_ViewBinding(final OrderTakingOrderDetailsActivity target, View source) {
        this.target = target;

        // The quoted description is what ButterKnife puts into the exception message when the id
        // is missing or the view cannot be cast, pointing at the field to check.
        target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
        target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvStartingPoint = Utils.findRequiredViewAsType(source, R.id.tv_starting_point, "field 'tvStartingPoint'", TextView.class);
        target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
        target.tvOutsideMileage = Utils.findRequiredViewAsType(source, R.id.tv_outside_mileage, "field 'tvOutsideMileage'", TextView.class);
        target.tvMileageInFence = Utils.findRequiredViewAsType(source, R.id.tv_mileage_in_fence, "field 'tvMileageInFence'", TextView.class);
        target.tvInsideTime = Utils.findRequiredViewAsType(source, R.id.tv_inside_time, "field 'tvInsideTime'", TextView.class);
        target.tvWaitingCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_waiting_charge1, "field 'tvWaitingCharge1'", TextView.class);
        target.tvWaitingCharge = Utils.findRequiredViewAsType(source, R.id.tv_waiting_charge, "field 'tvWaitingCharge'", TextView.class);
        target.tvTimeOfArrival = Utils.findRequiredViewAsType(source, R.id.tv_time_of_arrival, "field 'tvTimeOfArrival'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.ivReceiptsReceived = Utils.findRequiredViewAsType(source, R.id.iv_receipts_received, "field 'ivReceiptsReceived'", TextView.class);
        // Looked up untyped first because the raw view is needed both for the field cast below and
        // for attaching the listener.
        View view = Utils.findRequiredView(source, R.id.tv_trajectory, "field 'tvTrajectory' and method 'onClick'");
        target.tvTrajectory = Utils.castView(view, R.id.tv_trajectory, "field 'tvTrajectory'", TextView.class);
        viewTrajectory = view;
        // DebouncingOnClickListener drops clicks that arrive before a previous click has been
        // processed on the main thread, so rapid taps reach onClick once. The listener captures
        // target, which is why unbind must clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOutsideMileage1 = Utils.findRequiredViewAsType(source, R.id.tv_outside_mileage1, "field 'tvOutsideMileage1'", TextView.class);
        target.tvInsideTime1 = Utils.findRequiredViewAsType(source, R.id.tv_inside_time1, "field 'tvInsideTime1'", TextView.class);
        // Bound as a plain View with no cast, so any view type in the layout with this id is
        // accepted.
        target.liOrderData = Utils.findRequiredView(source, R.id.li_order_data, "field 'liOrderData'");
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", TextView.class);
        target.liTop = Utils.findRequiredView(source, R.id.li_top, "field 'liTop'");
    }

    @Override
    public void unbind() {
        OrderTakingOrderDetailsActivity target = this.target;
        // Because the field is nulled before the views are cleared, a second unbind call fails
        // here rather than repeating.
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
        target.ivImg = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvStartingPoint = null;
        target.tvEndPoint = null;
        target.tvOutsideMileage = null;
        target.tvMileageInFence = null;
        target.tvInsideTime = null;
        target.tvWaitingCharge1 = null;
        target.tvWaitingCharge = null;
        target.tvTimeOfArrival = null;
        target.tvOriginalPrice = null;
        target.ivReceiptsReceived = null;
        target.tvTrajectory = null;
        target.tvOrderNumber = null;
        target.tvOutsideMileage1 = null;
        target.tvInsideTime1 = null;
        target.liOrderData = null;
        target.tvStatus = null;
        target.tvStatusTime = null;
        target.liTop = null;

        // Detaching the listener drops the view's reference to the anonymous class that holds the
        // activity.
        viewTrajectory.setOnClickListener(null);
        viewTrajectory = null;
    }
}
