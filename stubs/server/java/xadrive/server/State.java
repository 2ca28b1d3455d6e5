// Backend stand-in: the in-memory data, seeded from stubs/server/data.json. Every top-level key is
// a section (a JsonArray list or a JsonObject); areas add their own sections to data.json and read
// them with list()/section(). Requests run one at a time under this object's lock.
package xadrive.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.UUID;

public final class State {

    private final JsonObject root;
    private final Path fileDir;
    private final Random random = new Random();

    State(Path dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        fileDir = Files.createTempDirectory("xadrive-files");
    }

    /** The list section of this name, created empty when missing. */
    public synchronized JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The object section of this name, created empty when missing. */
    public synchronized JsonObject section(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The first object of list listName whose key has this value (compared as text), or null. */
    public synchronized JsonObject find(String listName, String key, String value) {
        for (JsonElement e : list(listName)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject driverByPhone(String phone) {
        return find("drivers", "phone", phone);
    }

    public JsonObject driverByToken(String token) {
        return token.isEmpty() ? null : find("drivers", "token", token);
    }

    /** Next id for list name: above both counters[name] and every "id" in the list. */
    public synchronized long nextId(String name) {
        JsonObject counters = section("counters");
        long max = counters.has(name) ? counters.get(name).getAsLong() : 0;
        if (root.has(name) && root.get(name).isJsonArray()) {
            for (JsonElement e : root.getAsJsonArray(name)) {
                JsonElement id = e.getAsJsonObject().get("id");
                if (id != null && id.isJsonPrimitive()) {
                    max = Math.max(max, id.getAsLong());
                }
            }
        }
        counters.addProperty(name, max + 1);
        return max + 1;
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Issues a 6-digit SMS code for the phone (the latest one replaces any earlier). */
    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        section("codes").addProperty(phone, code);
        return code;
    }

    /** True and the code is used up when it is the one issued for this phone. */
    public synchronized boolean useCode(String phone, String code) {
        JsonObject codes = section("codes");
        if (code.isEmpty() || !codes.has(phone) || !codes.get(phone).getAsString().equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** A copy of the driver without the password, as answers carry it. */
    public synchronized JsonObject view(JsonObject driver) {
        JsonObject o = driver.deepCopy();
        o.remove("password");
        return o;
    }

    /** Stores an uploaded file; returns its name under /files/. */
    public synchronized String saveFile(String originalName, byte[] data) throws IOException {
        int dot = originalName.lastIndexOf('.');
        String ext = dot >= 0 ? originalName.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "";
        String name = nextId("files") + ext;
        Files.write(fileDir.resolve(name), data);
        return name;
    }

    /** The stored file of this name, or null. */
    public synchronized Path file(String name) {
        if (!name.matches("[0-9]+(\\.[A-Za-z0-9]*)?")) {
            return null;
        }
        Path p = fileDir.resolve(name);
        return Files.isRegularFile(p) ? p : null;
    }

    synchronized void deleteFiles() throws IOException {
        try (java.util.stream.Stream<Path> s = Files.list(fileDir)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Files.delete(p);
            }
        }
        Files.delete(fileDir);
    }
}
