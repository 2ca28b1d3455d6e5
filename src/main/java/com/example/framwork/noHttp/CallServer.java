/*
 * Sends POST bodies through one shared OkHttpClient and reports each outcome to an HttpListener on
 * the main thread. add numbers the request from a counter and resolves its url and headers through
 * NetSetting. It then enqueues the call; on OkHttp's thread it reads the whole body and posts
 * success or failure to the main looper. A call that has been cancelled reports nothing, so after
 * cancelAll no listener of a pending request hears back. formBody turns a parameter map into the
 * url-encoded body that add sends.
 */
package com.example.framwork.noHttp;

import android.os.Handler;
import android.os.Looper;

import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.utils.DLog;
import com.example.framwork.utils.SpUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The one request queue of the app: every request of BasePresenter and ProRequest is sent here,
 * so cancelAll() stops all of them. Replies and failures are handed over on the main thread.
 */
public class CallServer {

    /**
     * Created lazily by getRequestInstance; every caller shares its client and therefore the
     * dispatcher that cancelAll clears.
     */
    private static CallServer instance;
    /**
     * Timeouts are 15 s to connect, 30 s between reads and 60 s between writes.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * incrementAndGet gives 1 to the first request, then 2, 3 and so on; being atomic, concurrent
     * add calls never share a number.
     */
    private final AtomicInteger what = new AtomicInteger();

    /**
     * synchronized, so two threads racing on the first call cannot build two instances with
     * separate clients and queues.
     */
    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    /**
     * Cancels every pending request; a cancelled request calls nothing back.
     */
    public void cancelAll() {
        // Clears both queued and running calls; their callbacks see isCanceled() and return before
        // posting anything.
        client.dispatcher().cancelAll();
    }

    /**
     * Entries go in the map's iteration order; null values become "" rather than the text "null",
     * and others go through String.valueOf, so 3 becomes "3".
     */
    public static RequestBody formBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    /**
     * POSTs body to url (relative urls go to the configured server) with the login token and the
     * shared headers.
     *
     * @return the request's number, passed to the listener
     */
    public int add(String url, RequestBody body, final HttpListener listener) {
        // The number is taken before anything can fail, so the early-failure path below still
        // reports a real id.
        final int id = what.incrementAndGet();
        // Callbacks are posted through this handler, so the listener runs on the main thread
        // whichever thread calls add or runs OkHttp's callbacks.
        final Handler handler = new Handler(Looper.getMainLooper());
        Call call;
        // A null or malformed url throws while the request is built; the throw is caught here and
        // turned into onFailed instead of reaching the caller.
        try {
            // header() replaces any earlier value, and the shared headers are set after it, so a
            // shared header named "token" overrides this one.
            Request.Builder builder = new Request.Builder()
                    .url(NetSetting.getInstance().getUrl(url))
                    .header("token", String.valueOf(SpUtil.getParam("token", "")))
                    .post(body);
            for (Map.Entry<String, String> header : NetSetting.getInstance().getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            call = client.newCall(builder.build());
        } catch (RuntimeException e) {
            DLog.d("CallServer", url + " " + e);
            // Posted rather than called directly, so this failure also reaches the listener on the
            // main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed(id, e, "请求失败");
                }
            });
            return id;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A cancelled call also fails with an IOException; returning here keeps cancelAll
                // silent.
                if (call.isCanceled()) {
                    return;
                }
                DLog.d("CallServer", url + " " + e);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A timeout gets its own message; every other IOException gets the general
                        // network message.
                        listener.onFailed(id, e, e instanceof SocketTimeoutException ? "网络连接超时" : "网络连接失败，请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int httpCode = response.code();
                String text = null;
                try {
                    // Reads the whole body into memory on OkHttp's thread, so the main-thread
                    // callback gets a finished String.
                    text = response.body().string();
                } catch (IOException e) {
                    // A failed read is reported like a transport failure, including the cancelled
                    // check and the post to the main thread.
                    onFailure(call, e);
                    return;
                } finally {
                    // Closing in finally releases the connection even when reading fails.
                    response.close();
                }
                final String body = text;
                DLog.d("CallServer", url + " " + httpCode + " " + body);
                // Checked after reading, so a call cancelled while its body was downloading still
                // reports nothing.
                if (call.isCanceled()) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only HTTP 200 goes to onSucceed; a 404 reaches onFailed with a null
                        // exception and a message carrying 404. The envelope's business code is
                        // checked later by the listener.
                        if (httpCode == 200) {
                            listener.onSucceed(id, body);
                        } else {
                            listener.onFailed(id, null, "服务器异常(" + httpCode + ")");
                        }
                    }
                });
            }
        });
        return id;
    }

    /**
     * Called on the main thread.
     */
    public interface HttpListener {
        void onSucceed(int what, String body);

        /**
         * e is null when the server answered with a status other than 200.
         */
        void onFailed(int what, Exception e, String message);
    }
}
