/*
 * Tests the login screen against the test server. It covers password login, which fills
 * AccountManger and the saved preferences, SMS-code mode with its countdown, and the order of the
 * form's local checks. It also covers the agreement prompt on an unticked box and the server's
 * refusals. Each test builds a fresh LoginActivity. Taps wait for the toast or dialog the answer
 * produces, and the last test edits the server's state between two requests so that the same login
 * gets a different answer.
 */
package com.dorsarel.xadrive.ui.login;

import static com.dorsarel.xadrive.ui.login.LoginSteps.click;
import static com.dorsarel.xadrive.ui.login.LoginSteps.dialog;
import static com.dorsarel.xadrive.ui.login.LoginSteps.nextStarted;
import static com.dorsarel.xadrive.ui.login.LoginSteps.text;
import static com.dorsarel.xadrive.ui.login.LoginSteps.toastAfterClick;
import static com.dorsarel.xadrive.ui.login.LoginSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.MainActivity;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.example.framwork.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J02 password login, J03 SMS-code login, the login form's checks and the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    private final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @Test
    public void passwordLoginSavesTheSessionAndOpensTheMainScreen() {
        type(login, R.id.edt_phone, "13800000000");
        type(login, R.id.edt_password, "a123456");
        // Ticks the agreement box; without it the tap would open the agreement prompt instead of
        // sending the request.
        click(login, R.id.user);
        assertEquals("登录成功", toastAfterClick(login, R.id.tv_login));

        AccountManger account = AccountManger.getInstance();
        assertTrue(account.isLogin());
        assertEquals("token-approved", account.getToken());
        // The session is kept both in memory and in the preferences, under "token" and
        // "refertokentoken", with the values the server returns for this phone.
        assertEquals("token-approved", SpUtil.getParam("token", ""));
        assertEquals("refer-approved", SpUtil.getParam("refertokentoken", ""));
        assertEquals(3, account.getUserInfo().getAstatus());
        nextStarted(login, MainActivity.class);
        // Login finishes itself after starting the main screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLoginSendsACodeCountsDownAndLogsInWithIt() {
        click(login, R.id.tv_switch_way);
        // In code mode the switch label offers the way back to password login, and a get-code
        // button appears.
        assertEquals("密码登录", text(login, R.id.tv_switch_way));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_get_code).getVisibility());
        type(login, R.id.edt_phone, "13800000000");
        assertEquals("验证码已发送", toastAfterClick(login, R.id.tv_login_get_code));
        assertEquals("60s", text(login, R.id.tv_login_get_code));
        // The button stays disabled while the countdown runs, which prevents a second request
        // within 60 s.
        assertFalse(login.findViewById(R.id.tv_login_get_code).isEnabled());

        String code = support.server.state().section("codes").get("13800000000").getAsString();
        // In code mode the password field takes the code; the value is whatever the server
        // recorded for this phone.
        type(login, R.id.edt_password, code);
        click(login, R.id.user);
        assertEquals("登录成功", toastAfterClick(login, R.id.tv_login));
        assertEquals("token-approved", AccountManger.getInstance().getToken());
        nextStarted(login, MainActivity.class);
    }

    @Test
    public void formChecksComeInOrderAndAnUntickedAgreementAsksFirst() {
        assertEquals("请输入手机号码", toastAfterClick(login, R.id.tv_login));
        type(login, R.id.edt_phone, "12800000000");
        assertEquals("请输入正确手机号码", toastAfterClick(login, R.id.tv_login));
        type(login, R.id.edt_phone, "13800000000");
        assertEquals("请输入密码", toastAfterClick(login, R.id.tv_login));
        type(login, R.id.edt_password, "123456");
        // A digits-only password gets the local 密码错误 toast, which differs from the server's
        // 密码或验证码错误 reply further down.
        assertEquals("密码错误", toastAfterClick(login, R.id.tv_login));

        // Unticked: the agreement prompt; 同意 logs in without ticking the box.
        type(login, R.id.edt_password, "a123456");
        ShadowToast.reset();
        // A plain click, not toastAfterClick: with the box unticked the tap opens a dialog and no
        // toast appears.
        click(login, R.id.tv_login);
        Dialog prompt = dialog();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.dtv_agreement).getVisibility());
        assertEquals("不同意", ((TextView) prompt.findViewById(R.id.cancel)).getText().toString());
        // Agreeing in the prompt sends the login without ticking the box, as the next assertion
        // shows.
        assertEquals("登录成功", LoginSteps.toastAfter(() -> prompt.findViewById(R.id.yes).performClick()));
        assertFalse(((CheckBox) login.findViewById(R.id.user)).isChecked());

        // SMS-code mode: an empty code has its own message.
        click(login, R.id.tv_switch_way);
        // The check that follows the phone checks depends on the mode: in code mode it asks for
        // the code, not the password.
        assertEquals("请输入验证码", toastAfterClick(login, R.id.tv_login));
    }

    @Test
    public void theServerRefusesAndReviewsAsItsStateSays() {
        // Ticked, so each later tap reaches the server, and its answer alone decides the outcome.
        click(login, R.id.user);
        type(login, R.id.edt_phone, "13800000000");
        type(login, R.id.edt_password, "b123456");
        assertEquals("密码或验证码错误", toastAfterClick(login, R.id.tv_login));
        // The password field keeps "b123456"; only the phone changes, and the server reports that
        // the number is unknown.
        type(login, R.id.edt_phone, "13900000009");
        assertEquals("该手机号未注册", toastAfterClick(login, R.id.tv_login));

        // Under review (astatus 2): the 审核中 prompt with one 确定, no session.
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_password, "a123456");
        click(login, R.id.tv_login);
        // Waits until the latest dialog is the one built from the answer, with a tv_content view,
        // and not any dialog shown earlier.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog prompt = dialog();
        assertEquals("账号审核中,我们的工作人员会对您的账号进行审核（3-7个工作日）",
                ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        // With the cancel button hidden, 确定 is the only way out of the under-review prompt.
        assertEquals(View.GONE, prompt.findViewById(R.id.cancel).getVisibility());
        prompt.findViewById(R.id.yes).performClick();
        assertFalse(AccountManger.getInstance().isLogin());

        // Refused (astatus 4).
        support.server.state().driverByPhone("13800000001").addProperty("astatus", 4);
        assertEquals("账号审核未通过，请联系分公司", toastAfterClick(login, R.id.tv_login));
        assertFalse(AccountManger.getInstance().isLogin());
        // None of the refused logins started an activity; the queue is still empty.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
