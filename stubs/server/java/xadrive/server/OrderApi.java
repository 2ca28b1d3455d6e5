// Backend stand-in, orders area: an order offered to a driver (push or location reply), accepted or
// declined, driven (arrived, driving, waiting), priced at the destination, paid, reported.
// Order records ("orders" in data.json) are shaped like OrderDetailsBean plus "status", "driver"
// (phone) and "type" (1 exclusive, 2 shared, 4 exclusive whose refusal is reported).
// status: 1 待派单, 2 已派单 (offered to "driver"), 3 已接单, 4 已到达, 6 代驾中, 7 等待中,
// 8 待结账 (at the destination), 9 已完成 (cash), 10 已完成 (scan), 11 已取消.
package xadrive.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class OrderApi extends Api {

    private static final String[] STATUS = {"", "待派单", "已派单", "已接单", "已到达", "", "代驾中", "等待中",
            "待结账", "已完成", "已完成", "已取消"};

    @Override
    public void register(Router router) {
        router.add("api/getpushmessage", this::pushMessage);
        router.add("api/receive", r -> accept(r, false));
        router.add("api/receive1", r -> accept(r, true));
        router.add("api/turn_down", this::turnDown);
        router.add("api/order_details", r -> ok(details(mine(r, "order_id"))));
        router.add("api/reach_customer_location", r -> move(r, "到达约定地点", 4, 3));
        router.add("api/starting_vehicle", this::start);
        router.add("api/pause_and_wait", this::pause);
        router.add("api/continue_to_drive", this::resume);
        router.add("api/modify_destination", this::modifyDestination);
        router.add("api/chauffeur_charge", this::charge);
        router.add("api/click_to_reachdestination", this::reachDestination);
        router.add("api/cancel_middle_drive_order", this::cancel);
        router.add("api/cash_payment", this::cash);
        router.add("api/scan_to_pay", this::scanToPay);
        router.add("api/paymenttatus", this::payStatus);
        router.add("api/order_remarks_submission", this::report);
        router.add("api/order_remarks_submission1", this::feedback);
        router.add("api/update_location1", this::updateLocation);
        router.add("api/endlogin", this::endLogin);
    }

    /** The order (param key) of the logged-in driver; "订单不存在" for another driver's or an unknown one. */
    private static JsonObject mine(Request r, String key) {
        String phone = r.driver().get("phone").getAsString();
        JsonObject o = r.state.find("orders", "id", r.param(key));
        if (o == null || !phone.equals(str(o, "driver"))) {
            throw new Failure("订单不存在");
        }
        return o;
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Refuses the action unless the order is in one of the given statuses. */
    private static void require(JsonObject o, String action, int... allowed) {
        int status = o.get("status").getAsInt();
        if (Arrays.stream(allowed).noneMatch(s -> s == status)) {
            throw new Failure("订单" + STATUS[status] + "，不能" + action);
        }
    }

    private static JsonObject move(Request r, String action, int to, int... from) {
        JsonObject o = mine(r, "order_id");
        require(o, action, from);
        o.addProperty("status", to);
        return ok(null);
    }

    /** Waiting seconds so far, the running pause included. */
    private static long waitSeconds(JsonObject o) {
        long s = o.has("wait_second") ? o.get("wait_second").getAsLong() : 0;
        return o.get("status").getAsInt() == 7 ? s + now() - o.get("wait_start").getAsLong() : s;
    }

    private static JsonObject details(JsonObject o) {
        JsonObject d = o.deepCopy();
        d.addProperty("wait_second", waitSeconds(o));
        d.addProperty("is_wait", waitSeconds(o) > 0 ? 1 : 0);
        return d;
    }

    /** Offer deadline and seconds left for the offered order (drivers_push_id); the first ask starts the clock. */
    private JsonObject pushMessage(Request r) {
        JsonObject o = offered(r, "drivers_push_id");
        if (!o.has("deadline")) {
            o.addProperty("deadline", now() + o.get("offer_seconds").getAsLong());
        }
        return ok(offerTime(o));
    }

    private static JsonObject offerTime(JsonObject o) {
        JsonObject data = new JsonObject();
        long deadline = o.has("deadline") ? o.get("deadline").getAsLong() : now() + o.get("offer_seconds").getAsLong();
        data.addProperty("time", deadline);
        data.addProperty("second", Math.max(0, deadline - now()));
        return data;
    }

    /** An order offered to this driver and still open. */
    private static JsonObject offered(Request r, String key) {
        JsonObject o = mine(r, key);
        if (o.get("status").getAsInt() != 2) {
            throw new Failure("订单已失效");
        }
        if (o.has("deadline") && now() > o.get("deadline").getAsLong()) {
            throw new Failure("订单已超时");
        }
        return o;
    }

    /** 接单 (exclusive): offered -> accepted. 举手抢单 (shared): the driver joins the hands, the dispatcher decides. */
    private JsonObject accept(Request r, boolean shared) {
        JsonObject o = offered(r, "id");
        if (shared != "2".equals(str(o, "type"))) {
            return fail(shared ? "该订单不是共享单" : "共享单请举手抢单");
        }
        if (shared) {
            if (!o.has("hands")) {
                o.add("hands", new JsonArray());
            }
            o.getAsJsonArray("hands").add(r.driver().get("phone").getAsString());
            return ok(offerTime(o));
        }
        o.addProperty("status", 3);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(o, "id"));
        data.addProperty("wait_second", 0);
        return ok(data);
    }

    /** 拒接: the offer goes back to dispatch (status 1) without this driver. */
    private JsonObject turnDown(Request r) {
        JsonObject o = offered(r, "id");
        if (!o.has("declined")) {
            o.add("declined", new JsonArray());
        }
        o.getAsJsonArray("declined").add(str(o, "driver"));
        o.addProperty("status", 1);
        o.addProperty("driver", "");
        o.remove("deadline");
        return ok(null);
    }

    private JsonObject start(Request r) {
        JsonObject o = mine(r, "order_id");
        require(o, "开始代驾", 4);
        o.addProperty("status", 6);
        for (String key : new String[]{"starts_lon", "starts_lat", "starts_point"}) {
            o.addProperty(key, r.param(key));
        }
        o.addProperty("start_time", now());
        return ok(null);
    }

    private JsonObject pause(Request r) {
        JsonObject o = mine(r, "order_id");
        require(o, "暂停等待", 6);
        o.addProperty("status", 7);
        o.addProperty("wait_start", now());
        return ok(waitData(o));
    }

    private JsonObject resume(Request r) {
        JsonObject o = mine(r, "order_id");
        require(o, "继续行驶", 7);
        o.addProperty("wait_second", waitSeconds(o));
        o.addProperty("status", 6);
        return ok(waitData(o));
    }

    private static JsonObject waitData(JsonObject o) {
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(o, "id"));
        data.addProperty("wait_second", waitSeconds(o));
        return data;
    }

    private JsonObject modifyDestination(Request r) {
        JsonObject o = mine(r, "order_id");
        require(o, "修改终点", 3, 4, 6, 7);
        for (String key : new String[]{"end_lon", "end_lat", "end_point"}) {
            o.addProperty(key, r.param(key));
        }
        return ok(null);
    }

    /** Kilometres along the positions uploaded while driving. */
    private static double km(JsonObject o) {
        double m = 0;
        JsonArray track = o.has("drivers_order_position_location") ? o.getAsJsonArray("drivers_order_position_location") : new JsonArray();
        for (int i = 1; i < track.size(); i++) {
            JsonObject a = track.get(i - 1).getAsJsonObject(), b = track.get(i).getAsJsonObject();
            m += metres(num(a, "lat"), num(a, "lon"), num(b, "lat"), num(b, "lon"));
        }
        return Math.round(m / 10) / 100.0;
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Mileage fee: the plan's price per km beyond the distance the start price includes. */
    private static double mileageFee(JsonObject o, double km) {
        JsonObject p = o.getAsJsonObject("plansinfo").getAsJsonObject("priceset");
        return Math.max(0, km - num(p, "start_distance")) * num(p, "price");
    }

    private JsonObject charge(Request r) {
        JsonObject o = mine(r, "order_id");
        require(o, "计算代驾费", 6, 7);
        JsonObject data = new JsonObject();
        data.addProperty("drvice_price", mileageFee(o, km(o)));
        data.addProperty("long", String.format("%.2f", km(o)));
        return ok(data);
    }

    /** Arrived (end_time now): the fare from the plan, the track and the waiting minutes (beyond the free ones). */
    private JsonObject reachDestination(Request r) {
        JsonObject o = mine(r, "order_id");
        require(o, "到达目的地", 6, 7);
        o.addProperty("wait_second", waitSeconds(o));
        for (String key : new String[]{"ends_lon", "ends_lat", "ends_point"}) {
            o.addProperty(key, r.param(key));
        }
        JsonObject plan = o.getAsJsonObject("plansinfo");
        JsonObject wait = plan.getAsJsonObject("wait");
        double km = km(o);
        long minutes = (o.get("wait_second").getAsLong() + 59) / 60;
        double start = num(plan.getAsJsonObject("priceset"), "start_price");
        double mileage = mileageFee(o, km);
        double waiting = Math.max(0, minutes - num(wait, "time")) * num(wait, "price");
        double total = start + mileage + waiting;
        o.addProperty("longs", String.format("%.2f", km));
        o.addProperty("start_price", String.format("%.2f", start));
        o.addProperty("drvice_price", String.format("%.2f", mileage));
        o.addProperty("wait_minutes", minutes);
        o.addProperty("waits_price", String.format("%.2f", waiting));
        o.addProperty("total_price", String.format("%.2f", total));
        o.addProperty("pay_price", String.format("%.2f", Math.max(0, total - num(o, "coupon_price"))));
        o.addProperty("end_time", LocalDateTime.now().format(ListApi.TIME));
        o.addProperty("status", 8);
        return ok(details(o));
    }

    private JsonObject cancel(Request r) {
        JsonObject o = mine(r, "order_id");
        require(o, "取消", 3, 4);
        o.addProperty("cancel_reason", r.param("cancel_reason"));
        o.addProperty("status", 11);
        return ok(null);
    }

    private JsonObject cash(Request r) {
        JsonObject o = mine(r, "order_id");
        require(o, "现金收款", 8);
        o.addProperty("payment", 3);
        o.addProperty("status", 9);
        return ok(null);
    }

    /** The payment code for the customer to scan: a PNG under /files/ (a bit pattern of the pay link, no QR encoder here). */
    private JsonObject scanToPay(Request r) {
        JsonObject o = mine(r, "order_id");
        require(o, "扫码收款", 8);
        o.addProperty("payment", r.param("payment"));
        byte[] link = (r.baseUrl + "pay/" + str(o, "orderno") + "/" + str(o, "pay_price")).getBytes(StandardCharsets.UTF_8);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 400; i++) {
            boolean dark = (link[i / 8 % link.length] >> (i % 8) & 1) == 1;
            for (int p = 0; p < 100; p++) {
                img.setRGB(i % 20 * 10 + p % 10, i / 20 * 10 + p / 10, dark ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
            JsonObject data = new JsonObject();
            data.addProperty("code", r.baseUrl + "files/" + r.state.saveFile("pay.png", png.toByteArray()));
            return ok(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "1" once the customer has paid (paystatus set by the payment side; here only a test sets it). */
    private JsonObject payStatus(Request r) {
        JsonObject o = mine(r, "order_id");
        boolean paid = "1".equals(str(o, "paystatus"));
        if (paid && o.get("status").getAsInt() == 8) {
            o.addProperty("status", 10);
        }
        JsonObject data = new JsonObject();
        data.addProperty("paystatus", paid ? "1" : "0");
        return ok(data);
    }

    private static JsonArray photos(Request r) {
        JsonArray photos = new JsonArray();
        for (int i = 0; !r.param("photos[" + i + "]").isEmpty(); i++) {
            photos.add(r.param("photos[" + i + "]"));
        }
        return photos;
    }

    private JsonObject report(Request r) {
        JsonObject o = mine(r, "order_id");
        JsonObject report = new JsonObject();
        report.addProperty("content", r.param("content"));
        report.add("photos", photos(r));
        if (!o.has("reports")) {
            o.add("reports", new JsonArray());
        }
        o.getAsJsonArray("reports").add(report);
        return ok("报备成功", null);
    }

    private JsonObject feedback(Request r) {
        JsonObject f = new JsonObject();
        f.addProperty("driver", r.driver().get("phone").getAsString());
        f.addProperty("content", r.param("content"));
        f.addProperty("version", r.param("version"));
        f.add("photos", photos(r));
        r.state.list("feedback").add(f);
        return ok("反馈成功", null);
    }

    /**
     * The driver's position: added to the track of the order being driven; the reply carries an
     * order offered to this driver not yet sent (type 1/2), type 3 once signed off, else type 0.
     */
    private JsonObject updateLocation(Request r) {
        JsonObject d = r.driver();
        String phone = d.get("phone").getAsString();
        d.addProperty("lat", r.param("lat"));
        d.addProperty("lon", r.param("lon"));
        d.addProperty("address", r.param("address"));
        JsonObject reply = new JsonObject();
        if (d.has("online") && !d.get("online").getAsBoolean()) {
            reply.addProperty("type", 3);
            return ok(reply);
        }
        reply.addProperty("type", 0);
        for (JsonElement e : r.state.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!phone.equals(str(o, "driver"))) {
                continue;
            }
            int status = o.get("status").getAsInt();
            if (status == 6) {
                JsonObject point = new JsonObject();
                point.addProperty("lat", r.param("lat"));
                point.addProperty("lon", r.param("lon"));
                if (!o.has("drivers_order_position_location")) {
                    o.add("drivers_order_position_location", new JsonArray());
                }
                o.getAsJsonArray("drivers_order_position_location").add(point);
            } else if (status == 2 && reply.get("type").getAsInt() == 0 && !o.has("offer_sent") && ("1".equals(str(o, "type")) || "2".equals(str(o, "type")))) {
                o.addProperty("offer_sent", true);
                reply.addProperty("type", Integer.parseInt(str(o, "type")));
                reply.addProperty("id", str(o, "id"));
                reply.addProperty("phone", str(o, "phone"));
                reply.addProperty("lat", str(o, "start_lat"));
                reply.addProperty("lon", str(o, "start_lon"));
                reply.addProperty("end_point", str(o, "end_point"));
                reply.addProperty("address", str(o, "start_point"));
                reply.addProperty("address1", str(o, "start_point1"));
            }
        }
        return ok(reply);
    }

    /** Signed off (status 8 = 30 minutes offline): later uploads are told to stop. */
    private JsonObject endLogin(Request r) {
        JsonObject d = r.driver();
        d.addProperty("online", false);
        d.addProperty("end_status", r.param("status"));
        return ok(null);
    }
}
