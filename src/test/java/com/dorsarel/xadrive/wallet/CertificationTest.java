/*
 * Exercises DriverCertificationActivity against the fake server in the AppTestSupport rule. The
 * first test seeds a driver record with status 4 and existing photo URLs, opens the form from
 * DriverCenterActivity, recreates it while the picker is open, and resubmits only what changed.
 * The second test starts from an approved session and walks the form's checks one field at a time.
 * Both finish by reading the server record to see what the submit stored. pickCity and submitWith
 * are shared steps built on the Steps helpers.
 */
package com.dorsarel.xadrive.wallet;

import static com.dorsarel.xadrive.wallet.Steps.click;
import static com.dorsarel.xadrive.wallet.Steps.text;
import static com.dorsarel.xadrive.wallet.Steps.toastAfterClick;
import static com.dorsarel.xadrive.wallet.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.home.activity.DriverCenterActivity;
import com.dorsarel.xadrive.ui.home.activity.DriverCertificationActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J38 driver certification: a rejected driver resubmits; the form's checks in their order. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    /**
     * A valid ID number; the same digits ending in 5 fail the check in the second test.
     */
    private static final String ID = "610102198502021230";

    /** Taps the city label and takes the picker's first province, city and district. */
    private static void pickCity(Activity form) {
        // The dialog must be showing and hold its wheels before 确定 is pressed, so the wheels'
        // first entries are the ones taken.
        click(form, R.id.tv_registered_city);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && !AppTestSupport.wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView()).isEmpty());
        Steps.tapInDialog("确定");
    }

    /** Types value into the field, submits, and gives the toast the form answers with. */
    private static String submitWith(Activity form, int field, String value) {
        // The field is looked up from the window's decor view, and the toast returned is the
        // form's answer to this one new value.
        type(form.getWindow().getDecorView(), field, value);
        return toastAfterClick(form, R.id.tv_register_an_account);
    }

    @Test
    public void rejectedDriverResubmitsFromTheCentreAndIsThenUnderReview() {
        // Status 4 on this seeded driver makes the form show 审批状态：审批未通过.
        JsonObject driver = support.server.state().driverByPhone("13800000001");
        driver.addProperty("astatus", 4);
        // What registration sent: the ID and licence pictures, the work photo and the avatar.
        for (String key : new String[]{"fileurl1", "fileurl2", "fileurl3", "fileurl4", "fileurl8", "headimg"}) {
            // The URLs point at the files path of the fake server given by the xadrive.server
            // system property, so the form can load them as existing pictures.
            driver.addProperty(key, System.getProperty("xadrive.server") + "files/" + key + ".jpg");
        }
        AppTestSupport.signIn(Steps.REVIEW);
        DriverCenterActivity centre = Steps.open(DriverCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverCenterActivity.class));
        // The centre fills in the name asynchronously, so the test waits for it before tapping.
        AppTestSupport.idleUntil(() -> text(centre, R.id.tv_name).equals("李师傅"));
        click(centre, R.id.tv_driver_certification);
        // The centre starts the form for a result; this intent is reused later to hand a result
        // back to the centre.
        ShadowActivity.IntentForResult opened = shadowOf(centre).getNextStartedActivityForResult();
        ActivityController<DriverCertificationActivity> first = Robolectric.buildActivity(DriverCertificationActivity.class, opened.intent).setup();
        AppTestSupport.idleUntil(() -> text(first.get(), R.id.tv_start).equals("审批状态：审批未通过"));
        // The screen is recreated (turned) while the picker is open for 代驾协议第一页: the photo still fills that page.
        click(first.get(), R.id.iv_chauffeur_agreement1);
        ShadowActivity.IntentForResult picking = shadowOf(first.get()).getNextStartedActivityForResult();
        // The recreation comes after the picker intent is captured and before its result arrives,
        // so the result reaches the new activity; the later message naming 第二页 as missing shows
        // page one kept the photo.
        DriverCertificationActivity form = first.recreate().get();
        AppTestSupport.idleUntil(() -> text(form, R.id.tv_start).equals("审批状态：审批未通过"));
        Steps.photo(picking, form);
        assertEquals("李师傅", text(form, R.id.et_name));
        // The form is prefilled from the server record: the name, driving years 2018 and the
        // stored address.
        assertEquals("2018", text(form, R.id.tv_driving_years));
        assertEquals("西安市碑林区南大街2号", text(form, R.id.tv_registered_city));
        // The prefilled ID number fails the check, so a valid one is typed before going further.
        assertEquals("请输入正确身份证号", toastAfterClick(form, R.id.tv_register_an_account));
        type(form.getWindow().getDecorView(), R.id.et_id_card, ID);
        // The prefilled city carries no ids: it is picked again.
        assertEquals("请选择注册城市", toastAfterClick(form, R.id.tv_register_an_account));
        pickCity(form);
        assertEquals("陕西省  西安市  雁塔区", text(form, R.id.tv_registered_city));
        assertEquals("请上传代驾协议第二页", toastAfterClick(form, R.id.tv_register_an_account));

        // A new ID photo, the other two agreement pages and driving years; the rest stay as sent.
        String oldFront = driver.get("fileurl3").getAsString();
        for (int slot : new int[]{R.id.iv_example_front, R.id.iv_chauffeur_agreement2, R.id.iv_chauffeur_agreement3}) {
            click(form, slot);
            Steps.photo(form);
        }
        click(form, R.id.li_driving_years);
        // Index 7 shows as 8 and is stored as work_time "8"; in the second test index 2 gives "3",
        // so the value is the index plus one.
        Steps.pick(7);
        assertEquals("8", text(form, R.id.tv_driving_years));
        assertEquals("提交成功", toastAfterClick(form, R.id.tv_register_an_account));
        assertTrue(form.isFinishing());
        assertEquals(2, driver.get("astatus").getAsInt());
        assertEquals(ID, driver.get("id_num").getAsString());
        assertNotEquals(oldFront, driver.get("fileurl3").getAsString());
        assertTrue(driver.get("fileurl3").getAsString().startsWith("http://127.0.0.1:"));
        assertTrue(driver.get("fileurl5").getAsString().startsWith("http://127.0.0.1:"));
        assertEquals("8", driver.get("work_time").getAsString());
        // The server address joins province, city and district without spaces, unlike the label,
        // which puts two spaces between them.
        assertEquals("陕西省西安市雁塔区", driver.get("addresss").getAsString());
        assertEquals("610113", driver.get("area_id").getAsString());

        // Back in the centre (request 100): reloaded, the entry now only says 审核中.
        shadowOf(centre).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.idleUntil(() -> AccountManger.getInstance().getUserInfoData().getAstatus() == 2);
        // Drains every activity the centre has started so far, so the assertNull below sees only
        // what the last tap starts.
        while (shadowOf(centre).getNextStartedActivity() != null) {
            // the screens started so far
        }
        // After resubmission the entry only toasts 审核中 and starts nothing.
        assertEquals("审核中", toastAfterClick(centre, R.id.tv_driver_certification));
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void firstCertificationWalksEveryCheckInOrder() {
        AppTestSupport.signIn(Steps.APPROVED);
        DriverCertificationActivity form = Steps.open(DriverCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverCertificationActivity.class));
        // The checks below run only once the user info has loaded, so the form is judged on its
        // loaded state.
        AppTestSupport.idleUntil(() -> AccountManger.getInstance().getUserInfoData() != null);
        assertEquals("请输入真实姓名", toastAfterClick(form, R.id.tv_register_an_account));
        assertEquals("请选择性别", submitWith(form, R.id.et_name, "王师傅"));
        click(form, R.id.rb_girl);
        assertEquals("请选择驾龄", toastAfterClick(form, R.id.tv_register_an_account));
        click(form, R.id.li_driving_years);
        Steps.pick(2);
        assertEquals("请输入手机号码", toastAfterClick(form, R.id.tv_register_an_account));
        // Ten digits are refused as a phone number.
        assertEquals("手机号码输入错误", submitWith(form, R.id.et_phone, "1380000000"));
        assertEquals("请输入身份证号", submitWith(form, R.id.et_phone, "13800000000"));
        // The ID number ending in 5 instead of 0 fails the check.
        assertEquals("请输入正确身份证号", submitWith(form, R.id.et_id_card, "610102198502021235"));
        assertEquals("请选择注册城市", submitWith(form, R.id.et_id_card, ID));
        pickCity(form);
        // slots and missing run side by side: each pass asserts the message for slot i and then
        // fills it, so the nine photo checks are proven in this order.
        int[] slots = {R.id.iv_example_front, R.id.tv_add_opposite, R.id.iv_driver_license_zheng,
                R.id.iv_driver_license_fan, R.id.iv_portrait_photograph, R.id.riv_selector,
                R.id.iv_chauffeur_agreement1, R.id.iv_chauffeur_agreement2, R.id.iv_chauffeur_agreement3};
        String[] missing = {"请上传身份证人像面", "请上传身份证国徽面", "请上传驾驶证主页", "请上传驾驶证副页",
                "请上传半身工装照（需真人实拍）", "请上传司机照片", "请上传代驾协议第一页", "请上传代驾协议第二页",
                "请上传代驾协议第三页"};
        for (int i = 0; i < slots.length; i++) {
            assertEquals(missing[i], toastAfterClick(form, R.id.tv_register_an_account));
            click(form, slots[i]);
            Steps.photo(form);
        }
        assertEquals("请输入紧急联系人姓名", toastAfterClick(form, R.id.tv_register_an_account));
        assertEquals("请输入紧急联系人联系方式", submitWith(form, R.id.et_emergency_contact_name, "王女士"));
        assertEquals("紧急联系方式输入错误", submitWith(form, R.id.et_emergency_contact_phone, "139"));
        assertEquals("提交成功", submitWith(form, R.id.et_emergency_contact_phone, "13900000002"));

        JsonObject driver = support.server.state().driverByPhone("13800000000");
        assertEquals(2, driver.get("astatus").getAsInt());
        assertEquals("2", driver.get("sex").getAsString());
        assertEquals("3", driver.get("work_time").getAsString());
        // All eight fileurl fields and headimg must point at the fake server after the upload.
        for (int i = 1; i <= 8; i++) {
            assertTrue(driver.get("fileurl" + i).getAsString().startsWith("http://127.0.0.1:"));
        }
        assertTrue(driver.get("headimg").getAsString().startsWith("http://127.0.0.1:"));
    }
}
