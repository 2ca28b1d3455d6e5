// Backend stand-in, driver centre and wallet area: the centre's figures, certification, the badge,
// balance and deposit ledgers, top-up orders (never paid here), withdrawal accounts bound by a sign-in
// code, withdrawals (they lower the balance and are listed), invitation, password and phone changes.
package xadrive.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

public class WalletApi extends Api {

    @Override
    public void register(Router router) {
        router.add("api/driver_center", this::driverCenter);
        router.add("api/data_submission", this::dataSubmission);
        router.add("api/electronic_work_plate", this::electronicWorkPlate);
        router.add("api/obtain_account_balance", this::obtainAccountBalance);
        router.add("api/balance_detail", r -> {
            JsonObject list = new JsonObject();
            list.add("list", ledger(r, "balance_ledger"));
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });
        router.add("api/security_deposit", r -> {
            JsonObject data = new JsonObject();
            data.add("list", ledger(r, "deposit_ledger"));
            return ok(data);
        });
        router.add("api/withdrawal_information", this::withdrawalInformation);
        router.add("api/withdrawal_accounts_list", r -> ok(mine(r, "withdrawal_accounts")));
        router.add("api/application_withdrawal", this::applicationWithdrawal);
        router.add("api/withdrawal_details", this::withdrawalDetails);
        router.add("api/alipay_configuration_information", r -> configuration(r, "authinfo"));
        router.add("api/wx_configuration_information", r -> configuration(r, "appid"));
        router.add("api/tripartite_authorization", this::tripartiteAuthorization);
        router.add("api/promotional_information", this::promotionalInformation);
        router.add("api/topup_package", r -> {
            r.driver();
            JsonObject data = new JsonObject();
            data.add("list", r.state.list("topup_packages"));
            return ok(data);
        });
        router.add("api/top_up_submission", this::topUpSubmission);
        router.add("api/old_passwordchange_password", this::changePassword);
        router.add("api/modify_bound_mobile_phone_number", this::modifyPhone);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static String money(double m) {
        return String.format(Locale.US, "%.2f", m);
    }

    private static double number(String s, String error) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Failure(error);
        }
    }

    /** The driver's figures kept apart from the profile (deposit, points, online time...). */
    private static JsonObject stats(Request r, JsonObject driver) {
        JsonObject s = r.state.find("driver_stats", "driver", driver.get("id").getAsString());
        return s != null ? s : new JsonObject();
    }

    private static String text(JsonObject o, String key, String empty) {
        return o.has(key) ? o.get(key).getAsString() : empty;
    }

    /** The rows of list whose "driver" is the caller's id, newest first. */
    private static List<JsonObject> mineSorted(Request r, String list) {
        String id = r.driver().get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.state.list(list)) {
            if (id.equals(text(e.getAsJsonObject(), "driver", ""))) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> text(b, "create_time", "").compareTo(text(a, "create_time", "")));
        return rows;
    }

    private static JsonArray mine(Request r, String list) {
        JsonArray out = new JsonArray();
        mineSorted(r, list).forEach(out::add);
        return out;
    }

    /** Ledger rows: type (when sent) picks one kind, dates (when sent) keeps the rows from that day on. */
    private JsonArray ledger(Request r, String list) {
        List<JsonObject> rows = mineSorted(r, list);
        rows.removeIf(row -> !r.param("type").isEmpty() && !r.param("type").equals(text(row, "type", ""))
                || text(row, "create_time", "").compareTo(r.param("dates")) < 0);
        return page(r, rows);
    }

    /** Income and orders from the "代驾获得" (type 1) rows of the balance ledger. */
    private JsonObject driverCenter(Request r) {
        JsonObject d = r.driver();
        JsonObject s = stats(r, d);
        String today = now("yyyy-MM-dd");
        String month = now("yyyy-MM");
        double upMoney = 0, monthMoney = 0, allMoney = 0;
        int upOrder = 0, monthOrder = 0, allOrder = 0;
        for (JsonObject row : mineSorted(r, "balance_ledger")) {
            if (!"1".equals(text(row, "type", ""))) {
                continue;
            }
            double m = number(text(row, "num", "0"), "金额错误");
            String time = text(row, "create_time", "");
            allMoney += m;
            allOrder++;
            if (time.startsWith(month)) {
                monthMoney += m;
                monthOrder++;
            }
            if (time.startsWith(today)) {
                upMoney += m;
                upOrder++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("money", text(d, "money", "0.00"));
        data.addProperty("imoney", text(s, "imoney", "0.00"));
        data.addProperty("up_money", money(upMoney));
        data.addProperty("month_money", money(monthMoney));
        data.addProperty("allmoney", money(allMoney));
        data.addProperty("up_order", String.valueOf(upOrder));
        data.addProperty("month_order", String.valueOf(monthOrder));
        data.addProperty("allorder", String.valueOf(allOrder));
        for (String key : new String[]{"branch", "dec_branch", "month_integral", "allint", "month_online", "percent"}) {
            data.addProperty(key, text(s, key, "0"));
        }
        return ok(data);
    }

    /** Certification: the profile and its nine pictures are replaced and go back under review (astatus 2). */
    private JsonObject dataSubmission(Request r) {
        JsonObject d = r.driver();
        if (r.param("nickname").isEmpty() || r.param("id_num").isEmpty()) {
            return fail("请填写完整的认证资料");
        }
        JsonObject other = r.state.driverByPhone(r.param("phone"));
        if (other != null && other != d) {
            return fail("该手机号已注册");
        }
        for (String key : new String[]{"headimg", "nickname", "sex", "id_num", "addresss", "contact_name",
                "contact_phone", "fileurl1", "fileurl2", "fileurl3", "fileurl4", "fileurl5", "fileurl6",
                "fileurl7", "fileurl8", "phone", "work_time", "province_id", "city_id", "area_id"}) {
            d.addProperty(key, r.param(key));
        }
        d.addProperty("astatus", 2);
        return ok("提交成功", null);
    }

    /**
     * The badge's code image: a 21x21 module picture drawn from the 工号 (corner squares and bits of
     * its hash), standing for the QR code the real server draws; made once per driver.
     */
    private JsonObject electronicWorkPlate(Request r) {
        JsonObject d = r.driver();
        JsonObject s = stats(r, d);
        if (!s.has("codes")) {
            BufferedImage img = new BufferedImage(21 * 8, 21 * 8, BufferedImage.TYPE_INT_RGB);
            long bits = (text(d, "code", "") + d.get("phone").getAsString()).hashCode() * 0x9E3779B97F4A7C15L;
            for (int y = 0; y < 21; y++) {
                for (int x = 0; x < 21; x++) {
                    int cx = x < 7 ? x : x - 14, cy = y < 7 ? y : y - 14;
                    boolean finder = cx >= 0 && cx < 7 && cy >= 0 && cy < 7 && !(x >= 14 && y >= 14);
                    boolean dark = finder ? (Math.max(Math.abs(cx - 3), Math.abs(cy - 3)) != 2)
                            : ((bits >>> ((x * 21 + y) % 64)) & 1) == 1 ^ (x + y) % 3 == 0;
                    for (int i = 0; i < 64; i++) {
                        img.setRGB(x * 8 + i % 8, y * 8 + i / 8, dark ? 0x000000 : 0xFFFFFF);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", png);
                s.addProperty("codes", r.baseUrl + "files/" + r.state.saveFile("code.png", png.toByteArray()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (!s.has("driver")) {
                s.add("driver", d.get("id"));
                r.state.list("driver_stats").add(s);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("codes", s.get("codes").getAsString());
        return ok(data);
    }

    private JsonObject obtainAccountBalance(Request r) {
        JsonObject d = r.driver();
        JsonObject data = new JsonObject();
        data.addProperty("money", text(d, "money", "0.00"));
        data.addProperty("count_user", text(stats(r, d), "count_user", "0"));
        return ok(data);
    }

    private JsonObject withdrawalInformation(Request r) {
        JsonObject rules = r.state.section("wallet");
        JsonObject data = new JsonObject();
        data.addProperty("min_money_drive", text(rules, "min_money_drive", "0"));
        data.addProperty("money", text(r.driver(), "money", "0.00"));
        data.addProperty("percent_drive", text(rules, "percent_drive", "0"));
        data.addProperty("content", text(rules, "content", ""));
        return ok(data);
    }

    /** id (a bound account) + money: at least the minimum and at most the balance; the fee is kept with it. */
    private JsonObject applicationWithdrawal(Request r) {
        JsonObject d = r.driver();
        JsonObject account = r.state.find("withdrawal_accounts", "id", r.param("id"));
        if (account == null || !d.get("id").getAsString().equals(text(account, "driver", ""))) {
            return fail("请选择提现方式");
        }
        JsonObject rules = r.state.section("wallet");
        double m = number(r.param("money"), "请输入正确的提现金额");
        double min = number(text(rules, "min_money_drive", "0"), "金额错误");
        double balance = number(text(d, "money", "0"), "金额错误");
        if (m < min) {
            return fail("提现金额不能小于" + text(rules, "min_money_drive", "0"));
        }
        if (m > balance) {
            return fail("余额不足");
        }
        d.addProperty("money", money(balance - m));
        String time = now("yyyy-MM-dd HH:mm:ss");
        JsonObject w = new JsonObject();
        w.addProperty("id", r.state.nextId("withdrawals"));
        w.add("driver", d.get("id"));
        w.addProperty("account_id", text(account, "id", ""));
        w.addProperty("money", money(m));
        w.addProperty("fee", money(m * number(text(rules, "percent_drive", "0"), "金额错误") / 100));
        w.addProperty("status", "1");
        w.addProperty("create_time", time);
        r.state.list("withdrawals").add(w);
        JsonObject row = new JsonObject();
        row.addProperty("id", r.state.nextId("balance_ledger"));
        row.add("driver", d.get("id"));
        row.addProperty("num", "-" + money(m));
        row.addProperty("type", 3);
        row.addProperty("create_time", time);
        r.state.list("balance_ledger").add(row);
        return ok("提现申请已提交", null);
    }

    /** startTime / endTime (yyyy-MM-dd, when sent) bound the day of the request. */
    private JsonObject withdrawalDetails(Request r) {
        List<JsonObject> rows = mineSorted(r, "withdrawals");
        String start = r.param("startTime");
        String end = r.param("endTime");
        rows.removeIf(w -> {
            String day = text(w, "create_time", "").substring(0, 10);
            return !start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0;
        });
        JsonObject data = new JsonObject();
        data.add("list", page(r, rows));
        return ok(data);
    }

    /** Alipay: the authorization string for this driver; WeChat: the app id. */
    private JsonObject configuration(Request r, String key) {
        JsonObject d = r.driver();
        JsonObject rules = r.state.section("wallet");
        JsonObject data = new JsonObject();
        data.addProperty(key, key.equals("appid") ? text(rules, "wx_app_id", "")
                : "apiname=com.alipay.account.auth&app_id=" + text(rules, "alipay_app_id", "")
                + "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT&target_id="
                + d.get("id").getAsString() + "_" + System.currentTimeMillis());
        return ok(data);
    }

    /** type 1 Alipay / 2 WeChat + the sign-in code: binds (or rebinds) the account the code stands for. */
    private JsonObject tripartiteAuthorization(Request r) {
        JsonObject d = r.driver();
        String type = r.param("type");
        String code = r.param("code");
        if (!type.equals("1") && !type.equals("2") || code.length() < 4) {
            return fail("授权失败");
        }
        JsonObject account = null;
        for (JsonObject a : mineSorted(r, "withdrawal_accounts")) {
            if (type.equals(text(a, "type", ""))) {
                account = a;
            }
        }
        if (account == null) {
            account = new JsonObject();
            account.addProperty("id", String.valueOf(r.state.nextId("withdrawal_accounts")));
            account.add("driver", d.get("id"));
            account.addProperty("type", type);
            r.state.list("withdrawal_accounts").add(account);
        }
        account.addProperty("nickname", (type.equals("1") ? "支付宝用户" : "微信用户") + code.substring(code.length() - 4));
        account.addProperty("headimg", "");
        account.addProperty("create_time", now("yyyy-MM-dd HH:mm:ss"));
        return ok("绑定成功", null);
    }

    private JsonObject promotionalInformation(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("invite_code", text(r.driver(), "code", ""));
        data.addProperty("content", text(r.state.section("wallet"), "promotion", ""));
        return ok(data);
    }

    /** package_id (its money is charged) or money, payment 1 Alipay / 2 WeChat: an unpaid order for that SDK. */
    private JsonObject topUpSubmission(Request r) {
        JsonObject d = r.driver();
        String packageId = r.param("package_id");
        double m = number(r.param("money"), "请输入正确的充值金额");
        if (!packageId.isEmpty()) {
            JsonObject p = r.state.find("topup_packages", "id", packageId);
            if (p == null) {
                return fail("充值套餐不存在");
            }
            m = number(text(p, "money", "0"), "金额错误");
        }
        String payment = r.param("payment");
        if (m <= 0) {
            return fail("请输入正确的充值金额");
        }
        if (!payment.equals("1") && !payment.equals("2")) {
            return fail("请选择支付方式");
        }
        long id = r.state.nextId("topups");
        String tradeNo = now("yyyyMMddHHmmss") + id;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("driver", d.get("id"));
        order.addProperty("package_id", packageId);
        order.addProperty("money", money(m));
        order.addProperty("payment", payment);
        order.addProperty("out_trade_no", tradeNo);
        order.addProperty("status", "unpaid");
        r.state.list("topups").add(order);
        JsonObject rules = r.state.section("wallet");
        JsonObject data = new JsonObject();
        if (payment.equals("1")) {
            data.addProperty("payinfo", "app_id=" + text(rules, "alipay_app_id", "") + "&method=alipay.trade.app.pay"
                    + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + money(m) + "\",\"subject\":\"余额充值\"}");
        } else {
            data.addProperty("mch_id", text(rules, "wx_mch_id", ""));
            data.addProperty("prepay_id", "wx" + tradeNo);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("nonce_str", r.state.newToken());
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", r.state.newToken().toUpperCase(Locale.ROOT));
        }
        return ok(data);
    }

    /**
     * verify (the code typed on the code step) + newpwd/repwd: the password changes and the driver is
     * signed out (the next login gets a new token).
     */
    private JsonObject changePassword(Request r) {
        JsonObject d = r.driver();
        String pwd = r.param("newpwd");
        if (r.param("verify").isEmpty()) {
            return fail("请输入验证码");
        }
        if (!pwd.matches("^(?=.*[0-9])(?=.*[A-Za-z])[A-Za-z0-9]{6,12}$")) {
            return fail("请输入密码(6~12位字母+数字)");
        }
        if (!pwd.equals(r.param("repwd"))) {
            return fail("两次输入的密码不一致");
        }
        d.addProperty("password", pwd);
        d.remove("token");
        d.remove("refertoken");
        return ok("修改成功", null);
    }

    /** phone (new, free) + verify (the code issued for it). */
    private JsonObject modifyPhone(Request r) {
        JsonObject d = r.driver();
        String phone = r.param("phone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            return fail("请输入正确手机号码");
        }
        if (r.state.driverByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!r.state.useCode(phone, r.param("verify"))) {
            return fail("验证码错误");
        }
        d.addProperty("phone", phone);
        return ok("修改成功", null);
    }
}
