// Backend stand-in, lists area: the driver's orders (all / this month / last month, completed by
// kind), the reservation hall and grabbing an order, orders a driver dispatches for a customer and
// their cancelling, nearby drivers, weekly/monthly tasks, accident hotlines, announcement details.
// Orders live in the "orders" section (shared with OrderApi, same status codes): OrderDetailsBean keys
// plus "driver" (phone of the driver serving it, "" while none) and "sender" (phone of the driver who
// dispatched it). status: 1 待派单, 2 已派单 (offered), 3 已接单 ... 8 待结账, 9/10 已完成, 11 已取消.
package xadrive.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ListApi extends Api {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(Router router) {
        router.add("api/order_list", this::orderList);
        router.add("api/order_of_today", this::orderOfToday);
        router.add("api/reservation_hall", this::reservationHall);
        router.add("api/booking", this::booking);
        router.add("api/send_orders", this::sendOrders);
        router.add("api/i_sent_order", this::iSentOrder);
        router.add("api/my_order_iscancelled", this::cancel);
        router.add("api/list_of_drivers", this::listOfDrivers);
        router.add("api/tasks_of_the_week", r -> tasks(r, "week"));
        router.add("api/this_month_mission", r -> tasks(r, "month"));
        router.add("api/accident_handling", r -> {
            r.driver();
            return ok(r.state.section("accident_handling"));
        });
        router.add("api/announcement_details", this::announcement);
    }

    /** Orders the driver accepted (status 3 on), newest first; type "1" ended this month, "2" last month. */
    private JsonObject orderList(Request r) {
        String me = phone(r);
        String type = r.param("type");
        YearMonth now = YearMonth.now();
        String month = type.equals("1") ? now.toString() : type.equals("2") ? now.minusMonths(1).toString() : "";
        return listPage(r, orders(r, o -> str(o, "driver").equals(me) && status(o) >= 3 && str(o, "end_time").startsWith(month)));
    }

    /** Completed orders (8, 9, 10); type 1 优推单 (代叫 kinds 2-5), 2 系统单, 3 报单 (自建), 4 待结算. */
    private JsonObject orderOfToday(Request r) {
        String me = phone(r);
        String type = r.param("type");
        return listPage(r, orders(r, o -> {
            int s = status(o);
            int from = o.has("from_type") ? o.get("from_type").getAsInt() : 0;
            return str(o, "driver").equals(me) && s >= 8 && s <= 10
                    && (type.isEmpty() || type.equals("1") && from >= 2 && from <= 5 || type.equals("2") && from == 1
                    || type.equals("3") && from == 6 || type.equals("4") && s == 8);
        }));
    }

    /** Orders waiting for a driver that others dispatched; type = time_type (1 日常, 2 长途) or all. */
    private JsonObject reservationHall(Request r) {
        String me = phone(r);
        String type = r.param("type");
        JsonArray data = new JsonArray();
        for (JsonObject o : orders(r, o -> status(o) == 1 && str(o, "driver").isEmpty() && !str(o, "sender").equals(me)
                && (type.isEmpty() || type.equals(str(o, "time_type"))))) {
            data.add(hallRow(o));
        }
        return ok(data);
    }

    /** Grabs a waiting order: it becomes the driver's, accepted (3). */
    private JsonObject booking(Request r) {
        String me = phone(r);
        JsonObject o = order(r);
        if (status(o) != 1 || !str(o, "driver").isEmpty()) {
            return fail("该订单已被其他司机抢走");
        }
        o.addProperty("driver", me);
        o.addProperty("status", 3);
        return ok("抢单成功", hallRow(o));
    }

    /** A dispatch for a customer: divers_count orders waiting for drivers, sent by this driver. */
    private JsonObject sendOrders(Request r) {
        JsonObject me = r.driver();
        String timeType = r.param("time_type");
        int count = r.param("divers_count").matches("[1-5]") ? Integer.parseInt(r.param("divers_count")) : 0;
        if (!r.param("phone").matches("1[3-9]\\d{9}")) {
            return fail("客户手机号码有误");
        }
        if (r.param("start_point").isEmpty() || !r.param("start_lat").matches("-?[0-9.]+") || !r.param("start_lon").matches("-?[0-9.]+")) {
            return fail("请选择出发地址");
        }
        if (!timeType.matches("[12]") || timeType.equals("2") && r.param("start_times").isEmpty() || count == 0) {
            return fail("派单信息不完整");
        }
        String now = LocalDateTime.now().format(TIME);
        for (int i = 0; i < count; i++) {
            JsonObject o = new JsonObject();
            long id = r.state.nextId("orders");
            o.addProperty("id", id);
            o.addProperty("orderno", "XA" + LocalDate.now().toString().replace("-", "") + String.format("%04d", id));
            for (String key : new String[]{"phone", "start_lon", "start_lat", "start_point", "time_type"}) {
                o.addProperty(key, r.param(key));
            }
            o.addProperty("start_times", timeType.equals("2") ? r.param("start_times") : now);
            o.addProperty("end_point", "");
            o.addProperty("appoint_long", "0");
            o.addProperty("pay_price", "0.00");
            o.addProperty("from_type", 2);
            o.addProperty("status", 1);
            o.addProperty("driver", "");
            o.addProperty("sender", str(me, "phone"));
            r.state.list("orders").add(o);
        }
        return ok("派单成功", new JsonObject());
    }

    /** Orders this driver dispatched, except cancelled ones, newest first. */
    private JsonObject iSentOrder(Request r) {
        String me = phone(r);
        return listPage(r, orders(r, o -> str(o, "sender").equals(me) && status(o) != 11));
    }

    /** Other drivers' last reported position and state (dstatus 1-6), as the seed lists them. */
    private JsonObject listOfDrivers(Request r) {
        String me = phone(r);
        return listPage(r, rows(r.state.list("nearby_drivers"), d -> !str(d, "phone").equals(me)));
    }

    /** The dispatching driver cancels a dispatched order while no driver has accepted it. */
    private JsonObject cancel(Request r) {
        String me = phone(r);
        JsonObject o = order(r);
        if (!str(o, "sender").equals(me)) {
            return fail("只能取消自己派的订单");
        }
        if (status(o) >= 3) {
            return fail("司机已接单，不能取消");
        }
        if (r.param("cancel_reason").isEmpty()) {
            return fail("请输入取消原因");
        }
        o.addProperty("status", 11);
        o.addProperty("cancel_reason", r.param("cancel_reason"));
        return ok("取消成功", null);
    }

    /**
     * Tasks of the "week" or "month" from the "tasks" section; fin_count counts the driver's
     * completed orders (9, 10; of from_type when the task names one) that ended in this period
     * (work) and in the one before (up_work).
     */
    private JsonObject tasks(Request r, String period) {
        String me = phone(r);
        JsonObject all = r.state.section("tasks");
        LocalDate today = LocalDate.now();
        LocalDate start = period.equals("week") ? today.with(DayOfWeek.MONDAY) : today.withDayOfMonth(1);
        LocalDate before = period.equals("week") ? start.minusWeeks(1) : start.minusMonths(1);
        JsonObject data = new JsonObject();
        data.add("desc", all.get("desc"));
        data.add("work", taskRows(r, me, all.getAsJsonArray(period), start, today.plusDays(1)));
        data.add("up_work", taskRows(r, me, all.getAsJsonArray(period), before, start));
        return ok(data);
    }

    private JsonObject taskRows(Request r, String me, JsonArray tasks, LocalDate from, LocalDate to) {
        JsonArray content = new JsonArray();
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            List<JsonObject> done = orders(r, o -> {
                String day = str(o, "end_time").length() >= 10 ? str(o, "end_time").substring(0, 10) : "";
                return str(o, "driver").equals(me) && (status(o) == 9 || status(o) == 10) && !day.isEmpty()
                        && day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) < 0
                        && (!t.has("from_type") || t.get("from_type").equals(o.get("from_type")));
            });
            JsonObject row = new JsonObject();
            row.add("title", t.get("title"));
            row.add("need_count", t.get("need_count"));
            row.addProperty("fin_count", done.size());
            content.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        return o;
    }

    private JsonObject announcement(Request r) {
        r.driver();
        JsonObject a = r.state.find("announcements", "id", r.param("id"));
        return a == null ? fail("公告不存在") : ok(a);
    }

    /** The order of param id (or order_id). */
    private static JsonObject order(Request r) {
        String id = r.param("id").isEmpty() ? r.param("order_id") : r.param("id");
        JsonObject o = r.state.find("orders", "id", id);
        if (o == null) {
            throw new Failure("订单不存在");
        }
        return o;
    }

    private static JsonObject hallRow(JsonObject o) {
        JsonObject row = o.deepCopy();
        row.addProperty("order_id", str(o, "id"));
        return row;
    }

    /** Orders matching, newest (highest id) first. */
    private static List<JsonObject> orders(Request r, Predicate<JsonObject> keep) {
        List<JsonObject> l = rows(r.state.list("orders"), keep);
        l.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return l;
    }

    private static List<JsonObject> rows(JsonArray list, Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : list) {
            if (keep.test(e.getAsJsonObject())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** data {"list": page p (from 1) of pageNum rows (default 10)}. */
    private static JsonObject listPage(Request r, List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        data.add("list", page(r, rows));
        return ok(data);
    }

    private static String phone(Request r) {
        return str(r.driver(), "phone");
    }

    private static int status(JsonObject o) {
        return o.has("status") ? o.get("status").getAsInt() : 0;
    }
}
