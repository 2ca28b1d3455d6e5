/*
 * Base for screens: subclasses supply a layout id, read their intent and set up their views, and
 * the base wires in the shared parts around them. Each instance is listed in AppManager from
 * onCreate until onDestroy. Each instance holds at most one two-button dialog, which is replaced
 * on every showTwoBtnDialog call and dismissed before destruction. EventBus registration is opt-in
 * at creation, but it is undone whenever it is present.
 */
package com.example.framwork.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.framwork.baseapp.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity. onCreate: intent data, status bar, the layout, ButterKnife, EventBus (when
 * isUseEventBus), initPUserInfo, then initViewsAndEvents. onDestroy undoes it.
 */
public abstract class QuickActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, for code that wants the plain Activity type.
     */
    protected Activity mActivity;
    private Unbinder unbinder;
    /**
     * The latest dialog from showTwoBtnDialog, kept so it can be dismissed before the window goes
     * away.
     */
    private Dialog quickDialog;

    protected abstract int getContentViewLayoutID();

    protected abstract void getIntentData(Intent intent);

    protected abstract void initViewsAndEvents();

    protected boolean isUseEventBus() {
        return false;
    }

    protected void initPUserInfo() {
    }

    /**
     * The layouts bring their own title bar; a screen without one says so here.
     */
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    /**
     * true: the content is drawn under a transparent status bar (e.g. the splash).
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
        // Runs before setContentView, so getIntentData must not touch views; they exist and are
        // bound only later.
        getIntentData(getIntent());
        // The window is switched to draw under a transparent status bar before the layout is set,
        // so the content is laid out full screen from the start.
        if (setStatusBarTrans()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(getContentViewLayoutID());
        // Binding needs the inflated layout, so it must follow setContentView; the Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // The isRegistered check keeps a second registration from throwing. EventBus also throws
        // for a class with no @Subscribe method, and the empty handler below makes sure every
        // subclass has one.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first, so the dialog window does not outlive its activity.
        dismissQuickDialog();
        // Checked on its own rather than through isUseEventBus, so a subclass that registered
        // itself elsewhere is unregistered too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Taken out of the list before super.onDestroy, so AppManager stops holding or finishing
        // this destroyed instance.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Receives String events and does nothing unless a subclass overrides it.
     */
    @Subscribe
    public void onEventMainThread(String content) {
    }

    /**
     * Empty hooks that subclasses override to refresh on login or logout.
     */
    public void loginRefreshView() {
    }

    public void logoutRefreshView() {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A dialog with a title (shown when showTitle), content and two buttons; colours are colour
     * resources, 0 keeps the default.
     */
    protected void showTwoBtnDialog(String title, String content, String leftText, String rightText,
                                    int leftColor, int rightColor, int leftBg, int rightBg, int titleColor, int contentColor,
                                    boolean showTitle, IDialogListener listener, DialogInterface.OnDismissListener onDismissListener) {
        // Keeps only one dialog at a time: one that is still showing is dismissed before the field
        // points to the new one.
        dismissQuickDialog();
        quickDialog = QuickDialog.show(this, title, content, leftText, rightText, leftColor, rightColor, leftBg, rightBg,
                titleColor, contentColor, showTitle, listener, onDismissListener);
    }

    protected void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
    }

    protected void hideSoftInput(View view) {
        // Only the view's window token is used, so any view attached to this window will do; a
        // flag of 0 asks for an unconditional hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Button callbacks; QuickDialog dismisses the dialog before calling either one.
     */
    public interface IDialogListener {
        void rightClick();

        void leftClick();
    }
}
