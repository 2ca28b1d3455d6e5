// Backend stand-in, main screen: going on and off duty (the driver's dstatus and today's online
// time), 平安到家, today's figures, the app version, announcements and the driver school.
package xadrive.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;

public class MainApi extends Api {

    /** dstatus as ListOfDriversAdapter names them: 1 离线 2 下线 3 等单中 4 接单中 5 代驾中 6 报单中. */
    static final int OFF = 2, WAITING = 3;

    @Override
    public void register(Router router) {
        router.add("api/gotowork", this::goToWork);
        router.add("api/gotowork1", this::safeHome);
        router.add("api/home_data", this::homeData);
        router.add("api/home_data1", this::homeData);
        router.add("api/version", r -> ok(r.state.section("app_version")));
        router.add("api/list_of_announcements", r -> ok(page(r, "announcements", "id", "title")));
        router.add("api/driver_school", r -> ok(page(r, "driver_school", "id", "title", "create_time", "msg")));
        router.add("api/driver_school_details", this::schoolDetails);
        router.add("api/upload_driver_study_time", this::studyTime);
    }

    /** status 1 上班, 2 下班, 3 休息; no going off while an order runs (dstatus 4..6). */
    private JsonObject goToWork(Request r) {
        JsonObject d = r.driver();
        String status = r.param("status");
        int dstatus = dstatus(d);
        long now = Instant.now().getEpochSecond();
        if ("1".equals(status)) {
            if (dstatus < WAITING) {
                d.addProperty("dstatus", WAITING);
                d.addProperty("online_since", now);
            }
        } else if ("2".equals(status) || "3".equals(status)) {
            if (dstatus > WAITING) {
                return fail("当前有进行中的订单，不能下班");
            }
            d.addProperty("online_seconds", onlineSeconds(d));
            d.addProperty("online_date", LocalDate.now().toString());
            d.remove("online_since");
            d.addProperty("dstatus", "2".equals(status) ? OFF : 1);
        } else {
            return fail("状态错误");
        }
        for (String key : new String[]{"versionName", "device", "jg_device"}) {
            d.addProperty(key, r.param(key));
        }
        return ok(new JsonObject());
    }

    /** 平安到家: the report is kept for the station. */
    private JsonObject safeHome(Request r) {
        JsonObject report = new JsonObject();
        report.addProperty("phone", r.driver().get("phone").getAsString());
        report.addProperty("status", r.param("status"));
        report.addProperty("time", Instant.now().getEpochSecond());
        r.state.list("safe_home").add(report);
        return ok("已通知分站", new JsonObject());
    }

    /** Today's paid orders of the driver (status 9/10, end_time today), online minutes, dstatus. */
    private JsonObject homeData(Request r) {
        JsonObject d = r.driver();
        String phone = d.get("phone").getAsString();
        String today = LocalDate.now().toString();
        BigDecimal income = BigDecimal.ZERO;
        int count = 0;
        String running = "0";
        for (JsonElement e : r.state.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!phone.equals(str(o, "driver"))) {
                continue;
            }
            int status = o.has("status") ? o.get("status").getAsInt() : 0;
            if ((status == 9 || status == 10) && str(o, "end_time").startsWith(today)) {
                count++;
                income = income.add(new BigDecimal(str(o, "pay_price").isEmpty() ? "0" : str(o, "pay_price")));
            } else if (status > 1 && status < 7) {
                running = str(o, "id");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("dstatus", dstatus(d));
        data.addProperty("order_id", running);
        data.add("noticelist", new JsonArray());
        data.addProperty("today_income", income.setScale(2).toPlainString());
        data.addProperty("online_time", onlineSeconds(d) / 60);
        data.addProperty("today_order", count);
        return ok(data);
    }

    private JsonObject schoolDetails(Request r) {
        JsonObject item = r.state.find("driver_school", "id", r.param("id"));
        return item == null ? fail("内容不存在") : ok(item);
    }

    /** Study seconds per driver phone and lesson id, added up. */
    private JsonObject studyTime(Request r) {
        JsonObject item = r.state.find("driver_school", "id", r.param("id"));
        if (item == null) {
            return fail("内容不存在");
        }
        JsonObject mine = r.state.section("study_time").getAsJsonObject(r.driver().get("phone").getAsString());
        if (mine == null) {
            mine = new JsonObject();
            r.state.section("study_time").add(r.driver().get("phone").getAsString(), mine);
        }
        long before = mine.has(r.param("id")) ? mine.get(r.param("id")).getAsLong() : 0;
        mine.addProperty(r.param("id"), before + Long.parseLong(r.param("seconds").isEmpty() ? "0" : r.param("seconds")));
        return ok(item);
    }

    /** Page p (from 1) of pageNum items of a list section, with only the given keys. */
    private static JsonObject page(Request r, String section, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonElement item : page(r, r.state.list(section).asList())) {
            JsonObject o = new JsonObject();
            for (String key : keys) {
                o.add(key, item.getAsJsonObject().get(key));
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static int dstatus(JsonObject d) {
        return d.has("dstatus") ? d.get("dstatus").getAsInt() : OFF;
    }

    /** Seconds online today: the closed spells of today plus the running one. */
    private static long onlineSeconds(JsonObject d) {
        long closed = LocalDate.now().toString().equals(str(d, "online_date")) ? d.get("online_seconds").getAsLong() : 0;
        long since = d.has("online_since") ? d.get("online_since").getAsLong() : 0;
        return closed + (since > 0 ? Instant.now().getEpochSecond() - since : 0);
    }
}
