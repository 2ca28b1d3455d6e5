/*
 * Shows the splash screen, waits two seconds, then calls Goto.goMain when isLogin(true) holds,
 * first showing a WornPopup until the user has accepted it once. The choice rests on the stored
 * string isFirst: only "true" skips the popup, so a missing value or a "false" stored by cancel
 * shows it again on the next launch. Dismissing the popup through either callback finishes this
 * activity.
 */
package com.dorsarel.xadrive.ui.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.pop.WornPopup;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.ToolBean;

public class SplashActivity extends BaseActivity {

    private AppApplication appApplication;

    /**
     * Filled from a VIEW intent's query parameters; both stay null when the activity is started
     * any other way or the link lacks that parameter.
     */
    private String type = null;
    private String id = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected void getIntentData(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            // 获外部调用传过来的参数
            Uri data = intent.getData();
            if (data != null) {
                type = data.getQueryParameter("type");
                id = data.getQueryParameter("id");
            }
        }

    }

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_version)
    TextView tvversion;
    private WornPopup mWornPopup;

    @Override
    protected void initViewsAndEvents() {
        // The version label is set only once the flag is stored as "true"; on a first launch it
        // keeps whatever text the layout gives it.
        if ("true".equals(SPUtils.getInstance().get(SplashActivity.this, "isFirst", ""))) {
            String versionName = ToolBean.getVersionName(SplashActivity.this);
            tvversion.setText("软件版本：" + versionName);
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // The flag is read again here, when the Runnable runs after the 2000 ms delay, not
                // taken from the check above.
                if ("true".equals(SPUtils.getInstance().get(mActivity, "isFirst", ""))) {
                    if (isLogin(true)) {
                        Goto.goMain(mActivity);
                    }
                } else {
                    try {
                        mWornPopup = new WornPopup(mActivity, new WornPopup.OnWornCallback() {
                            @Override
                            public void submit() {
                                // Storing "true" before navigating makes later launches skip the
                                // popup and show the version. initSDK runs only on this accept
                                // path, never in cancel.
                                SPUtils.getInstance().put(mActivity, "isFirst", "true");
                                if (isLogin(true)) {
                                    Goto.goMain(mActivity);
                                }
                                appApplication = AppApplication.getInstance();
                                appApplication.initSDK();
                                mWornPopup.dismiss();
                            }


                            @Override
                            public void cancel() {
                                // Cancel stores "false", which the check above treats the same as
                                // no value, so the popup returns on each launch until submit is
                                // chosen.
                                SPUtils.getInstance().put(mActivity, "isFirst", "false");
                                if (isLogin(true)) {
                                    Goto.goMain(mActivity);
                                }
                                mWornPopup.dismiss();
                            }
                        });
                        mWornPopup.setTitle("");
                        mWornPopup.showAtLocation(ivLogo, Gravity.CENTER, 0, 0);
                        // Both callbacks call dismiss(), which triggers this listener, so either
                        // choice ends with finish() whether or not goMain ran.
                        mWornPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 2000);    //延迟2秒

    }
}
