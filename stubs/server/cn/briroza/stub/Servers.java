/*
 * Starts the stand-ins of everything the app talks to, on the addresses of the app's settings
 * (cn.briroza.robot.common.Const: briroza.api, briroza.push.host/port, briroza.hotspot):
 * ApiServer (the app's API server), PushServer (the robot's push channel) and Robot (the device,
 * on its hotspot port 6806). Tests call start(); `main` runs them until the process ends.
 */
package cn.briroza.stub;

import cn.briroza.robot.common.Const;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class Servers {
    private static final String STARTED = "briroza.stub.started";

    /**
     * Starts all stand-ins once per JVM. The flag is a system property because Robolectric may
     * load this class in more than one class loader. A port already in use means that stand-in
     * already runs there (another JVM on this machine), and it is used as it is.
     */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            try {
                serve(() -> new ApiServer().start());
                serve(() -> new PushServer().start(Const.PUSH_HOST, Const.PUSH_PORT));
                serve(() -> new Robot().start(Const.HOTSPOT_HOST, 6806, Const.PUSH_HOST, Const.PUSH_PORT));
            } catch (Exception e) {
                throw new IllegalStateException("stand-ins did not start", e);
            }
            System.setProperty(STARTED, "true");
        }
    }

    private static void serve(Task task) throws Exception {
        try {
            task.run();
        } catch (BindException e) {
            System.out.println("[stubs] port in use, the stand-in there is used: " + e.getMessage());
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    interface Task {
        void run() throws Exception;
    }

    static void daemon(String name, Task task) {
        Thread t = new Thread(() -> {
            try {
                task.run();
            } catch (Exception e) {
                System.out.println("[" + name + "] " + e);
            }
        }, name);
        t.setDaemon(true);
        t.start();
    }

    /** Writes one line to a peer of the line protocols; a failed write is only logged. */
    static void sendLine(Socket socket, String line, String name) {
        try {
            OutputStream out = socket.getOutputStream();
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            System.out.println("[" + name + "] send failed: " + e);
        }
    }
}
