/*
 * Drives the two settings flows that share a phone-code step. codeStep signs the approved driver
 * in, walks from the driver centre to settings and then to the chosen entry, and checks the masked
 * phone. It then asks for a code, submits six digits and returns that step screen. Each test
 * follows the screen the step started, fills it in, and checks both the toast and the driver
 * record on the test server, so the screen outcome and the stored state are verified together.
 */
package com.dorsarel.xadrive.wallet;

import static com.dorsarel.xadrive.wallet.Steps.click;
import static com.dorsarel.xadrive.wallet.Steps.follow;
import static com.dorsarel.xadrive.wallet.Steps.text;
import static com.dorsarel.xadrive.wallet.Steps.toastAfterClick;
import static com.dorsarel.xadrive.wallet.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.DriverCenterActivity;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.dorsarel.xadrive.ui.mine.ModifyMobilePhoneNumberActivity;
import com.dorsarel.xadrive.ui.mine.ModifyPasswordActivity;
import com.dorsarel.xadrive.ui.mine.ModifyPwdActivity;
import com.dorsarel.xadrive.ui.mine.SystemSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J46 settings: change the password (signed out after), change the bound phone with a code. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    /** Driver centre (it loads the profile the code step shows) -> 设置 -> the entry -> the code step. */
    private ModifyPwdActivity codeStep(int entry) {
        AppTestSupport.signIn(Steps.APPROVED);
        DriverCenterActivity centre = Steps.open(DriverCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverCenterActivity.class));
        // Settings is opened only after tv_name is filled, because the masked phone asserted on
        // the code step depends on the profile answer having arrived.
        AppTestSupport.idleUntil(() -> !text(centre, R.id.tv_name).isEmpty());
        click(centre, R.id.iv_right);
        SystemSettingActivity settings = follow(centre, SystemSettingActivity.class);
        click(settings, entry);
        ModifyPwdActivity step = follow(settings, ModifyPwdActivity.class);
        // The driver's stored phone 13800000000 is shown with digits four to seven hidden: 138 +
        // **** + 0000.
        assertEquals("138****0000", text(step, R.id.tv_phone));
        click(step, R.id.tv_change_password_code);
        // Runs the work the code request posted; "60s" on the button means the request succeeded
        // and the countdown started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", text(step, R.id.tv_change_password_code));
        type(step.getWindow().getDecorView(), R.id.et_text, "123456");
        click(step, R.id.btn_next);
        return step;
    }

    @Test
    public void newPasswordIsSetAndTheDriverIsSignedOut() {
        // follow consumes the intent that btn_next queued inside codeStep.
        ModifyPwdActivity step = codeStep(R.id.tv_modify_psd);
        assertEquals("修改密码", text(step, R.id.tv_title));
        ModifyPasswordActivity change = follow(step, ModifyPasswordActivity.class);
        View root = change.getWindow().getDecorView();
        type(root, R.id.edt_modify_new_password, "b654321");
        type(root, R.id.edt_modify_password, "b654321");
        assertEquals("修改成功", toastAfterClick(change, R.id.tv_modify_password_submit));
        // The account singleton reporting signed out, both screens finishing and LoginActivity
        // being the next start together show the flow ended in sign-in.
        assertFalse(AccountManger.getInstance().isLogin());
        assertTrue(change.isFinishing() && step.isFinishing());
        Steps.nextStarted(change, LoginActivity.class);
        // On the server the new password is stored as typed and the token field is removed,
        // matching the sign-out on the device.
        JsonObject driver = support.server.state().driverByPhone("13800000000");
        assertEquals("b654321", driver.get("password").getAsString());
        assertFalse(driver.has("token"));
    }

    @Test
    public void newPhoneIsBoundWithTheCodeSentToIt() {
        ModifyPwdActivity step = codeStep(R.id.tv_modify_phone);
        assertEquals("修改绑定手机号", text(step, R.id.tv_title));
        ModifyMobilePhoneNumberActivity change = follow(step, ModifyMobilePhoneNumberActivity.class);
        View root = change.getWindow().getDecorView();
        // The new number goes into edt_modify_new_password on this screen.
        type(root, R.id.edt_modify_new_password, "13800000009");
        // Offline: the code request fails and its loading dialog closes.
        String server = System.getProperty("xadrive.server");
        System.setProperty("xadrive.server", "http://127.0.0.1:1/");
        toastAfterClick(change, R.id.tv_login_get_code);
        // After the failure the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("xadrive.server", server);
        assertEquals("验证码已发送", toastAfterClick(change, R.id.tv_login_get_code));
        // The server's codes section, keyed by phone, supplies the code actually sent to the new
        // number.
        String code = support.server.state().section("codes").get("13800000009").getAsString();
        // The wrong code always differs from the real one: 111111 when the sent code is 000000,
        // and 000000 otherwise.
        type(root, R.id.edt_password, "000000".equals(code) ? "111111" : "000000");
        // The wrong code is rejected with a toast and does not close the screen, so the right code
        // can be typed in the same field.
        assertEquals("验证码错误", toastAfterClick(change, R.id.tv_modify_password_submit));
        type(root, R.id.edt_password, code);
        assertEquals("修改成功", toastAfterClick(change, R.id.tv_modify_password_submit));
        assertTrue(change.isFinishing() && step.isFinishing());
        // The driver record is now found under the new number, so the change reached the server.
        assertEquals("13800000009", support.server.state().driverByPhone("13800000009").get("phone").getAsString());
    }
}
