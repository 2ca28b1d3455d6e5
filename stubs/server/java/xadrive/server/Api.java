// Backend stand-in: one area of endpoints. Each area class registers its paths in register(Router)
// and is listed once in StubServer.AREAS.
package xadrive.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

public abstract class Api {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public abstract void register(Router router);

    /** Success envelope {"code":200,"msg":"成功","data":data}; data may be a JsonElement, a bean, a map or null. */
    public static JsonObject ok(Object data) {
        return envelope(200, "成功", data);
    }

    public static JsonObject ok(String msg, Object data) {
        return envelope(200, msg, data);
    }

    /** Failure envelope with code 400 and the message the app shows. */
    public static JsonObject fail(String msg) {
        return envelope(400, msg, null);
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** A field as text; "" when it is missing or null. */
    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Page p (from 1) of pageNum rows (default 10); a page number that is no number is refused. */
    static JsonArray page(Request r, List<? extends JsonElement> rows) {
        int p = Math.max(1, pageNumber(r.param("p"), 1));
        int size = Math.max(1, pageNumber(r.param("pageNum"), 10));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(rows.size(), p * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static int pageNumber(String s, int empty) {
        try {
            return s.isEmpty() ? empty : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Failure("页码错误");
        }
    }

    /** Thrown from a handler (or Request.driver()) to answer a failure envelope at once. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Failure(String msg) {
            this(400, msg);
        }
    }
}
