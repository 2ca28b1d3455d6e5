/*
 * Screen for binding a new phone number: the user types the number, requests a code, types the
 * code and submits. Both buttons share onClick, which reads and checks the fields into mPhone (and
 * on submit also mCode) and then calls the presenter. Results come back through the
 * NetworkRequestView callbacks. A successful change closes this screen and any open
 * ModifyPwdActivity; an error closes the loading dialog and shows the message.
 */
package com.dorsarel.xadrive.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.login.bean.VerificationCodeBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.dorsarel.xadrive.widget.VerifyCodeButton;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.ToolBean;

public class ModifyMobilePhoneNumberActivity extends BaseActivity implements NetworkRequestView {

    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.iv_phone_start)
    ImageView ivPhoneStart;
    @BindView(R.id.edt_modify_new_password)
    EditText edtModifyNewPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_login_get_code)
    VerifyCodeButton tvLoginGetCode;
    @BindView(R.id.li_password)
    LinearLayout liPassword;
    @BindView(R.id.tv_modify_password_submit)
    TextView tvModifyPasswordSubmit;

    /**
     * Created in initViewsAndEvents with this activity as its view, so replies land in onSuccess,
     * onErro and onGetVerificationCode.
     */
    private NetworkRequestPresenter mPresenter;
    /**
     * Refilled from the phone field on each code request and again on submit, so submit sends the
     * number typed at that moment.
     */
    private String mPhone = "";
    private String mCode = "";
    /**
     * Loading dialog shown while a code request is pending; it is closed when the code response
     * or an error arrives.
     */
    private Dialog dialog;

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("绑定新手机");
    }

    /**
     * Submit re-reads and re-checks both fields; the code-request branch checks only the phone
     * number.
     */
    @OnClick({R.id.tv_modify_password_submit, R.id.tv_login_get_code})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_modify_password_submit) {
            if (!getData())
                return;
            mPresenter.ModifyBoundMobilePhoneNumber(mCode, mPhone);
        } else if (view.getId() == R.id.tv_login_get_code) {
            // A quick repeat tap is ignored before any check, so no second loading dialog or
            // request is started.
            if (isFastClick()) {
                return;
            }
            mPhone = edtModifyNewPassword.getText().toString().trim();
            if (TextUtils.isEmpty(mPhone)) {
                edtModifyNewPassword.requestFocus();
                toast("请输入手机号码");
                return;
            }
            if (!ToolBean.isPhone(mPhone)) {
                edtModifyNewPassword.requestFocus();
                toast("请输入正确手机号码");
                return;
            }
            // The dialog is created before the request so that either reply callback can close it.
            dialog = DialogUtil.createLoadingDialog(this, "发送中...");
            mPresenter.getVerificationCode(mPhone, 1);
        }
    }

    /**
     * Stops at the first failing check and returns false after a toast. For an empty field it
     * shows that field's own hint text and focuses it. Only the phone format is checked; the code
     * is checked only for being non-empty.
     */
    private boolean getData() {

        mPhone = edtModifyNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            toast(edtModifyNewPassword.getHint().toString().trim());
            edtModifyNewPassword.requestFocus();
            return false;
        }
        if (!ToolBean.isPhone(mPhone)) {
            toast("输入手机号错误");
            return false;
        }


        mCode = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mCode)) {
            toast(edtPassword.getHint().toString().trim());
            edtPassword.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onSuccess(String body) {
        toast("修改成功");
        // Also finishes any open ModifyPwdActivity tracked by AppManager, so going back skips the
        // code-entry step.
        AppManager.getAppManager().finishActivity(ModifyPwdActivity.class);
        finish();
    }

    @Override
    public void onErro(String erro) {
        // Closes the loading dialog opened by the last code request, then shows the server's
        // message.
        DialogUtil.closeDialog(dialog);
        toast(erro);
    }

    @Override
    public void onGetVerificationCode(VerificationCodeBean bean) {
        DialogUtil.closeDialog(dialog);
        toast("验证码已发送");
        // The countdown starts only after the server confirms, so a failed request leaves the
        // button without a countdown.
        tvLoginGetCode.startTimer();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.actviity_modify_mobile_phone_number;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
