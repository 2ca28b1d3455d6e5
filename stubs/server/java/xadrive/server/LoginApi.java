// Backend stand-in, login area: log in (password or SMS code), SMS codes, registration,
// forgotten password, agreements, the city tree, image upload, token refresh, the driver's profile.
package xadrive.server;

import com.google.gson.JsonObject;

import java.util.List;

public class LoginApi extends Api {

    @Override
    public void register(Router router) {
        router.add("api/login", this::login);
        router.add("api/get_verification_code", this::getVerificationCode);
        router.add("api/user_registration", this::userRegistration);
        router.add("api/change_password", this::changePassword);
        router.add("api/user_agreement", r -> agreement(r, "user_agreement"));
        router.add("api/privacy_agreement", r -> agreement(r, "privacy_agreement"));
        router.add("api/user_agreement1", r -> agreement(r, "user_agreement1"));
        router.add("api/charging_standard", r -> agreement(r, "charging_standard"));
        router.add("api/dispatch_instruction", r -> agreement(r, "dispatch_instruction"));
        router.add("api/acquisition_city", r -> ok(r.state.list("cities")));
        router.add("api/update_image", this::updateImage);
        router.add("api/refresh_token", this::refreshToken);
        router.add("api/user_information", r -> ok(r.state.view(r.driver())));
    }

    /** phone + password; the password field may carry an issued SMS code instead. */
    private JsonObject login(Request r) {
        String phone = r.param("phone");
        JsonObject d = registered(r, phone);
        String pwd = r.param("password");
        if (!pwd.equals(d.get("password").getAsString()) && !r.state.useCode(phone, pwd)) {
            return fail("密码或验证码错误");
        }
        if (!d.has("token")) {
            d.addProperty("token", r.state.newToken());
            d.addProperty("refertoken", r.state.newToken());
        }
        return ok("登录成功", r.state.view(d));
    }

    private static JsonObject registered(Request r, String phone) {
        JsonObject d = r.state.driverByPhone(phone);
        if (d == null) {
            throw new Failure("该手机号未注册");
        }
        return d;
    }

    /** code_type 2 = registration (phone must be new); 1 and others: login, password, new phone. */
    private JsonObject getVerificationCode(Request r) {
        String phone = r.param("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确手机号码");
        }
        if ("2".equals(r.param("code_type")) && r.state.driverByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        data.addProperty("code", r.state.issueCode(phone)); // no SMS here: the code comes back
        return ok("验证码已发送", data);
    }

    /** A new driver, under review (astatus 2), with every profile field sent. */
    private JsonObject userRegistration(Request r) {
        String phone = r.param("phone");
        String pwd = r.param("newpwd");
        if (r.state.driverByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (pwd.isEmpty()) {
            return fail("请输入密码");
        }
        if (!pwd.equals(r.param("repwd"))) {
            return fail("两次输入的密码不一致");
        }
        if (!r.state.useCode(phone, r.param("verify"))) {
            return fail("验证码错误");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", r.state.nextId("drivers"));
        for (String key : new String[]{"phone", "headimg", "nickname", "sex", "work_time", "id_num",
                "fileurl1", "fileurl2", "fileurl3", "fileurl4", "fileurl8", "contact_name",
                "contact_phone", "addresss", "province_id", "city_id", "area_id"}) {
            d.addProperty(key, r.param(key));
        }
        d.addProperty("password", pwd);
        d.addProperty("astatus", 2);
        d.addProperty("code", "");
        d.addProperty("money", "0.00");
        r.state.list("drivers").add(d);
        return ok("注册成功", r.state.view(d));
    }

    /** Forgotten password: phone + verify (SMS code) + old_pwd (the NEW password, as the app sends it). */
    private JsonObject changePassword(Request r) {
        String phone = r.param("phone");
        JsonObject d = registered(r, phone);
        String pwd = r.param("old_pwd");
        if (pwd.isEmpty()) {
            return fail("请输入密码");
        }
        if (!r.state.useCode(phone, r.param("verify"))) {
            return fail("验证码错误");
        }
        d.addProperty("password", pwd);
        return ok("修改成功", null);
    }

    /** data {"title","content"} from the seed's "agreements" section. */
    private JsonObject agreement(Request r, String key) {
        JsonObject all = r.state.section("agreements");
        if (!all.has(key)) {
            return fail("协议不存在");
        }
        return ok(all.get(key));
    }

    /** multipart "file" -> data {"fileurl": URL served under /files/}. */
    private JsonObject updateImage(Request r) {
        List<String> urls = r.files("file");
        if (urls.isEmpty()) {
            return fail("请选择要上传的图片");
        }
        JsonObject data = new JsonObject();
        data.addProperty("fileurl", urls.get(0));
        return ok("上传成功", data);
    }

    /** refertoken -> a new token pair, answered like a login. */
    private JsonObject refreshToken(Request r) {
        String refer = r.param("refertoken");
        JsonObject d = refer.isEmpty() ? null : r.state.find("drivers", "refertoken", refer);
        if (d == null) {
            throw new Failure(401, "登录已过期，请重新登录");
        }
        d.addProperty("token", r.state.newToken());
        d.addProperty("refertoken", r.state.newToken());
        return ok(r.state.view(d));
    }
}
