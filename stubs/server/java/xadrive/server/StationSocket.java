// Backend stand-in, the station's socket that widget/jpush/MainActivity.submitNetworkTask writes to
// (平安到家): a TCP listener on 127.0.0.1 that keeps each line in State "socket_messages", answers
// "ok" and closes the connection.
package xadrive.server;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

final class StationSocket {

    private final ServerSocket server;

    StationSocket(State state, int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    String line = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
                    JsonObject message = new JsonObject();
                    message.addProperty("text", line);
                    message.addProperty("time", Instant.now().getEpochSecond());
                    synchronized (state) {
                        state.list("socket_messages").add(message);
                    }
                    OutputStream out = s.getOutputStream();
                    out.write("ok\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException e) {
                    // closed by stop(), or the client went away
                }
            }
        }, "station-socket");
        thread.setDaemon(true);
        thread.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void close() throws IOException {
        server.close();
    }
}
