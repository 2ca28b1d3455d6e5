/*
 * Screen for setting a new password after the code step. It takes the code from the launching
 * intent, checks the two password fields on submit, and sends code, new password and confirmation
 * to the presenter. On success the stored user info is cleared, every activity tracked by
 * AppManager is finished and the login screen opens, so the user must sign in again. Errors are
 * only shown as a toast.
 */
package com.dorsarel.xadrive.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.ToolBean;

public class ModifyPasswordActivity extends BaseActivity implements NetworkRequestView {

    @BindView(R.id.edt_modify_new_password)
    EditText edtModifyNewPassword;
    @BindView(R.id.edt_modify_password)
    EditText edtModifyPassword;
    @BindView(R.id.tv_modify_password_submit)
    TextView tvModifyPasswordSubmit;

    private boolean isEyePassword = true;//是否眼睛开闭状态
    private NetworkRequestPresenter mPresenter;
    public int type = 0;
    private String mNewPassword = "";
    private String mModifyPassword = "";
    private String code = "";

    @Override
    protected void getIntentData(Intent intent) {
        // The code from the previous step is read once here and sent unchanged on every submit.
        code = sentencedEmpty(intent.getStringExtra("code"));
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("修改密码");
    }

    @OnClick({R.id.tv_modify_password_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_modify_password_submit) {
            if (!getData())
                return;
            // Replies arrive in onSuccess or onErro because this activity was passed to the
            // presenter as its view.
            mPresenter.oldPasswordchangePassword(code, mNewPassword, mModifyPassword);
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty new password, its format via
     * ToolBean.isLetterOrDigit, empty confirmation, then equality. If the format check passes,
     * "abc123" against "abc124" fails only at the equality check.
     */
    private boolean getData() {
        mNewPassword = edtModifyNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mNewPassword)) {
            toast(edtModifyNewPassword.getHint().toString().trim());
            return false;
        }
        if (!ToolBean.isLetterOrDigit(mNewPassword)) {
            edtModifyNewPassword.requestFocus();
            toast("请输入密码(6~12位字母+数字)");
            return false;
        }
        mModifyPassword = edtModifyPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mModifyPassword)) {
            toast(edtModifyPassword.getHint().toString().trim());
            return false;
        }
        if (!mNewPassword.equals(mModifyPassword)) {
            toast("输入密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public void onErro(String erro) {
        toast(erro);
    }

    @Override
    public void onSuccess(String body) {
        toast("修改成功");
        // The account is cleared before activities are finished, so the login screen starts with
        // no saved user.
        AccountManger.getInstance().clearUserInfo();
        AppManager.getAppManager().finishAllActivity();
        jumpToActivity(LoginActivity.class);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }
}
