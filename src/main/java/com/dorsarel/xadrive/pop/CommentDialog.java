/*
 * Bottom popup that shows a pushed order (pickup, destination, distance and an optional countdown)
 * and reports the driver's choice. initView fills the dialog_push_order layout from the
 * NearbyPushBean passed to the constructor. The reject and accept buttons call
 * OnClickListener.clickComment with the order id and 1 or 2, then close the popup. show dims the
 * Activity window to 0.7 and anchors the popup to the bottom of the decor view. dismiss posts a
 * MessageEvent with code 23 and restores full opacity.
 */
package com.dorsarel.xadrive.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.databinding.DialogPushOrderBinding;
import com.dorsarel.xadrive.ui.home.bean.NearbyPushBean;
import com.example.framwork.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 推单弹窗
 */
public class CommentDialog extends PopupWindow {

    private DialogPushOrderBinding mBinding;
    private final Activity mContext;
    private OnClickListener clickListener;
    private final NearbyPushBean mBean;


    public CommentDialog(Activity context, NearbyPushBean bean) {
        this.mContext = context;
        this.mBean = bean;
        initView();
    }


    public void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_push_order, null);
        mBinding = DataBindingUtil.bind(view);
        setContentView(view);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.take_photo_anim);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // getSecond is read as seconds remaining, and the chronometer base is placed that far
        // ahead. With 30, the display starts near 00:30 and counts down; count-down mode is only
        // switched on for API 24 and above.
        if (mBean.getSecond() > 0) {
            if (Build.VERSION.SDK_INT >= 24) {
                mBinding.tvOrderTiming.setCountDown(true);
            }
            mBinding.tvOrderTiming.setBase(SystemClock.elapsedRealtime() + mBean.getSecond() * 1000);
            mBinding.tvOrderTiming.start();
        }

        mBinding.tvCustomerLocation.setText(mBean.getStart_point());
        if (!TextUtils.isEmpty(mBean.getEnd_point())) {
            mBinding.tvDestination.setText("" + mBean.getEnd_point());
        } else {
            // Without a destination, the whole destination row is hidden.
            mBinding.li.setVisibility(View.GONE);

        }
        mBinding.tvDistanceFromCustomer.setText(mBean.getDistance() + "km");

        View.OnClickListener onClickListener = view1 -> {
            switch (view1.getId()) {
                case R.id.tv_access_denial://拒绝
                    clickListener.clickComment(mBean.getId(), 1);
                    break;
                case R.id.tv_order_taking://接单
                    clickListener.clickComment(mBean.getId(), 2);

                    break;
            }
            // Runs after either button, so every choice closes the popup and triggers the event
            // post in dismiss.
            dismiss();
        };
        mBinding.tvAccessDenial.setOnClickListener(onClickListener);
        mBinding.tvOrderTaking.setOnClickListener(onClickListener);
        mBinding.tvOrderTiming.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                String time = chronometer.getText().toString();
                // Stops ticking once the countdown text reads zero; expiry triggers nothing else
                // in this class.
                if (time.equals("00:00") || time.equals("00:00:00")) {
                    chronometer.stop();
                }
            }
        });


    }

    @Override
    public void dismiss() {
        // Posted on each dismissal, whichever path closes the popup.
        EventBus.getDefault().post(new MessageEvent<>(23));
        super.dismiss();
        setBackground(1f);
    }


    private void setBackground(float f) {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = f;
        mContext.getWindow().setAttributes(params);
    }


    public void show() {
        // The guard avoids showing the popup twice and applying the dim again.
        if (!this.isShowing()) {
            setBackground(0.7f);
            showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 选择监听
     */
    public interface OnClickListener {
        void clickComment(String id, int button);
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }
}
