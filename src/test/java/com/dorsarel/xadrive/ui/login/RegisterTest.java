/*
 * Drives the driver registration screen under Robolectric against the fake server held by the
 * AppTestSupport rule, once end to end and once through each validation message in turn. The
 * register field is set by openFromLogin or directly by the second test, and the helpers check,
 * driverPhoto, photo, pick and pickCity all act on it, so it must be assigned before any of them
 * runs. Photos go through a real picker activity whose result is handed back to the form. Each
 * photo helper waits for the upload dialog to close, so the next field is filled only after the
 * previous upload has finished.
 */
package com.dorsarel.xadrive.ui.login;

import static com.dorsarel.xadrive.ui.login.LoginSteps.click;
import static com.dorsarel.xadrive.ui.login.LoginSteps.dialog;
import static com.dorsarel.xadrive.ui.login.LoginSteps.nextStarted;
import static com.dorsarel.xadrive.ui.login.LoginSteps.text;
import static com.dorsarel.xadrive.ui.login.LoginSteps.toastAfterClick;
import static com.dorsarel.xadrive.ui.login.LoginSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.dorsarel.xadrive.ui.login.activity.RegisterActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** J04 register as a driver, and the order of the register form's checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Supplies the fake server whose state is read back after a submit (driverByPhone, the "codes"
     * section); JUnit makes a new test object per method, so each test gets its own rule.
     */
    @Rule
    public final AppTestSupport support = new AppTestSupport();

    /**
     * The screen under test, null until openFromLogin or the second test builds it; every helper
     * below dereferences it.
     */
    private RegisterActivity register;

    @Test
    public void aNewDriverRegistersWithPhotosCodeAndCityAndIsThenUnderReview() throws Exception {
        // Opening from the login screen checks that its register link starts RegisterActivity, and
        // the captured intent is reused so the form gets the same extras the app passes.
        openFromLogin();
        driverPhoto(R.id.tv_take_pictures, 909);
        type(register, R.id.et_phone, "13700000007");
        // The code button answers with a toast and then shows a countdown starting at 60s.
        assertEquals("验证码已发送", toastAfterClick(register, R.id.tv_code));
        assertEquals("60s", text(register, R.id.tv_code));
        // The code is not typed by hand but read from what the server stored for this phone, so
        // the send request above must have reached the server.
        type(register, R.id.et_code, code("13700000007"));
        type(register, R.id.et_password, "b765432");
        // District index 1 under the first province and city yields 碑林区, and the ids 610000,
        // 610100 and 610103 asserted on the server record below come from this choice.
        pickCity(1);
        assertEquals("陕西省  西安市  碑林区", text(register, R.id.tv_registered_city));
        type(register, R.id.et_address, "西安市碑林区东大街9号");
        type(register, R.id.et_name, "王师傅");
        // The server record below holds sex "2" after this button, so the form sends 2 for
        // rb_girl.
        click(register, R.id.rb_girl);
        type(register, R.id.et_driving_experience, "6");
        type(register, R.id.et_id_card, "11010519491231002X");
        // Request codes 1 to 5 belong to the ID front, ID back, licence main page, licence second
        // page and portrait slots; pick asserts each one, so a slot wired to the wrong code fails
        // here.
        photo(R.id.iv_example_front, 1);
        photo(R.id.tv_add_opposite, 2);
        photo(R.id.iv_driver_license_zheng, 3);
        photo(R.id.iv_driver_license_fan, 4);
        photo(R.id.iv_portrait_photograph, 5);
        type(register, R.id.et_emergency_contact_name, "王女士");
        type(register, R.id.et_emergency_contact_phone, "13900000007");
        // Without this agreement box ticked, submit stops at the agreement message that the other
        // test shows.
        click(register, R.id.user);
        assertEquals("注册成功", toastAfterClick(register, R.id.tv_register_an_account));
        assertTrue(register.isFinishing());

        // The server holds the new driver, under review, with what the form sent.
        JsonObject driver = support.server.state().driverByPhone("13700000007");
        assertEquals(2, driver.get("astatus").getAsInt());
        // Joining nine fields with spaces checks them in one assertion: name, sex, driving years,
        // ID number, province, city and district ids, contact name and contact phone.
        assertEquals("王师傅 2 6 11010519491231002X 610000 610100 610103 王女士 13900000007",
                String.join(" ", field(driver, "nickname"), field(driver, "sex"), field(driver, "work_time"),
                        field(driver, "id_num"), field(driver, "province_id"), field(driver, "city_id"),
                        field(driver, "area_id"), field(driver, "contact_name"), field(driver, "contact_phone")));
        // Each stored photo URL is fetched and must answer HTTP 200, so a record that names a file
        // the server cannot serve fails.
        for (String photo : new String[]{"headimg", "fileurl1", "fileurl2", "fileurl3", "fileurl4", "fileurl8"}) {
            assertEquals(photo, 200, ((HttpURLConnection) new URL(field(driver, photo)).openConnection()).getResponseCode());
        }
        // The city tree fetched for the picker is cached in AccountManger, and its first province
        // is the one pickCity keeps.
        assertEquals(AccountManger.getInstance().getAddressData().getData().get(0).getName(), "陕西省");

        // The new phone logs in and is told the account is under review.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone, "13700000007");
        type(login, R.id.edt_password, "b765432");
        click(login, R.id.user);
        click(login, R.id.tv_login);
        // The review dialog appears only after the login request returns, so the test idles until
        // the latest dialog has its content view.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("账号审核中,我们的工作人员会对您的账号进行审核（3-7个工作日）",
                ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theFormChecksItsFieldsInOrder() {
        // Built directly, without the login screen, since only the order of the form's checks
        // matters here.
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each check taps submit on the form as it stands and expects exactly that toast, so every
        // step proves the earlier fields pass and the next one is the first to fail.
        check("请上传司机照片");
        driverPhoto(R.id.tv_photo_album, 188);
        check("请输入手机号码");
        // Ten digits fail the format check; the eleven typed next pass it.
        type(register, R.id.et_phone, "1370000000");
        check("请输入正确的手机号");
        type(register, R.id.et_phone, "13800000000");
        check("请输入验证码");
        type(register, R.id.et_code, "123456");
        check("请输入密码(6~12位字母+数字)");
        // "abcdefg" is seven letters with no digit, so it is refused although its length is within
        // 6 to 12.
        type(register, R.id.et_password, "abcdefg");
        check("请输入密码(6~12位字母+数字)");
        type(register, R.id.et_password, "b765432");
        check("请选择注册城市");
        pickCity(0);
        check("请输入详细地址");
        type(register, R.id.et_address, "朝阳路1号");
        check("请输入真实姓名");
        type(register, R.id.et_name, "王师傅");
        check("请选择性别");
        click(register, R.id.rb_boy);
        check("请输入驾龄(年)");
        type(register, R.id.et_driving_experience, "6");
        check("请输入身份证号");
        // The same seventeen digits fail with a final 1 and pass with x here and with X in the
        // first test, so the last character is checked and its case does not matter.
        type(register, R.id.et_id_card, "110105194912310021");
        check("请输入正确身份证号");
        type(register, R.id.et_id_card, "11010519491231002x");
        check("请上传身份证人像面");
        photo(R.id.iv_example_front, 1);
        check("请上传身份证国徽面");
        photo(R.id.tv_add_opposite, 2);
        check("请上传驾驶证主页");
        photo(R.id.iv_driver_license_zheng, 3);
        check("请上传驾驶证副页");
        photo(R.id.iv_driver_license_fan, 4);
        check("请输入紧急联系人姓名");
        type(register, R.id.et_emergency_contact_name, "王女士");
        check("请输入紧急联系人联系方式");
        // Ten digits starting with 2 are refused as an emergency phone.
        type(register, R.id.et_emergency_contact_phone, "2390000000");
        check("紧急联系方式输入错误");
        type(register, R.id.et_emergency_contact_phone, "13900000007");
        check("请阅读并同意《用户注册协议》与《隐私政策》");

        // All checks passed: the server has its say (the phone is taken, the code was never sent).
        click(register, R.id.user);
        // With every field valid, the server refuses 13800000000 as already registered, and the
        // code button gives the same answer for that phone.
        check("该手机号已注册");
        assertEquals("该手机号已注册", toastAfterClick(register, R.id.tv_code));
        type(register, R.id.et_phone, "13700000008");
        // 13700000008 is free, but no code was ever sent to it, so the typed 123456 is refused as
        // a wrong code.
        check("验证码错误");
    }

    /**
     * Taps submit and asserts the toast; needs register to be set.
     */
    private void check(String message) {
        assertEquals(message, toastAfterClick(register, R.id.tv_register_an_account));
    }

    private void openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register_account);
        Intent intent = nextStarted(login, RegisterActivity.class);
        register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals("注册", text(register, R.id.tv_title));
    }

    /** The driver photo: 拍照 (camera, 909) or 从相册选择 (gallery, 188) in the picture pop. */
    private void driverPhoto(int choice, int requestCode) {
        // The avatar view opens a popup of choices instead of the picker; the chosen view decides
        // camera or gallery, and pick then checks the matching request code.
        click(register, R.id.riv_selector);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(choice).performClick();
        pick(requestCode);
    }

    /** A photo slot: the picker opens with the slot's request code. */
    private void photo(int slot, int requestCode) {
        click(register, slot);
        pick(requestCode);
    }

    /** The picker hands back its photo; the screen uploads it. */
    private void pick(int requestCode) {
        // Takes the activity the form started for a result, runs the real PictureSelectorActivity
        // on that intent, and hands its result code and intent back to the form as if a photo had
        // been chosen.
        ShadowActivity.IntentForResult started = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, started.intent).setup().get();
        shadowOf(register).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The latest dialog right after the result is taken as the upload dialog; waiting until it
        // hides keeps the upload ahead of the later steps.
        Dialog uploading = ShadowDialog.getLatestDialog();
        AppTestSupport.idleUntil(() -> !uploading.isShowing());
    }

    /** The city picker from the server's tree: the first province and city, a district by index. */
    private void pickCity(int district) {
        click(register, R.id.tv_registered_city);
        // The wheels appear only once the city tree has loaded; only the third wheel, the
        // district, is moved, so province and city stay at their first entries.
        AppTestSupport.idleUntil(() -> !wheels().isEmpty());
        List<NumberPicker> wheels = wheels();
        wheels.get(2).setValue(district);
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its text 确定 among the dialog's views, and the first match
        // is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    private static List<NumberPicker> wheels() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list while no dialog is showing, so idleUntil can poll before the
        // picker opens without a null dialog.
        return dialog != null && dialog.isShowing() ? AppTestSupport.wheels(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    private String code(String phone) {
        // JsonObject.get returns null for a phone with no stored code, so the call then throws and
        // the test fails.
        return support.server.state().section("codes").get(phone).getAsString();
    }

    private static String field(JsonObject o, String key) {
        // A missing key makes get return null and getAsString throw, so an absent field fails the
        // test.
        return o.get(key).getAsString();
    }
}
