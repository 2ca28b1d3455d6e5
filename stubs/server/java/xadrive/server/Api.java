// Backend stand-in: one area of endpoints. Each area class registers its paths in register(Router)
// and is listed once in StubServer.AREAS.
package xadrive.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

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
