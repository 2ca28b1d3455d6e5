/*
 * Shows a full-screen notice popup with agreement links and two buttons. The buttons forward to an
 * OnWornCallback but do not close the popup themselves, so the caller must dismiss it. ButterKnife
 * fills the annotated fields from the inflated layout during construction. setTitle must be called
 * to install the agreement text and its links.
 */
package com.dorsarel.xadrive.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.api.Constants;
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.widget.DrawableTextView;
import com.example.framwork.utils.ScreenUtils;

public class WornPopup extends PopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    private Activity mContext;
    private View view;
    private OnWornCallback mOnWornCallback;
    @BindView(R.id.dtv_agreement)
    DrawableTextView dtvAgreement;

    public WornPopup(Activity context, OnWornCallback onWornCallback) {
        super(context);
        this.mContext = context;
        this.mOnWornCallback = onWornCallback;
        init();
    }

    /**
     * ButterKnife binds the views before the listeners are attached, since until then tvCancel and
     * tvSubmit are null.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_worn, null);
        ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.cancel();
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.submit();
                }
            }
        });
        this.setContentView(view);
        // With clipping off the window may extend past the screen edges, which the full-screen
        // height below depends on.
        this.setClippingEnabled(false);
        //设置弹框弹出和退出的动画，同样写在style文件中
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//宽
        // The height is screen, status bar and navigation bar added together, for example 1920 +
        // 72 + 126 = 2118 px.
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));//宽高适应全屏
        //设置此弹框可点击
        this.setFocusable(true);
        //用该背景填充popupwindow
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//手机返回键可消除弹框
        //拦截所有触摸事件，点击弹框外区域不会消除弹窗
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Call this after construction; the texts replace whatever the layout set.
     */
    public void setButton(String cancle, String submit) {
        tvCancel.setText(cancle);
        tvSubmit.setText(submit);
    }

    /**
     * Sets the title (an empty one keeps the layout's), the agreement text and its two links. Type
     * 0 opens the registration agreement and any other type the privacy page, both with an empty URL.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        dtvAgreement.setProtocolClickeListner((type, url) -> {
            if (type == 0) {
                Goto.goWebActivity(mContext, "用户注册协议", "");
            } else {
                Goto.goWebActivity(mContext, "隐私协议", "");
            }
        });
        // The sentence is drawn in the given color, and its two bracketed segments become the
        // links wired just above.
        dtvAgreement.setTitle(mContext.getResources().getColor(R.color.c_2C5DFF), "  本平台非常重视您的个人信息保护，保证在合法、正当与必要的原则下收集、使用或者公开您的个人信息且不会收集与提供和本产品服务无关的个人信息。\n" +
                "并单独制定了《用户注册协议》和《隐私政策》", "《用户注册协议》", "《隐私政策》");


    }

    /**
     * These are called on each button press; neither call closes the popup by itself.
     */
    public interface OnWornCallback {
        void cancel();

        void submit();
    }


    /**
     * This link span is drawn in the theme color without an underline. Type 0 opens the privacy
     * agreement address, any other type opens the user agreement, and both use the outer activity.
     */
    private class MyClickText extends ClickableSpan {
        private Context context;
        private int type = 0;

        public MyClickText(Activity context, int type) {
            this.context = context;
            this.type = type;

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.theme));
            ds.setUnderlineText(false);  //去除下划线
        }

        @Override
        public void onClick(View widget) {
            //点击事件的处理

            if (type == 0) {
                // 隐私政策
                Goto.toWebView(mContext, "隐私政策", Constants.AGREE_PRIVATE);
            } else {
                Goto.toWebView(mContext, "用户协议", Constants.AGREE_USER);
            }
        }
    }
}
