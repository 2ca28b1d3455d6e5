package com.example.framwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.mvp.RequestInfo;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.Bean.EventUnLogin;
import com.example.framwork.noHttp.FilterExecuteLinstener;
import com.example.framwork.noHttp.NetworkConfig;
import com.example.framwork.noHttp.OnRequestListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.SpUtil;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Both request stacks against a local HTTP server: envelope, failures, main-thread delivery, token expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RequestLayerTest {

    /**
     * Mirrors the envelope the server writes (code, msg, data); T is whatever the callback's
     * declared type asks data to become.
     */
    static class Envelope<T> {
        int code;
        String msg;
        T data;
    }

    /**
     * For api/ok, name echoes the posted form text and token echoes the request's token header.
     */
    static class Item {
        String name;
        String token;
    }

    public static class UnLoginSubscriber {
        boolean received;

        @Subscribe
        public void onUnLogin(EventUnLogin event) {
            received = true;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Slot 0 holds the success data, or the error code or message; slot 1 holds the message or
     * "finished". await polls slot 0 only, so every callback path writes slot 0.
     */
    private final Object[] result = new Object[2];

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The whole form is decoded and "name=" stripped, so this echo suits a single name
            // field: "name=张三" becomes "张三".
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            String path = exchange.getRequestURI().getPath();
            // Only /api/ok and /api/expired are matched; any other path, such as api/fail, gets
            // the code 500 envelope.
            String body = path.equals("/api/ok")
                    ? "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"name\":\"" + form.replace("name=", "")
                    + "\",\"token\":\"" + exchange.getRequestHeaders().getFirst("token") + "\"}]}"
                    : path.equals("/api/expired") ? "{\"code\":401,\"msg\":\"登录过期\",\"data\":null}"
                    : "{\"code\":500,\"msg\":\"密码错误\",\"data\":null}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length counts UTF-8 bytes, not characters, because the messages contain Chinese
            // text.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The base ends in a slash so that relative URLs such as api/ok are reached at /api/ok on
        // this server.
        System.setProperty("xadrive.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The config is static and shared, so resetting it before each test drops the filter
        // installed by the expiry test.
        CustomRequest.setConfig(NetworkConfig.newBuilder().build());
        // Stored so the api/ok response echoes "t-1" as the token, which the first test asserts.
        SpUtil.setParam("token", "t-1");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so a test that overrides the base URL, such as the unreachable one, leaves
        // nothing behind.
        System.clearProperty("xadrive.server");
    }

    /** Runs the main looper until the callback has stored a result (callbacks come on the main thread). */
    private void await() throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds; on timeout slot 0 stays null and the
        // test's assertions or casts then fail.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            // Runs the tasks queued on Robolectric's main looper, which is where the callbacks are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void successEnvelopeIsParsedIntoTheCallbacksGenericType() throws Exception {
        // An anonymous subclass keeps the full type argument Envelope<List<Item>> at runtime. If
        // onFail stores a String in slot 0, the cast that follows throws.
        ProRequest.get(app).setUrl("api/ok").addParam("name", "张三").build().postAsync(new ICallback<Envelope<List<Item>>>() {
            @Override
            public void onSuccess(Envelope<List<Item>> data) {
                result[0] = data;
            }

            @Override
            public void onFail(int errorCode, String message) {
                result[0] = message;
            }
        });
        await();
        Envelope<List<Item>> envelope = (Envelope<List<Item>>) result[0];
        assertEquals("张三", envelope.data.get(0).name);
        assertEquals("t-1", envelope.data.get(0).token);

        // data of another shape than declared (an array for a String) still succeeds, without data
        result[0] = null;
        postAndAwait("api/ok");
        assertEquals(200, ((Envelope<?>) result[0]).code);
        assertNull(((Envelope<?>) result[0]).data);
    }

    /**
     * On failure, slot 0 gets the boxed code and slot 1 the message: api/fail leaves 500 and
     * "密码错误".
     */
    private void postAndAwait(String url) throws InterruptedException {
        ProRequest.get(app).setUrl(url).build().postAsync(new ICallback<Envelope<String>>() {
            @Override
            public void onSuccess(Envelope<String> data) {
                result[0] = data;
            }

            @Override
            public void onFail(int errorCode, String message) {
                result[0] = errorCode;
                result[1] = message;
            }
        });
        await();
    }

    @Test
    public void failureEnvelopeGivesTheServersMessage() throws Exception {
        postAndAwait("api/fail");
        assertEquals(500, result[0]);
        assertEquals("密码错误", result[1]);
    }

    @Test
    public void unreachableServerGivesMinusOneAndAText() throws Exception {
        // Binding to port 0 and closing at once yields a port with nothing listening, so the
        // connection is refused.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        System.setProperty("xadrive.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        postAndAwait("api/ok");
        assertEquals(-1, result[0]);
        assertFalse(((String) result[1]).isEmpty());
    }

    @Test
    public void postFromDeliversToTheRequestListener() throws Exception {
        // The instance initializer runs during construction, so requestInfo is set before postFrom
        // is called.
        BasePresenter presenter = new BasePresenter(app) {
            {
                requestInfo = new RequestInfo("api/ok");
                requestInfo.put("name", "李四");
                postFrom(true, new OnRequestListener<BaseResponseBean>() {
                    @Override
                    public void requestFinish() {
                        result[1] = "finished";
                    }

                    @Override
                    public void requestSuccess(BaseResponseBean bean) {
                        // The envelope's data is an array, so it is parsed as Item[] and the first
                        // name is taken.
                        result[0] = bean.parseObject(Item[].class)[0].name;
                    }

                    @Override
                    public void requestFailed(int error, BaseResponseBean bean, Exception e, String errorMessage) {
                        result[0] = errorMessage;
                    }
                });
            }
        };
        await();
        assertEquals("李四", result[0]);
        assertEquals("finished", result[1]);
    }

    @Test
    public void expiredLoginPostsEventUnLogin() throws Exception {
        // Only logoutOfDate matters here: it is true for the expired response's code 401.
        CustomRequest.setConfig(NetworkConfig.newBuilder().filterExecuteLinstener(new FilterExecuteLinstener() {
            @Override
            public boolean filterOperation(Context context, BaseResponseBean bean, boolean isFinish, int what) {
                return false;
            }

            @Override
            public boolean logoutOfDate(BaseResponseBean bean, int what) {
                return bean.getCode() == 401;
            }
        }).build());
        UnLoginSubscriber subscriber = new UnLoginSubscriber();
        // Registered before posting so the event cannot be missed, and unregistered before
        // asserting so the default bus keeps no subscriber for later tests.
        EventBus.getDefault().register(subscriber);
        postAndAwait("api/expired");
        EventBus.getDefault().unregister(subscriber);
        assertTrue(subscriber.received);
        assertEquals("登录过期", result[1]);
    }
}
