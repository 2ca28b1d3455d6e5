// Backend stand-in: exact path -> handler ("api/login" style, no leading slash).
package xadrive.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class Router {

    public interface Handler {
        JsonObject handle(Request r);
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    public void add(String path, Handler handler) {
        if (handlers.put(path, handler) != null) {
            throw new IllegalStateException("接口重复注册: " + path);
        }
    }

    Handler find(String path) {
        return handlers.get(path);
    }
}
