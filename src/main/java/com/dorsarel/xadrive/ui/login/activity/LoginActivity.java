/*
 * Runs the login screen: it checks a phone number plus either a password or an SMS code, asks the
 * presenter to send a code or to log in, and reacts to the presenter's callbacks. Clicks arrive
 * through onViewClicked, which validates input and stores it in mPhone and mPassword before
 * login() hands those fields to the presenter. A loading dialog is kept in dialog and closed by
 * whichever of onLogin, onGetVerificationCode or onErro answers. The flags isCodeLogin and
 * isPlaintext track which input mode the second field is in and whether its text is shown in
 * clear.
 */
package com.dorsarel.xadrive.ui.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.PromptUserPop;
import com.dorsarel.xadrive.pop.WornPopup;
import com.dorsarel.xadrive.ui.MainActivity;
import com.dorsarel.xadrive.ui.login.bean.UserDataBean;
import com.dorsarel.xadrive.ui.login.bean.VerificationCodeBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.dorsarel.xadrive.widget.DrawableTextView;
import com.dorsarel.xadrive.widget.VerifyCodeButton;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.SpUtil;
import com.example.framwork.utils.ToolBean;
import com.example.framwork.widget.StatusBarView;

public class LoginActivity extends BaseActivity implements NetworkRequestView {

