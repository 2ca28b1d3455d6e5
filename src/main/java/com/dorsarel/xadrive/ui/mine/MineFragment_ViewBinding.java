/*
 * Looks up MineFragment's three display views in a supplied root view. It also attaches a
 * debouncing click listener to six entry views, each forwarding to onViewClicked with the clicked
 * view so the fragment can switch on its id. Each clickable view is kept in its own field so
 * unbind can detach its listener later. unbind clears the fragment's fields, removes each listener
 * and drops the stored views; it may run once, and a second call throws.
 */
package com.dorsarel.xadrive.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private MineFragment target;

    /**
     * Held only so unbind can remove the listener; these click-only views have no field in the
     * fragment.
     */
    private View myTaskView;
    private View myLineView;
    private View myCollectView;
    private View tvModifyPsdView;
    private View btnLogoutView;
    private View myCheckView;

    /**
     * There is no one-argument constructor here, so the caller must pass the fragment's root view.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.ivCusHeader = Utils.findRequiredViewAsType(source, R.id.iv_cus_header, "field 'ivCusHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        // One local is reused for every lookup. The description string names the bound method, so
        // a missing id reports which binding needed it.
        View view;
        view = Utils.findRequiredView(source, R.id.my_task, "method 'onViewClicked'");
        myTaskView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // passes the clicked view on unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_line, "method 'onViewClicked'");
        myLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collect, "method 'onViewClicked'");
        myCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_psd, "method 'onViewClicked'");
        tvModifyPsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_check, "method 'onViewClicked'");
        myCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Checked before anything is cleared, so a repeat call throws without changing any state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCusHeader = null;
        target.tvName = null;
        target.tvAccount = null;

        // Removing each listener stops the view from keeping a reference to the fragment through
        // it.
        myTaskView.setOnClickListener(null);
        myTaskView = null;
        myLineView.setOnClickListener(null);
        myLineView = null;
        myCollectView.setOnClickListener(null);
        myCollectView = null;
        tvModifyPsdView.setOnClickListener(null);
        tvModifyPsdView = null;
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
        myCheckView.setOnClickListener(null);
        myCheckView = null;
    }
}
