/*
 * Tests the forgotten-password flow and the reset form's checks against the test server. The first
 * test opens the reset screen from the login screen, requests a code, reads back the code the
 * server recorded for the phone, sets a new password, and then, on the same login activity, shows
 * that the old password is refused and the new one logs in. The second test fills the form one
 * field at a time and asserts the toast each tap yields. The local checks come first, and the
 * server's answers only once every field passes.
 */
package com.dorsarel.xadrive.ui.login;

import static com.dorsarel.xadrive.ui.login.LoginSteps.click;
import static com.dorsarel.xadrive.ui.login.LoginSteps.nextStarted;
import static com.dorsarel.xadrive.ui.login.LoginSteps.text;
import static com.dorsarel.xadrive.ui.login.LoginSteps.toastAfterClick;
import static com.dorsarel.xadrive.ui.login.LoginSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.MainActivity;
import com.dorsarel.xadrive.ui.login.activity.ForgotPasswordActviity;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J05 forgotten password, and the reset form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    /**
     * The field initializer runs when JUnit creates the test instance, which happens before the
     * rule's before() starts the server.
     */
    private final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @Test
    public void aCodeResetsThePasswordAndTheNewOneLogsIn() {
        click(login, R.id.tv_forget_password);
        // The reset screen is built from the intent the login tap queued, so the link between the
        // two screens is part of the test.
        ForgotPasswordActviity forgot = Robolectric.buildActivity(ForgotPasswordActviity.class,
                nextStarted(login, ForgotPasswordActviity.class)).setup().get();
        type(forgot, R.id.edt_phone, "13800000000");
        // toastAfterClick clears earlier toasts, taps after the click guards, and waits for the
        // toast the server's answer produces.
        assertEquals("验证码已发送", toastAfterClick(forgot, R.id.tv_code));
        // The looper's clock has not advanced since the send, so the countdown still shows its
        // first value.
        assertEquals("60s", text(forgot, R.id.tv_code));
        // The server keeps the last code it sent in its state, under section "codes" keyed by
        // phone number.
        type(forgot, R.id.edt_code, support.server.state().section("codes").get("13800000000").getAsString());
        type(forgot, R.id.edt_password, "c2468ab");
        assertEquals("修改成功", toastAfterClick(forgot, R.id.tv_login));
        assertTrue(forgot.isFinishing());
        // The dialog shown while the request ran is closed once the reset succeeds.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back on the login screen: the old password is refused, the new one logs in.
        type(login, R.id.edt_phone, "13800000000");
        type(login, R.id.edt_password, "a123456");
        // Ticks the agreement box so the login goes straight to the server instead of opening the
        // agreement prompt.
        click(login, R.id.user);
        assertEquals("密码或验证码错误", toastAfterClick(login, R.id.tv_login));
        type(login, R.id.edt_password, "c2468ab");
        assertEquals("登录成功", toastAfterClick(login, R.id.tv_login));
        nextStarted(login, MainActivity.class);
    }

    @Test
    public void theFormChecksPhoneCodeAndPasswordInOrderThenTheServerTheCode() {
        ForgotPasswordActviity forgot = Robolectric.buildActivity(ForgotPasswordActviity.class).setup().get();
        assertEquals("请输入手机号码", toastAfterClick(forgot, R.id.tv_code));
        assertEquals("请输入手机号码", toastAfterClick(forgot, R.id.tv_login));
        type(forgot, R.id.edt_phone, "12800000000");
        // 128… is not a valid phone prefix, so both buttons stop at the format check.
        assertEquals("请输入正确手机号码", toastAfterClick(forgot, R.id.tv_code));
        assertEquals("请输入正确手机号码", toastAfterClick(forgot, R.id.tv_login));
        type(forgot, R.id.edt_phone, "13800000000");
        assertEquals("请输入验证码", toastAfterClick(forgot, R.id.tv_login));
        type(forgot, R.id.edt_code, "000000");
        assertEquals("请输入密码", toastAfterClick(forgot, R.id.tv_login));
        type(forgot, R.id.edt_password, "2468024");
        // "2468024" has digits only, which fails the 6–12 letters-and-digits rule.
        assertEquals("请输入新密码(6~12位字母+数字)", toastAfterClick(forgot, R.id.tv_login));
        type(forgot, R.id.edt_password, "c2468ab");
        // Every local check passes now, so the wrong code is judged by the server.
        assertEquals("验证码错误", toastAfterClick(forgot, R.id.tv_login));
        type(forgot, R.id.edt_phone, "13900000009");
        // An unregistered phone gets its own answer from the server, which differs from the
        // wrong-code reply.
        assertEquals("该手机号未注册", toastAfterClick(forgot, R.id.tv_login));
        assertFalse(forgot.isFinishing());
    }
}