    @BindView(R.id.startb)
    StatusBarView startb;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_login_get_code)
    VerifyCodeButton tvLoginGetCode;
    @BindView(R.id.li_password)
    LinearLayout liPassword;
    @BindView(R.id.tv_switch_way)
    TextView tvSwitchWay;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register_account)
    TextView tvRegisterAccount;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.user)
    CheckBox user;
    @BindView(R.id.dtv_agreement)
    DrawableTextView dtvAgreement;
    @BindView(R.id.rl_bottoms)
    LinearLayout rlBottoms;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;
    /**
     * Starts false, so the first call to switchLoginPlaintext shows the password in clear; that
     * method flips this flag after each use.
     */
    private boolean isPlaintext;
    /**
     * True while the second field takes an SMS code; flipped on every tv_switch_way click and read
     * by getData to pick its messages and checks.
     */
    private boolean isCodeLogin = false;
    private NetworkRequestPresenter mPresenter;
    /**
     * Filled by the get-code branch and by getData, then read by login(), including when the
     * agreement prompt calls login() later.
     */
    private String mPhone = "", mPassword = "";
    /**
     * Latest loading dialog; each presenter callback closes it.
     */
    private Dialog dialog;
    private WornPopup mWornPopup;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        // The AMap location SDK expects these privacy consent calls before a location client is
        // used; both pass true, marking the notice as shown and accepted.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        AppManager.getAppManager().finishAllActivity(LoginActivity.class);
        mPresenter = new NetworkRequestPresenter(this, this);
        // If isLogin reports an existing session, jump to the main screen; execution still
        // continues to initAgreement because finish() does not return early.
        if (isLogin(false)) {
            Goto.goMain(mActivity);
            finish();
        }
        initAgreement();
    }

    @OnClick({R.id.tv_login_get_code, R.id.tv_switch_way, R.id.tv_login, R.id.tv_register_account, R.id.tv_forget_password, R.id.togglePwd})
    public void onViewClicked(View view) {
        // Hides the keyboard on every handled click before branching.
        ToolBean.hideKeyboard(edtPhone);
        switch (view.getId()) {
            case R.id.tv_login_get_code://获取验证码
                // isFastClick guards only this branch and the login branch against repeated taps.
                if (isFastClick()) return;
                mPhone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    edtPhone.requestFocus();
                    toast("请输入手机号码");
                    return;
                }
                if (!ToolBean.isPhone(mPhone)) {
                    edtPhone.requestFocus();
                    toast("请输入正确手机号码");
                    return;
                }

                // The dialog is closed in onGetVerificationCode on success or in onErro on
                // failure; the countdown starts only on success.
                dialog = DialogUtil.createLoadingDialog(this, "发送中...");
                mPresenter.getVerificationCode(mPhone, 1);
                break;
            case R.id.tv_switch_way://登录切换验证码
                {
                    // The flag flips on every click, while the layout branch below is chosen by
                    // comparing the label text rather than this flag.
                    if (isCodeLogin){
                        isCodeLogin=false;
                    }else {
                        isCodeLogin=true;
                    }
                    // Clears the field so a typed code is not kept as a password, or the other way
                    // round.
                    edtPassword.setText("");
                    // A label equal to login_password_login switches the field to password entry
                    // and relabels it with the code-login string; any other label switches to code
                    // entry.
                    if (tvSwitchWay.getText().toString().trim().equals(getString(R.string.login_password_login))) {
                        tvSwitchWay.setText(getString(R.string.login_verification_code_login));
                        tvLoginGetCode.setVisibility(View.GONE);
                        edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                        edtPhone.setHint(getString(R.string.setting_phone_number_prompt));
                        edtPassword.setHint(getString(R.string.login_password_prompt));
                        togglePwd.setVisibility(View.VISIBLE);
                        // Password mode allows up to 16 characters; code mode below allows 6 with
                        // numeric input.
                        edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        Drawable ic_password = getResources().getDrawable(R.mipmap.icon_password);
                        ic_password.setBounds(0, 0, ic_password.getMinimumWidth(), ic_password.getMinimumHeight());
                        edtPassword.setCompoundDrawables(ic_password, null, null, null);
                        // Flips the current visibility state: starting from isPlaintext false,
                        // this shows the password in clear and sets isPlaintext to true.
                        switchLoginPlaintext();
                        break;
                    } else {
                        tvSwitchWay.setText(getString(R.string.login_password_login));
                        tvLoginGetCode.setVisibility(View.VISIBLE);
                        edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                        edtPhone.setHint(getString(R.string.setting_phone_number_prompt));
                        edtPassword.setHint(getString(R.string.setting_please_enter_verification_code));
                        edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                        togglePwd.setVisibility(View.GONE);
                        // Code digits are shown in clear here without touching isPlaintext, so the
                        // next toggle acts on its earlier value.
                        edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        Drawable ic_login_code = getResources().getDrawable(R.mipmap.ic_login_code);
                        ic_login_code.setBounds(0, 0, ic_login_code.getMinimumWidth(), ic_login_code.getMinimumHeight());
                        edtPassword.setCompoundDrawables(ic_login_code, null, null, null);
                        break;
                    }
                }
            case R.id.tv_login://登录
                if (isFastClick()) return;
                // getData fills mPhone and mPassword and returns false after showing a toast or
                // the agreement prompt.
                if (!getData()) return;
                login();
                break;
            case R.id.tv_register_account://注册
                jumpToActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_password://忘记密码
                jumpToActivity(ForgotPasswordActviity.class);
                break;
            case R.id.togglePwd://显示密码
                switchLoginPlaintext();
                break;
        }
    }

    private void login() {
        // Overwrites dialog; onLogin or onErro closes it.
        dialog = DialogUtil.createLoadingDialog(this, "登录中...");
        mPresenter.login(mPhone, mPassword);
    }

    /**
     * Validates in order: phone present, phone format, password or code present, password
     * characters, then the agreement box, stopping at the first failure with the field focused and
     * a toast shown.
     */
    private boolean getData() {
        mPhone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            edtPhone.requestFocus();
            toast("请输入手机号码");
            return false;
        }
        if (!ToolBean.isPhone(mPhone)) {

            edtPhone.requestFocus();
            toast("请输入正确手机号码");
            return false;
        }
        mPassword = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mPassword)) {
            edtPassword.requestFocus();
            if (isCodeLogin) {
                toast("请输入验证码");
            } else {
                toast("请输入密码");
            }
            return false;
        }
        // Only password logins get the letter-or-digit check; codes are limited by the 6-character
        // filter and numeric input type.
        if (!isCodeLogin) {
            if (!ToolBean.isLetterOrDigit(mPassword)) {
                edtPassword.requestFocus();
                toast("密码错误");
                return false;
            }
        }
        // An unchecked box opens the mode-1 prompt, whose accept button calls login() with the
        // values already stored here, without reading the box again.
        if (!user.isChecked()) {
            onProtocolPromptPop(1);
            return false;
        }
        return true;
    }

    /**
     * Mode 1 shows decline and accept buttons and passes "5" as the last constructor argument; any
     * other mode shows a single confirm button with an empty argument, and its ok() does nothing.
     */
    private void onProtocolPromptPop(int mode) {
        PromptUserPop promptUserPop = new PromptUserPop(this, "温馨提示", "账号审核中,我们的工作人员会对您的账号进行审核（3-7个工作日）", mode == 1 ? "5" : "");
        promptUserPop.setButtonText(mode == 1 ? "不同意" : "", mode == 1 ? "同意" : "确定");
        promptUserPop.dialog();
        promptUserPop.setOnAlertListener(new PromptUserPop.AlertListener() {
            @Override
            public void ok() {
                if (mode == 1) {
                    login();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void switchLoginPlaintext() {//登录界面是否显示密码
        if (!isPlaintext) {//显示密码
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {//隐藏密码
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        edtPassword.setSelection(edtPassword.getText().toString().length());
        isPlaintext = !isPlaintext;
    }

    private void initAgreement() {
        // Position 0 opens the registration agreement page and any other position the privacy
        // page, each with an empty third argument.
        dtvAgreement.setProtocolClickeListner((position, text) -> {
            if (position == 0) {
                Goto.goWebActivity(LoginActivity.this, "用户注册协议", "");
            } else {
                Goto.goWebActivity(LoginActivity.this, "隐私协议", "");
            }
        });
        dtvAgreement.setTitle(getResources().getColor(R.color.c_2C5DFF), "已阅读并同意《用户注册协议》与《隐私政策》", "《用户注册协议》", "《隐私政策》");
    }

    @Override
    public void onLogin(UserDataBean bean) {
        // Closes the loading dialog first; a null bean shows ToolBean.tag as the message and
        // stops.
        DialogUtil.closeDialog(dialog);
        if (bean == null) {
            toast(ToolBean.tag);
            return;
        }

        // Both tokens are stored before the status check, so they are saved even when status 4 or
        // another value stops the login.
        SpUtil.setParam("refertokentoken", bean.getRefertoken());
        AccountManger.getInstance().setToken(bean.getToken());
        // Only status 3 marks the account logged in, stores the user and opens MainActivity; 4
        // shows the rejection toast; any other value shows the mode-2 review notice.
        if (bean.getAstatus() == 3) {
            toast("登录成功");
            AccountManger.getInstance().setLogin(true);
            AccountManger.getInstance().setUserInfo(bean);
            openActivity(MainActivity.class);
            finish();
        } else if (bean.getAstatus() == 4) {
            toast("账号审核未通过，请联系分公司");
        } else {
            onProtocolPromptPop(2);
        }
    }

    @Override
    public void onGetVerificationCode(VerificationCodeBean bean) {
        DialogUtil.closeDialog(dialog);
        toast("验证码已发送");
        // Starts the resend countdown only after the presenter reports that the code was sent.
        tvLoginGetCode.startTimer();
    }

    @Override
    public void onErro(String str) {
        // Shared failure path for both requests: closes the dialog and shows the presenter's
        // message.
        DialogUtil.closeDialog(dialog);
        toast(str);
    }


}
