package cn.briroza.robot.utils.wifiSocket.thread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the robot over a connected socket, one line per message. Reports to the handler:
 * 2 when running on the connected socket, 6 with "MSG" for each line received, and after each
 * sendData 3 (sent) or 4 (failed) with "MSG".
 */
public class ConnectThread extends Thread {
    private static final int DEVICE_CONNECTED = 2;
    private static final int SEND_MSG_SUCCSEE = 3;
    private static final int SEND_MSG_ERROR = 4;
    private static final int GET_MSG = 6;

    private final Socket socket;
    private final Handler handler;

    public ConnectThread(Socket socket, Handler handler) {
        this.socket = socket;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(DEVICE_CONNECTED);
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                post(GET_MSG, line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    /** Sends one line to the robot. */
    public void sendData(String msg) {
        try {
            OutputStream out = socket.getOutputStream();
            out.write((msg + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            post(SEND_MSG_SUCCSEE, msg);
        } catch (IOException e) {
            e.printStackTrace();
            post(SEND_MSG_ERROR, e.toString());
        }
    }

    /** Closes the socket, which ends run(). */
    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void post(int what, String msg) {
        Message message = Message.obtain(handler, what);
        Bundle bundle = new Bundle();
        bundle.putString("MSG", msg);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
