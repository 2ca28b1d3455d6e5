/*
 * Base for fragments, mirroring QuickActivity. The view is inflated and bound on every
 * onCreateView. lazyInit runs once for each created view, on the first resume while the fragment
 * is not hidden. The binding and the dialog are released in onDestroyView, but the EventBus
 * registration lasts until onDestroy, so it outlives the view.
 */
package com.example.framwork.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment. onCreateView: the layout, ButterKnife, EventBus (when isUseEventBus),
 * initPUserInfo, then initViewsAndEvents; lazyInit on the first resume while visible.
 */
public abstract class QuickFragment extends Fragment {

    protected Activity mActivity;
    private View rootView;
    /**
     * The bundle from onCreateView, kept for lazyInit because onResume receives none.
     */
    private Bundle savedState;
    /**
     * Reset in onCreateView, so a view recreated from the back stack runs lazyInit again.
     */
    private boolean lazyDone;
    private Unbinder unbinder;
    private Dialog quickDialog;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View rootView, Bundle savedInstanceState);

    public abstract void lazyInit(View rootView, Bundle savedInstanceState);

    protected boolean isUseEventBus() {
        return false;
    }

    protected void initPUserInfo() {
    }

    public void loginRefreshView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewLayoutID(), container, false);
        savedState = savedInstanceState;
        lazyDone = false;
        unbinder = ButterKnife.bind(this, rootView);
        // A recreated view does not register twice, thanks to the isRegistered check;
        // unregistering waits for onDestroy.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is hidden at resume skips lazyInit, and only onResume checks this, so
        // showing it later does not run lazyInit until the next resume.
        if (!lazyDone && !isHidden()) {
            lazyDone = true;
            lazyInit(rootView, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        dismissQuickDialog();
        if (unbinder != null) {
            // Cleared so a later onDestroyView does not unbind the same binding again.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering happens here, not in onDestroyView, so events still arrive while the view
        // is gone, for example on the back stack; handlers must not assume views are bound.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void toast(String msg) {
        // Uses mActivity, which stays null until onAttach has run.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same dialog as QuickActivity.showTwoBtnDialog.
     */
    protected void showTwoBtnDialog(String title, String content, String leftText, String rightText,
                                    int leftColor, int rightColor, int leftBg, int rightBg, int titleColor, int contentColor,
                                    boolean showTitle, QuickActivity.IDialogListener listener, DialogInterface.OnDismissListener onDismissListener) {
        // Same single-dialog rule as in the activity: one that is still showing is dismissed
        // before the new one is kept.
        dismissQuickDialog();
        quickDialog = QuickDialog.show(mActivity, title, content, leftText, rightText, leftColor, rightColor, leftBg, rightBg,
                titleColor, contentColor, showTitle, listener, onDismissListener);
    }

    protected void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
    }
}
