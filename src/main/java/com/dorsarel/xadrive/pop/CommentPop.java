/*
 * Dialog version of the pushed-order prompt, shown full-width at the bottom. It fills the same
 * dialog_push_order layout, including an optional second pickup point, and labels the buttons by
 * order type: type "2" is a shared order (grab or cancel), and anything else is exclusive (accept
 * or reject). Choices reach OnClickListener.clickComment with the order id and 1 (reject or
 * cancel) or 2 (take). Rejecting an exclusive order first asks for confirmation through
 * PromptUserPop, and a countdown to gettime() rejects the order automatically at zero. No button
 * dismisses the dialog itself.
 */
package com.dorsarel.xadrive.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;

import androidx.databinding.DataBindingUtil;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.databinding.DialogPushOrderBinding;
import com.dorsarel.xadrive.ui.home.bean.NearbyPushBean;

/**
 * @desc: 抢单
 */
public class CommentPop extends Dialog {

    private DialogPushOrderBinding mBinding;
    private final Context mContext;
    OnClickListener clickListener;
    final NearbyPushBean mBean;
    /**
     * Kept so the countdown expiry can close an open confirmation prompt. It is null until the
     * first reject of an exclusive order.
     */
    private PromptUserPop promptUserPop;

    public CommentPop(Context context, NearbyPushBean bean) {
        super(context, R.style.BottomAnimDialogStyles);
        this.mContext = context;
        this.mBean = bean;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_push_order, null);
        mBinding = DataBindingUtil.bind(view);
        // Width is forced to MATCH_PARENT and the decor padding is cleared so the content spans
        // edge to edge at the bottom.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // gettime() is an absolute deadline in epoch seconds, turned into milliseconds left. With
        // a deadline 20 s ahead, millisLeft is about 20000 and the timer shows 00:20.
        if (mBean.gettime() > 0) {
            long time = System.currentTimeMillis();
            long millisLeft = mBean.gettime() * 1000L - time;
            if (Build.VERSION.SDK_INT >= 24) {
                mBinding.tvOrderTiming.setCountDown(true);
            }
            mBinding.tvOrderTiming.setBase(SystemClock.elapsedRealtime() + millisLeft);
            mBinding.tvOrderTiming.start();
        }

        mBinding.tvCustomerLocation.setText(mBean.getStart_point());
        // The second pickup row is shown only when getStart_point1 has text.
        if (!TextUtils.isEmpty(mBean.getStart_point1())) {
            mBinding.tvCustomerLocation1.setText("" + mBean.getStart_point1());
        }else {
            mBinding.li2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mBean.getEnd_point())) {
            mBinding.tvDestination.setText("" + mBean.getEnd_point());
        } else {
            mBinding.li.setVisibility(View.GONE);

        }
        mBinding.tvDistanceFromCustomer.setText(mBean.getDistanc() + "km");

        // getType() must not be null, since equals is called on it; "2" selects the shared-order
        // labels.
        if (mBean.getType().equals("2")) {
            mBinding.tvOrderTaking.setText("举手抢单");
            mBinding.tvAccessDenial.setText("取消");
            mBinding.tvLeixing.setText("共享单");

        } else {
            mBinding.tvOrderTaking.setText("接单");
            mBinding.tvAccessDenial.setText("拒接");
            mBinding.tvLeixing.setText("独享单");
        }

        View.OnClickListener onClickListener = view1 -> {
            switch (view1.getId()) {
                case R.id.tv_access_denial://拒绝
                    if (mBean.getType().equals("2")) {
                        clickListener.clickComment(mBean.getId(), 1);
                    } else {
                        // For an exclusive order, the reject tap only opens a confirmation.
                        // Nothing is sent until the prompt answers.
                        promptUserPop = new PromptUserPop(
                                mContext,
                                "",
                                "拒绝订单将降低接单权重。",
                                "");
                        promptUserPop.setButtonText("确认拒绝", "接单");
                        promptUserPop.dialog();
                        promptUserPop.setOnAlertListener(new PromptUserPop.AlertListener() {
                            @Override
                            public void ok() {
                                // The prompt's ok sends 2, the take code, and its cancel sends 1,
                                // the reject code, the same codes the main buttons use.
                                clickListener.clickComment(mBean.getId(), 2);
                            }

                            @Override
                            public void cancel() {
                                clickListener.clickComment(mBean.getId(), 1);

                            }
                        });

                    }

                    break;
                case R.id.tv_order_taking://接单
                    // Taking an order sends 2 at once, for both order types.
                    clickListener.clickComment(mBean.getId(), 2);

                    break;
            }
        };
        mBinding.tvAccessDenial.setOnClickListener(onClickListener);
        mBinding.tvOrderTaking.setOnClickListener(onClickListener);
        // When the countdown reaches zero the order is rejected automatically with code 1, and an
        // open 拒接 prompt closes with it.
        mBinding.tvOrderTiming.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                String time = chronometer.getText().toString();
                if (time.equals("00:00") || time.equals("00:00:00")) {
                    // Stopping first keeps later ticks that still show zero from sending code 1
                    // again.
                    chronometer.stop();
                    if (promptUserPop != null) promptUserPop.dismiss();
                    clickListener.clickComment(mBean.getId(), 1);
                }
            }
        });


        setContentView(view);



    }


    /**
     * 选择监听
     */
    public interface OnClickListener {
        void clickComment(String id, int button);
    }

    /**
     * Must be set before the dialog is shown, because the buttons, the prompt callbacks and the
     * expiry tick call it without a null check.
     */
    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void dismiss() {
        // Only delegates to Dialog. Unlike CommentDialog, it posts no event and changes no window
        // alpha.
        super.dismiss();
    }
}
