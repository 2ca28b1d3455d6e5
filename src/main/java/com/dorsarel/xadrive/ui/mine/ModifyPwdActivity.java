/*
 * First step of both change flows: shows the masked account phone, reads a code from the
 * PasswordView and passes it on. The type extra picks the flow. A value of 2 titles the screen for
 * a new phone number and opens ModifyMobilePhoneNumberActivity. Any other value titles it for a
 * password and opens ModifyPasswordActivity with the code in a bundle.
 */
package com.dorsarel.xadrive.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.widget.PasswordView;
import com.example.framwork.utils.TimerUtil;
import com.example.framwork.utils.ToolBean;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_text)
    PasswordView etText;
    @BindView(R.id.tv_change_password_code)
    TextView tvChangePasswordCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Defaults to 1 when the intent has no type extra.
     */
    private int mType = 1;

    @Override
    protected void getIntentData(Intent intent) {
        mType = intent.getIntExtra("type",1);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitles(mType == 2 ? "修改绑定手机号" : "修改密码");
        // Concatenating with "" turns the phone value into a String, whatever its type, before it
        // is masked.
        tvPhone.setText(ToolBean.setHideTelNumber(AccountManger.getInstance().getUserInfoData().getPhone() + ""));
    }

    @OnClick({R.id.tv_change_password_code, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_password_code:
                // Each tap starts a new TimerUtil on the code text view.
                new TimerUtil(tvChangePasswordCode).timers();
                break;
            case R.id.btn_next:
                String text = etText.getPassword().trim();
                if (TextUtils.isEmpty(text)) {
                    toast("请先获取验证码");
                    return;
                }

                // Codes shorter than 5 characters are rejected: "1234" fails here, "12345" passes.
                if (text != null && text.length() < 5) {
                    toast("验证码不正确");
                    return;
                }
                // The bundle goes only to ModifyPasswordActivity, which reads it as the "code"
                // extra.
                Bundle bud = new Bundle();
                bud.putString("code", text);
                if (mType == 2) {
                    jumpToActivity(ModifyMobilePhoneNumberActivity.class);
                } else {
                    jumpToActivity(ModifyPasswordActivity.class, bud);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd;
    }
}
