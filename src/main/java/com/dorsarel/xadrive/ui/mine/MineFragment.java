/*
 * Profile fragment holding avatar, name and account views and one click handler for six entries.
 * Only the logout entry has behavior; the other five ids match no case and do nothing. Logout asks
 * for confirmation, then clears stored user info and opens login.
 */
package com.dorsarel.xadrive.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.BaseFragment;
import com.dorsarel.xadrive.common.Goto;
import com.example.framwork.base.QuickActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_cus_header)
    CircleImageView ivCusHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    /**
     * Returns a fresh fragment on each call; no arguments bundle is set.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle saveInstanceState) {

    }

    @Override
    public void lazyInit(View convertView, Bundle savedInstanceState) {

    }

    @Override
    public void loginRefreshView() {

    }

    /**
     * These ids must match the ones wired in MineFragment_ViewBinding, which forwards each click
     * here with the clicked view.
     */
    @OnClick({R.id.my_task, R.id.my_line, R.id.my_collect, R.id.tv_modify_psd, R.id.btn_logout,R.id.my_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_logout:
                // The right button clears user info before going to login, so login starts with no
                // stored account; the left button only closes the dialog.
                showTwoDialog("提示", "是否退出登录？", "我再想想", "退出登录", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        AccountManger.getInstance().clearUserInfo();
                        Goto.goLogin(mActivity);
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                break;
        }
    }
}
