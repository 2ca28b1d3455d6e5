/*
 * Base for the app's activities: on creation it makes the status bar translucent, pads the
 * optional title bar, registers a connectivity receiver and wires the optional back button, and
 * onDestroy unregisters that receiver. It subscribes to bus events: EventUnLogin shows one
 * re-login prompt, and MessageEvent codes lead to the pushed-order flow, the spot-check prompt,
 * the cancelled-order prompt, a grab-failure notice or a direct jump to order details. For a
 * pushed order, pushOrder fetches the push message and passes a rebuilt bean to initcomment, which
 * speaks a prompt, starts a looping vibration and shows the accept/decline popup. The vibrator,
 * loading dialog and popups are instance fields, so a later callback or event can stop the
 * vibration or dismiss the dialog that an earlier step started.
 */
package com.dorsarel.xadrive.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.model.CommonInfo;
import com.dorsarel.xadrive.pop.CommentPop;
import com.dorsarel.xadrive.pop.PromptUserPop;
import com.dorsarel.xadrive.ui.home.activity.BookingOrderDetailsActivity;
import com.dorsarel.xadrive.ui.home.activity.HomeFragment;
import com.dorsarel.xadrive.ui.home.bean.NearbyPushBean;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.dorsarel.xadrive.ui.mine.SpotCheckActivity;
import com.dorsarel.xadrive.ui.mine.bean.PushMessageBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.dorsarel.xadrive.widget.NetWorkerReceiver;
import com.dorsarel.xadrive.widget.StatusBarManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.bean.VoiceEvent;
import com.example.framwork.noHttp.Bean.EventUnLogin;
import com.example.framwork.utils.MyActivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类，除规定基础实现外也可能承接即时通讯有关消息接收（视实际需求）
 */
public abstract class BaseActivity extends QuickActivity implements NetWorkerReceiver.OnNetWorkChangedListener {
    //防止快速多次跳转
    private static long lastClickTime;
    /**
     * Created in onCreate and unregistered in onDestroy; the null check there covers an onDestroy
     * that runs before the receiver exists.
     */
    private NetWorkerReceiver mReceiver;
    int time = 0;
    /**
     * 公共信息
     */
    protected CommonInfo commonInfo;
    /**
     * Filled by initPUserInfo together with commonInfo; both stay null until that runs.
     */
    protected AppApplication mApplication;
    /**
     * Built once and then reused: a later expiry event only re-shows it if it is hidden, so
     * repeated expiries never stack prompts.
     */
    private PromptUserPop loginExpiredPop;
    /**
     * Replaced by a new instance for each accepted cancel event, but while one is showing, further
     * cancel events are ignored.
     */
    private PromptUserPop orderCancelledPop;
    private PromptUserPop spotCheckPop;
    /**
     * The pushed-order popup; while it is showing, back presses are swallowed and new pushed
     * orders are dropped.
     */
    private CommentPop commentPop;
    /**
     * Loading dialog opened after the driver accepts an order; the presenter callbacks, a
     * grab-failure event or a win event dismiss it.
     */
    private Dialog dialog;
    /**
     * Fetched lazily on the first alert and kept, so a later event or button can cancel a pattern
     * started by an earlier one.
     */
    private Vibrator vibrator;
    private boolean isVibration;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initPUserInfo() {
        // The cast requires the application class to be AppApplication; any other class throws
        // ClassCastException here.
        mApplication = (AppApplication) getApplication();
        commonInfo = mApplication.getCommonInfo();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views looked up below exist only if a content view is set by the time this returns;
        // otherwise both lookups return null and their setup is skipped.
        super.onCreate(savedInstanceState);

        //沉浸状态栏
        StatusBarManager.setTranslucentStatus(this);
        //状态栏文字转深色
        StatusBarManager.setStatusBarDarkTheme(this, true);
        //title_bg_rl沉浸状态栏
        RelativeLayout title_bg_rl = findViewById(R.id.title_bg_rl);
        // Layouts without title_bg_rl keep their default top spacing.
        if (title_bg_rl != null) StatusBarManager.setPaddingSmart(this, title_bg_rl);

        mReceiver = new NetWorkerReceiver();
        //注册监听网络变化
        IntentFilter filter = new IntentFilter();
        // Only connectivity broadcasts reach the receiver, which forwards them to the listener set
        // below.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
        // This activity is the listener, but the OnNetWorkChangedListener method is not
        // implemented here, so each concrete subclass must supply it.
        mReceiver.setOnNetWorkChangedListener(this);

        // Runs after the status-bar setup; it does nothing on layouts without ll_back.
        back();
    }


