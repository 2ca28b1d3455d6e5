package xadrive.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The login rules of the server stand-in that the app's login tests rest on. */
public class StubServerTest {

    private final StubServer server = new StubServer();
    private String base;

    @Before
    public void setUp() throws Exception {
        base = server.start(0);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest req = HttpRequest.newBuilder(URI.create(base + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        String body = HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        JsonObject bad = post("api/login", "phone", "13800000000", "password", "wrong1");
        assertEquals(400, code(bad));
        assertEquals("密码或验证码错误", bad.get("msg").getAsString());
        JsonObject good = post("api/login", "phone", "13800000000", "password", "a123456");
        assertEquals(3, good.getAsJsonObject("data").get("astatus").getAsInt());
        assertEquals("token-approved", good.getAsJsonObject("data").get("token").getAsString());
    }

    @Test
    public void codeLoginNeedsTheIssuedCodeOnce() throws Exception {
        String code = post("api/get_verification_code", "phone", "13800000000", "code_type", "1")
                .getAsJsonObject("data").get("code").getAsString();
        String wrong = code.equals("000000") ? "000001" : "000000";
        assertEquals(400, code(post("api/login", "phone", "13800000000", "password", wrong)));
        assertEquals(200, code(post("api/login", "phone", "13800000000", "password", code)));
        assertEquals(400, code(post("api/login", "phone", "13800000000", "password", code)));
    }

    @Test
    public void aRegisteredPhoneLogsInUnderReview() throws Exception {
        assertEquals(400, code(post("api/get_verification_code", "phone", "13800000000", "code_type", "2")));
        String code = post("api/get_verification_code", "phone", "13700000000", "code_type", "2")
                .getAsJsonObject("data").get("code").getAsString();
        JsonObject reg = post("api/user_registration", "phone", "13700000000", "verify", code,
                "newpwd", "b123456", "repwd", "b123456", "nickname", "王师傅");
        assertEquals(200, code(reg));
        JsonObject login = post("api/login", "phone", "13700000000", "password", "b123456");
        assertEquals(2, login.getAsJsonObject("data").get("astatus").getAsInt());
        assertEquals("王师傅", login.getAsJsonObject("data").get("nickname").getAsString());
    }
}
