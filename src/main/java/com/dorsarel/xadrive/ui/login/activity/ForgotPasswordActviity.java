/*
 * Resets a forgotten account password in two steps that share the phone, code and password fields.
 * Tapping the code button validates the phone number, opens a loading dialog and asks the
 * presenter for a verification code; the success callback closes the dialog and starts the
 * button's countdown. Tapping submit re-reads and validates all three inputs, opens another
 * loading dialog and asks the presenter to change the password. Its success callback closes that
 * dialog and finishes the activity, and onErro closes the dialog and shows the error.
 */
package com.dorsarel.xadrive.ui.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.login.bean.UserDataBean;
import com.dorsarel.xadrive.ui.login.bean.VerificationCodeBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.dorsarel.xadrive.widget.VerifyCodeButton;
import com.example.framwork.bean.AcquisitionCityBean;
import com.example.framwork.utils.ToolBean;

public class ForgotPasswordActviity extends BaseActivity implements NetworkRequestView {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    VerifyCodeButton tvCode;
    @BindView(R.id.li_code)
    LinearLayout liCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.li_password)
    LinearLayout liPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;

    /**
     * Holds the dialog of the most recent request. A second request overwrites it, so the
     * callbacks can close only the latest one.
     */
    private Dialog dialog;
    /**
     * mPhone and mCode stay null until a tap reads them, while mPassword starts as an empty
     * string. They keep the last values read, which getAcquisitionCity sends again.
     */
    private String mPhone, mPassword = "", mCode;
    private NetworkRequestPresenter mPresenter;

    public int PASSWORD_LOGIN = 0;
    /**
     * False while the password is masked; switchLoginPlaintext flips it after each change.
     */
    private boolean isPlaintext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forgot_psassword;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }


    @Override
    protected void initViewsAndEvents() {
        // The presenter is given this activity as its view, so results come back through the
        // NetworkRequestView callbacks below.
        mPresenter = new NetworkRequestPresenter(this, this);
    }


    @OnClick({R.id.tv_code, R.id.tv_login, R.id.togglePwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code://获取验证码
                // When the base class's fast-click check returns true, the tap is dropped, so
                // quick repeats do not send several code requests.
                if (isFastClick()) {
                    return;
                }
                mPhone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    edtPhone.requestFocus();
                    toast("请输入手机号码");
                    return;
                } else if (!ToolBean.isPhone(mPhone)) {
                    edtPhone.requestFocus();
                    toast("请输入正确手机号码");
                    return;
                } else {
                    dialog = DialogUtil.createLoadingDialog(this, "发送中...");
                    // The second argument, 1, is passed to the presenter as given. The countdown
                    // starts only in onGetVerificationCode, so a failed request leaves the button
                    // usable.
                    mPresenter.getVerificationCode(mPhone, 1);

                }

                break;
            case R.id.tv_login://忘记密码
                // getData stores the validated phone, code and password in the fields before the
                // request reads them. The values sent are therefore those on screen at this tap,
                // not those from the code request.
                if (!getData()) {
                    return;
                }
                dialog = DialogUtil.createLoadingDialog(this, "修改中...");
                mPresenter.changePassword(mPhone, mCode, mPassword);

                break;
            case R.id.togglePwd://点击切换密码是否显示
                switchLoginPlaintext();
                break;

        }
    }

    /**
     * Any non-null city result resends the password change with whatever the fields hold. If no
     * submit has run yet, mCode is null and mPassword is the empty string. A null result is
     * ignored.
     */
    @Override
    public void getAcquisitionCity(AcquisitionCityBean acquisitionCityBean) {
        if (acquisitionCityBean != null) {
            mPresenter.changePassword(mPhone, mCode, mPassword);
        }

    }

    /**
     * Checks run in screen order and stop at the first failure, which focuses that field and
     * toasts why; later fields are then not read. Trimming means input of only spaces counts as
     * empty. Returns true only when all three checks pass.
     */
    private boolean getData() {
        mPhone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            edtPhone.requestFocus();
            toast("请输入手机号码");
            return false;
        } else if (!ToolBean.isPhone(mPhone)) {
            edtPhone.requestFocus();
            toast("请输入正确手机号码");
            return false;
        }
        mCode = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(mCode)) {
            edtCode.requestFocus();
            toast("请输入验证码");
            return false;
        }
        mPassword = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mPassword)) {
            edtPassword.requestFocus();
            toast("请输入密码");
            return false;
        } else if (!ToolBean.isLetterOrDigit(mPassword)) {
            edtPassword.requestFocus();
            // The message shown is the password field's own hint text, so changing the hint
            // changes this error.
            toast(edtPassword.getHint().toString().trim());
            return false;
        }


        return true;
    }


    /**
     * 切换密码是否显示
     */
    private void switchLoginPlaintext() {

        // Example: from the masked start, the first tap shows the text and sets isPlaintext to
        // true, and the second tap masks it again.
        if (!isPlaintext) {
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is placed back at the end
        // of the text.
        edtPassword.setSelection(edtPassword.getText().toString().length());
        isPlaintext = !isPlaintext;
    }

    @Override
    public void onGetVerificationCode(VerificationCodeBean verificationCodeBean) {
        DialogUtil.closeDialog(dialog);
        toast("验证码已发送");
        // The countdown starts only after the presenter reports that the code was sent.
        tvCode.startTimer();
    }

    @Override
    public void onErro(String error) {
        DialogUtil.closeDialog(dialog);
        toast(error);
    }

    @Override
    public void changePassword(UserDataBean userDataBean) {
        DialogUtil.closeDialog(dialog);
        toast("修改成功");
        // Finishing closes this screen once the presenter reports the change succeeded.
        finish();
    }


}
