/*
 * Shows the main layout and, on creation, opens one TCP connection on a background thread, writes
 * a fixed line of text and prints every line the server returns until it closes the connection.
 * The host and port come from system properties, falling back to string resources, and the socket
 * and its streams are kept in fields that the worker thread writes.
 */
package com.dorsarel.xadrive.widget.jpush;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AppApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    private Socket socket;
    private BufferedReader reader;
    private OutputStream outputStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 设置要发送的数据
        String dataToSend = "这是要发送的数据示例"; // 设置要发送的数据示例

        // 提交网络任务，使用 ExecutorService 创建线程池
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        // Each onCreate creates a new single-thread pool and submits one connection; the pool
        // ends its thread once that connection is done.
        submitNetworkTask(executorService, dataToSend);
        executorService.shutdown();

    }

    // 发起网络请求
    public void submitNetworkTask(ExecutorService executorService, final String dataToSend) {
        // A system property overrides the resource value. The port must parse as an int, or
        // Integer.parseInt throws on the calling thread before any task is submitted.
        final String host = System.getProperty("xadrive.socket.host", AppApplication.getContext().getString(R.string.socket_host)); // 服务器地址
        final int port = Integer.parseInt(System.getProperty("xadrive.socket.port", AppApplication.getContext().getString(R.string.socket_port))); // 服务器端口
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = new Socket(host, port); // 建立 Socket 连接
                    reader = new BufferedReader(new InputStreamReader(socket.getInputStream())); // 获取输入流
                    outputStream = socket.getOutputStream(); // 获取输出流
                    String messageToSend = dataToSend + "\n"; // 准备要发送的消息
                    outputStream.write(messageToSend.getBytes()); // 发送消息
                    outputStream.flush(); // 刷新输出流

                    String response;
                    // readLine blocks until a line arrives and returns null only when the server
                    // closes its side, so the log below runs after the whole exchange.
                    while ((response = reader.readLine()) != null) { // 读取服务器的响应
                        System.out.println("luo接收到服务器数据: " + response); // 打印服务器返回的数据
                    }
                    Log.d(TAG, "luo正在发送数据: " + dataToSend); // 日志记录发送的数据
                } catch (Exception e) {
                    e.printStackTrace(); // 捕获并打印异常
                } finally {
                    try {
                        if (socket != null) {
                            // Closing the socket also closes the reader and output stream taken
                            // from it.
                            socket.close(); // 关闭连接及其输入输出流
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }
}