    /**
     * back 返回
     */
    private void back() {
        LinearLayout ll_back = findViewById(R.id.ll_back);
        if (ll_back != null) {
            // Routing through onBackPressed means the order-popup guard in that method also
            // applies to the on-screen back button.
            ll_back.setOnClickListener(view -> onBackPressed());
        }
    }

    /**
     * @param title 设置右标题
     */
    public void setRightTitle(String title) {
        TextView tv_right_text = findViewById(R.id.tv_right_text);
        // Null or empty titles leave the current text unchanged; a non-empty title requires
        // tv_right_text to exist in the layout.
        if (!TextUtils.isEmpty(title)) tv_right_text.setText(title);
    }

    /**
     * @param title 设置左标题
     */
    public void setLeftTitle(String title) {
        // Same rule as setRightTitle, applied to tv_back_text.
        TextView tv_back_text = findViewById(R.id.tv_back_text);
        if (!TextUtils.isEmpty(title)) tv_back_text.setText(title);
    }

    protected void initTitles(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        // Same rule again, applied to tv_title.
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);
    }

    @Override
    @Subscribe
    public void onEventMainThread(String content) {
    }

    /**
     * @param str 判断字符串是否为空
     */
    public static String sentencedEmpty(String str) {
        // Example: null, "" and "null" all give "", while "abc" comes back unchanged; the match is
        // case-sensitive, so "NULL" is returned as is.
        return TextUtils.isEmpty(str) || str.equals("null") ? "" : str;
    }


    /**
     * @return 是否登录
     */
    public boolean isLogin(boolean type) {
        // With type true, the user is also sent to the login screen before false is returned.
        if (!AccountManger.getInstance().isLogin()) {
            if (type) Goto.goLogin(mActivity);
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return 是否登录
     */
    public static boolean isLogin() {
        // Same check as isLogin(boolean) but without any redirect, so it can be called without an
        // activity.
        if (!AccountManger.getInstance().isLogin()) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    protected void onDestroy() {
        if (mReceiver != null) {
            // Unregistering here pairs with the registration in onCreate; skipping it would leak
            // the receiver along with this activity.
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    /**
     * 弹窗   取消   确定
     */
    protected void showTwoDialog(String title, String content, String left, String right, IDialogListener iDialogListener) {
        // The last flag is true only for a non-empty title, so an empty title yields a dialog
        // without a title line.
        showTwoBtnDialog(title, content, left, right, R.color.black,
                R.color.colorTheme, 0, 0, R.color.black, R.color.gray_98,
                TextUtils.isEmpty(title) ? false : true, iDialogListener, null);
    }

    protected void openActivity(Class<?> pClass) {
        // Nothing is started once the activity is finishing; the overload repeats the check.
        if (!isFinishing()) openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            // With FLAG_ACTIVITY_SINGLE_TOP, if the target is already on top of its task, that
            // instance gets onNewIntent instead of a second copy being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!isFinishing()) openActivityForResult(pClass, null, requestCode);
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String action) {
        if (!isFinishing()) openActivity(action, null);
    }

    protected void openActivity(String action, Bundle pBundle) {
        if (!isFinishing()) {
            // An implicit intent by action string; if no activity handles that action,
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    public void jumpToActivity(Class<?> cls) {
        jumpToActivity(cls, null);
    }


    /**
     * 跳转页面
     */
    public void jumpToActivity(Class<?> cls, Bundle pBundle) {
        // Unlike openActivity, this skips the isFinishing check, always uses request code 100 and
        // plays the left-slide animation.
        Intent intent = new Intent(this, cls);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // The window is two seconds, and the timestamp is static, so it is shared by all
        // activities and all event types. Example: the first call compares against 0 and returns
        // false, stamping T; a call at T+1500 returns true without moving the stamp; a call at
        // T+2500 returns false and stamps again.
        if ((curClickTime - lastClickTime) < 2000 && lastClickTime != 0) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }


    //-------------------------------------------------《即时通讯处理部分》--------------------------------------------------

    /**
     * 重新登录
     *
     * @param tokenBean bean
     */

    @Subscribe
    public void getLoginOutEvent(EventUnLogin tokenBean) {
        Log.i("BaseActivtiyluo", "------------EventUnLogin重新登陆----" + getClass().getName());
        // When the login screen is already in front, the event is ignored so no prompt covers it.
        if (MyActivityManager.getInstance().getCurrentActivity() instanceof LoginActivity) {
            //登录页面退出不处理
        } else {
            onLogBackIn();
        }

    }

    /**
     * 退出登录提示框
     */
    private void onLogBackIn() {
        // A prompt already exists: show it again only if hidden, and never build a second one.
        if (loginExpiredPop != null) {
            if (!loginExpiredPop.isShow()) {
                loginExpiredPop.dialog();
            }
            return;
        }
        // Built on this activity rather than the current foreground one, unlike the other prompts.
        loginExpiredPop = new PromptUserPop(BaseActivity.this, "", "登录过期，请重新登录", "");
        loginExpiredPop.setButtonText("", "重新登录");
        loginExpiredPop.dialog();
        loginExpiredPop.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok() {
                // User data is cleared before the activity stack is closed and the login screen is
                // opened.
                AccountManger.getInstance().clearUserInfo();
                AppManager.getAppManager().finishAllActivity();
                jumpToActivity(LoginActivity.class);

            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The order popup is non-cancelable, so back presses are ignored while it shows instead of
        // closing the activity under it.
        if (commentPop != null) {
            if (commentPop.isShowing()) return;
        }
        super.onBackPressed();
    }

    @Subscribe
    public void pushOrder(MessageEvent event) {
        if (event.getCode() == AppConfig.HOME_PUSH_ORDER) {//收到新的指派订单
            // Dropped if any throttled event was accepted within the last two seconds; a visible
            // order popup also blocks a new one.
            if (isFastClick()) return;
            if (commentPop != null) {
                if (commentPop.isShowing()) return;
            }

            // Event content must be a NearbyPushBean; any other type throws ClassCastException.
            NearbyPushBean bean = (NearbyPushBean) event.getContent();
            if (null == bean) return;
            NetworkRequestPresenter networkRequestPresenter = new NetworkRequestPresenter(mActivity,
                    new NetworkRequestView() {
                        @Override
                        public void onErro(String erro) {
                            if (null != dialog) dialog.dismiss();
                            toast(erro);
                        }

                        @Override
                        public void raiseHand(String message) {
                            if (null != dialog) dialog.dismiss();
                        }

                        @Override
                        public void onSuccessStr(String s, int i) {
                            // The string returned on success is used as the order id for the
                            // details screen.
                            if (null != dialog) dialog.dismiss();
                            if (vibrator != null) {
                                if (vibrator.hasVibrator()) {
                                    vibrator.cancel();
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("id", s);
                            jumpToActivity(BookingOrderDetailsActivity.class, bundle);
                        }

                        @Override
                        public void getPushMessage(PushMessageBean message) {
                            // The popup is built from a fresh bean: fields come from the pushed
                            // bean, and only the time comes from the server message. Because of
                            // the + "" concatenation, a null phone or address becomes the text
                            // "null".
                            NearbyPushBean pushBean = new NearbyPushBean();
                            pushBean.setId(bean.getId());
                            pushBean.setType(bean.getType());
                            pushBean.settime(message.gettime());
                            pushBean.setPhone(bean.getPhone() + "");
                            pushBean.setDistanc(String.valueOf(bean.getDistanc()));
                            pushBean.setEnd_point(bean.getEnd_point() + "");
                            pushBean.setStart_point(bean.getStart_point() + "");
                            pushBean.setStart_point1(bean.getStart_point1() + "");
                            initcomment(pushBean);

                        }

                        @Override
                        public void turnDownSuccess() {
                            if (null != dialog) dialog.dismiss();
                        }
                    });
            HomeFragment.getInstance();
            // The popup appears only after getPushMessage calls back. A null distance throws
            // NullPointerException and a non-numeric one throws NumberFormatException before any
            // request is sent.
            networkRequestPresenter.getPushMessage(bean.getId(), Double.parseDouble(bean.getDistanc()), bean.getlat(), bean.getlon(), HomeFragment.getDeviceInfo());


        } else if (event.getCode() == 20) {
            onSpotCheckPop();
        } else if (event.getCode() == 23) {
            // Stops vibration and posts the voice-stop event, the same as a button press in the
            // order popup.
            turnOffVoiceVibration();
        } else if (event.getCode() == AppConfig.HOME_PUSH_CANCEL_AN_ORDERAAA) {
            onCancelAnOrder();
        } else if (event.getCode() == 0x200) {//抢单失败
            if (isFastClick()) return;
            NetworkRequestPresenter networkRequestPresenter = new NetworkRequestPresenter(mActivity,
                    new NetworkRequestView() {
                        @Override
                        public void onErro(String erro) {
                            toast(erro);
                        }
                    });
            // Grab failure: the pending loading dialog is closed and the failure is shown and
            // spoken; this presenter is used only for the speech.
            if (null != dialog) dialog.dismiss();
            toast("抢单失败");
            networkRequestPresenter.textSpeech("抢单失败,继续努力");
        } else if (event.getCode() == AppConfig.WIN_THE_ORDER) {//派单

            if (isFastClick()) return;
            NearbyPushBean bean = (NearbyPushBean) event.getContent();
            if (null == bean) return;
            // Win: close the loading dialog, stop vibration and open the details of the pushed
            // order id, with no server round trip.
            if (null != dialog) dialog.dismiss();

            NetworkRequestPresenter networkRequestPresenter = new NetworkRequestPresenter(mActivity,
                    new NetworkRequestView() {
                        @Override
                        public void onErro(String erro) {
                            toast(erro);
                        }
                    });

            if (vibrator != null) {
                if (vibrator.hasVibrator()) {
                    vibrator.cancel();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            jumpToActivity(BookingOrderDetailsActivity.class, bundle);


        }


    }


    public void initcomment(NearbyPushBean bean) {
        // Only one order popup at a time; a second order arriving while it shows is discarded, not
        // queued.
        if (commentPop != null) {        //如果已经在展示popwindow  就不弹了
            if (commentPop.isShowing()) return;
        }

        if (null == bean) return;
        NetworkRequestPresenter mPresenter = new NetworkRequestPresenter(mActivity, new NetworkRequestView() {
            @Override
            public void onErro(String erro) {
                if (null != dialog) dialog.dismiss();
                toast(erro);
            }

            @Override
            public void raiseHand(String message) {
                if (null != dialog) dialog.dismiss();
            }

            @Override
            public void onSuccessStr(String s, int i) {
                if (null != dialog) dialog.dismiss();

                if (vibrator != null) {
                    if (vibrator.hasVibrator()) {
                        vibrator.cancel();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", s);
                jumpToActivity(BookingOrderDetailsActivity.class, bundle);
            }

            @Override
            public void getPushMessage(PushMessageBean message) {

            }

            @Override
            public void turnDownSuccess() {
                if (null != dialog) dialog.dismiss();
            }
        });
        // The type must parse as an integer, or this throws NumberFormatException. Type 2 gets the
        // nearby-customer prompt and any other number gets the exclusive-order prompt. Note that
        // "02" parses to 2 here, but the string checks in the click handler compare exactly with
        // "2".
        if (Integer.parseInt(bean.getType()) == 2) {
            mPresenter.textSpeech("附近有客户需要代驾请您注意接单");
        } else {
            mPresenter.textSpeech("独享单,,附近有客户需要代驾请您注意接单");
        }

        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                // A running pattern is cancelled first, so the new pattern replaces it rather than
                // overlapping it.
                vibrator.cancel();
                // The pattern waits 100 ms, vibrates 100 ms, pauses 100 ms and vibrates 1000 ms;
                // repeat index 0 loops it until cancel() is called.
                vibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
            }
        }

        // The popup attaches to the foreground activity, which need not be this one, so an alert
        // raised by a background activity still appears on screen.
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        commentPop = new CommentPop(activity, bean);
        // With both flags false, only the popup's buttons can close it.
        commentPop.setCanceledOnTouchOutside(false);
        commentPop.setCancelable(false);
        commentPop.setClickListener(new CommentPop.OnClickListener() {
            @Override
            public void clickComment(String id, int button) {
                // button 1 is the decline button. Only type "4" orders are reported back as turned
                // down.
                if (button == 1) {
                    turnOffVoiceVibration();
                    if (commentPop != null) {
                        commentPop.dismiss();
                    }
                    if (bean.getType().equals("4")) mPresenter.turnDown(bean.getId());
                } else {
                    turnOffVoiceVibration();
                    if (commentPop != null) {
                        commentPop.dismiss();
                    }
                    // Type "2" orders are taken through raiseHand and all others through
                    // receive1. The loading dialog opened afterwards is dismissed by whichever
                    // callback fires.
                    if (bean.getType().equals("2"))
                        mPresenter.raiseHand(bean.getId());
                    else
                        mPresenter.receive1(bean.getId());

                    // Built on the popup's context after the accept request starts; the presenter
                    // callbacks or a win or failure event close it.
                    dialog = DialogUtil.createLoadingDialog(commentPop.getContext(), "loading...");

                }
            }
        });
        commentPop.show();
    }

    /**
     * 订单已取消 弹窗提示
     */
    private void onCancelAnOrder() {
        // Shares the two-second throttle with the other push events, and a visible cancel prompt
        // blocks another.
        if (isFastClick()) return;
        if (orderCancelledPop != null) {
            if (orderCancelledPop.isShow()) return;
        }
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        NetworkRequestPresenter networkRequestPresenter = new NetworkRequestPresenter(mActivity,
                new NetworkRequestView() {
                    @Override
                    public void onErro(String erro) {
                        toast(erro);
                    }
                });
        // The spoken notice and a looping vibration start before the prompt is shown; only the
        // prompt's button stops them.
        networkRequestPresenter.textSpeech("此订单已取消，不必前往接车");
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
                vibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
            }
        }
        orderCancelledPop = new PromptUserPop(currentActivity, "", "此订单已取消，不必前往接车！", "100");
        orderCancelledPop.setButtonText("", "知道了");
        orderCancelledPop.dialog();
        orderCancelledPop.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok() {
                turnOffVoiceVibration();
                // Closes any open order-details screen, since the order it shows no longer exists.
                ActivityUtils.finishActivity(BookingOrderDetailsActivity.class);
                orderCancelledPop.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 关闭震动和语音
     */
    private void turnOffVoiceVibration() {
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        }
        // Stops vibration and posts a VoiceEvent for the bus subscribers; this is used by both
        // popup buttons, the cancelled-order prompt and event code 23.
        EventBus.getDefault().post(new VoiceEvent<String>("1", ""));
    }

    /**
     * 抽检倒计时结束 弹窗提示
     */
    private void onSpotCheckPop() {
        if (isFastClick()) return;
        Activity mActivity = MyActivityManager.getInstance().getCurrentActivity();
        // No reminder is shown while the spot-check screen is already in front.
        if (mActivity instanceof SpotCheckActivity) return;

        if (spotCheckPop != null) {
            if (spotCheckPop.isShow()) return;
        }

        // Attached to the current foreground activity, but the button below navigates from this
        // activity.
        spotCheckPop = new PromptUserPop(mActivity, "抽检提醒", "您当前有一个抽检项需要完成，\n是否去完成", "");
        spotCheckPop.setButtonText("取消", "去完成");
        spotCheckPop.dialog();
        spotCheckPop.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok() {
                jumpToActivity(SpotCheckActivity.class);
            }

            @Override
            public void cancel() {

            }
        });
    }
}
