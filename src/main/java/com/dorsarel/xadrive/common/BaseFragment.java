/*
 * Fragment counterpart of the base activity: it loads common info through the host activity's
 * application, offers the same two-button dialog and slide-in navigation, and closes the helper's
 * dialog on destroy. Its isFastClick keeps its own static timestamp with a five-second window,
 * separate from the activity's two-second one.
 */
package com.dorsarel.xadrive.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.model.CommonInfo;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.base.QuickFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 初始化所有需要初始化的操作,方便后续使用
 */
public abstract class BaseFragment extends QuickFragment {

    /**
     * 公共信息
     */
    protected CommonInfo commonInfo;
    protected AppApplication mApplication;


    /**
     * Not assigned in this class; if a subclass sets it, onDestroy dismisses its dialog.
     */
    protected BaseHelperClass baseHelperClass;


    @Override
    protected void initPUserInfo() {
        // Requires mActivity to be attached already and the application class to be
        // AppApplication.
        mApplication = (AppApplication) mActivity.getApplication();
        commonInfo = mApplication.getCommonInfo();

    }

    /**
     * 弹窗   取消   确定
     */
    protected void showTwoDialog(String title, String content, String left, String right, QuickActivity.IDialogListener iDialogListener) {
        showTwoBtnDialog(title, content, left, right, R.color.black,
                R.color.colorTheme, 0, 0, R.color.black, R.color.gray_98,
                TextUtils.isEmpty(title) ? false : true, iDialogListener, null);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Subscribe
    public void onEventMainThread(String content) {

    }


    @Override
    public void onDestroy() {
        if (baseHelperClass != null) {
            // Dismissed before super.onDestroy so the dialog does not outlive the fragment.
            baseHelperClass.dismissDialog();
        }
        super.onDestroy();
    }

    /**
     * 跳转页面
     */
    public void jumpToActivity(Class<?> cls) {
        jumpToActivity(cls, null);
    }


    /**
     * 跳转页面
     */
    public void jumpToActivity(Class<?> cls, Bundle pBundle) {
        Intent intent = new Intent(mActivity, cls);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The fragment's own startActivityForResult is used, so the result returns to this
        // fragment's onActivityResult with request code 100; the animation is applied through the
        // host activity.
        startActivityForResult(intent, 100);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Five seconds, so the fragment throttle is stricter than the activity's two-second window.
     */
    private static final int FAST_CLICK_DELAY_TIME = 5000;  // 快速点击间隔
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // As in the activity version, only a call that returns false moves the timestamp. Example:
        // calls at 10000, 14000 and 18000 ms return false, true and false. The first call after
        // start compares against 0, so it returns false.
        if ((curClickTime - lastClickTime) < FAST_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

}
