// Backend stand-in: one parsed request. Form params (query string, x-www-form-urlencoded body or
// multipart fields), uploaded files (stored by State, given as URLs under /files/), header token.
package xadrive.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    public final String path;
    public final State state;
    /** Header "token" ("" when missing). */
    public final String token;
    /** "http://127.0.0.1:PORT/" */
    public final String baseUrl;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, List<String>> files = new HashMap<>();

    Request(HttpExchange ex, String path, State state, String baseUrl) throws IOException {
        this.path = path;
        this.state = state;
        this.baseUrl = baseUrl;
        String t = ex.getRequestHeaders().getFirst("token");
        this.token = t == null ? "" : t;
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(type));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The param's value, "" when it was not sent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** URLs of the files uploaded under this field name (empty list if none). */
    public List<String> files(String name) {
        List<String> l = files.get(name);
        return l == null ? Collections.<String>emptyList() : l;
    }

    /** The driver whose token came in the header; a code 401 failure when there is none. */
    public JsonObject driver() {
        JsonObject d = state.driverByToken(token);
        if (d == null) {
            throw new Api.Failure(401, "登录已过期，请重新登录");
        }
        return d;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String type) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        return m.find() ? m.group(1) : "";
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private void parseMultipart(byte[] body, String boundary) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past "\r\n" (or "--" after the last one)
            int next = indexOf(body, delim, start);
            int he = indexOf(body, headEnd, start);
            if (next < 0 || he < 0 || he > next) {
                break;
            }
            String head = new String(body, start, he - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, he + 4, next - 2); // the part ends with "\r\n"
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null && filename != null) {
                files.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(baseUrl + "files/" + state.saveFile(filename, data));
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
