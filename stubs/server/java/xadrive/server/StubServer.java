// Stand-in for the app's dispatch backend (not available): a small JDK HTTP server on 127.0.0.1
// answering the UrlContent paths in the {"code","msg","data"} envelope from in-memory State.
package xadrive.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StubServer {

    /** Every area of endpoints, one line each. */
    private static final Api[] AREAS = {
            new LoginApi(),
            new OrderApi(),
            new SpotCheckApi(),
            new MainApi(),
            new WalletApi(),
            new ListApi(),
    };

    /** System property naming another seed file; default stubs/server/data.json (project root). */
    public static final String DATA_PROPERTY = "xadrive.server.data";

    private final Router router = new Router();
    private HttpServer server;
    private State state;
    private String baseUrl;
    private StationSocket socket;

    public StubServer() {
        for (Api area : AREAS) {
            area.register(router);
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with fresh state; returns "http://127.0.0.1:PORT/". */
    public String start(int port) throws IOException {
        state = new State(Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data.json")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        socket = new StationSocket(state, port == 0 ? 0 : port + 1);
        return baseUrl;
    }

    public void stop() throws IOException {
        server.stop(0);
        socket.close();
        state.deleteFiles();
    }

    /** Port of the station socket (port + 1, or a free one for port 0): xadrive.socket.port. */
    public int socketPort() {
        return socket.port();
    }

    /** The live data, for tests that set up or check it. */
    public State state() {
        return state;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                Path file = state.file(path.substring(6));
                if (file == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    String type = URLConnection.guessContentTypeFromName(file.toString());
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
                }
                return;
            }
            JsonObject reply;
            synchronized (state) {
                reply = answer(path, new Request(ex, path, state, baseUrl));
            }
            send(ex, 200, "application/json;charset=utf-8", Api.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, Request r) {
        Router.Handler h = router.find(path);
        if (h == null) {
            return Api.envelope(404, "接口不存在", null);
        }
        try {
            return h.handle(r);
        } catch (Api.Failure f) {
            return Api.envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Api.envelope(500, "服务器错误：" + e, null);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Manual run: port from args[0], default 8080. */
    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer();
        String url = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("服务器已启动: " + url + "，分站 socket 端口: " + stub.socketPort());
    }
}
