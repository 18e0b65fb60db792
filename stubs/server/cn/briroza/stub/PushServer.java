/*
 * Stands in for the robot's push server (Const.PUSH_HOST:PUSH_PORT): it joins the app's
 * NettyManager and the user's robot and passes commands and status between them.
 *
 * Protocol: TCP, UTF-8, one JSON object per line; "type" says what a line is.
 *   app   -> server  {"type":"login","role":"app","uid":"7"}
 *   robot -> server  {"type":"login","role":"robot","uid":"7","mid":"BRZ100001-01"}
 *                    sent when the robot has joined a Wi-Fi for user 7
 *   app   -> server  {"type":"cmd","cmd":130001}      passed to the user's robot as it is
 *                    (130001 play, 130002 pause/stop, 130003 next, 130004 previous)
 *   robot -> server  {"type":"status","playpos":12,"duration":95,"isPlayingValue":1,
 *                    "songname":"..","listpos":0}    passed to the user's apps as it is
 *   server -> app    {"type":"state","state":"OLE_ONLINE"|"OLE_OFFLINE"}
 *                    the user's robot state: on the app's login and when the robot comes or goes
 *   server -> app    {"type":"cmd","cmd":121000,"mid":"BRZ100001-01"}
 *                    bind: a robot has joined a Wi-Fi for the user
 */
package cn.briroza.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushServer {
    private final Map<String, Set<Conn>> apps = new HashMap<>();
    private final Map<String, Conn> robots = new HashMap<>();

    private static class Conn {
        final Socket socket;
        String uid;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(String line) {
            Servers.sendLine(socket, line, "push");
        }
    }

    void start(String host, int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress(host, port));
        Servers.daemon("push-server", () -> {
            while (true) {
                Socket s = server.accept();
                Servers.daemon("push-conn", () -> read(new Conn(s)));
            }
        });
        System.out.println("[push] serving " + host + ":" + port);
    }

    private void read(Conn c) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), StandardCharsets.UTF_8));
        boolean robot = false;
        try {
            String line;
            while ((line = in.readLine()) != null) {
                JSONObject m = JSON.parseObject(line);
                String type = m.getString("type");
                if ("login".equals(type)) {
                    robot = "robot".equals(m.getString("role"));
                    login(c, robot, m);
                } else if ("cmd".equals(type) && c.uid != null && !robot) {
                    Conn r;
                    synchronized (this) {
                        r = robots.get(c.uid);
                    }
                    System.out.println("[push] cmd " + m.getIntValue("cmd") + " for user " + c.uid + (r == null ? ": no robot" : ""));
                    if (r != null) {
                        r.send(line);
                    }
                } else if ("status".equals(type) && c.uid != null && robot) {
                    toApps(c.uid, line);
                }
            }
        } catch (IOException e) {
            System.out.println("[push] connection closed: " + e);
        } finally {
            c.socket.close();
            gone(c, robot);
        }
    }

    private void login(Conn c, boolean robot, JSONObject m) {
        String uid = m.getString("uid");
        Conn old;
        synchronized (this) {
            c.uid = uid;
            if (!robot) {
                apps.computeIfAbsent(uid, k -> new HashSet<>()).add(c);
                c.send(state(robots.containsKey(uid)));
                return;
            }
            old = robots.put(uid, c);
        }
        System.out.println("[push] robot " + m.getString("mid") + " joined for user " + uid);
        if (old != null) {
            try {
                old.socket.close();
            } catch (IOException ignored) {
            }
        }
        toApps(uid, state(true));
        JSONObject bind = new JSONObject(true);
        bind.put("type", "cmd");
        bind.put("cmd", 121000);
        bind.put("mid", m.getString("mid"));
        toApps(uid, bind.toJSONString());
    }

    private void gone(Conn c, boolean robot) {
        if (c.uid == null) {
            return;
        }
        synchronized (this) {
            if (!robot) {
                Set<Conn> set = apps.get(c.uid);
                if (set != null) {
                    set.remove(c);
                }
                return;
            }
            if (robots.get(c.uid) != c) {
                return;
            }
            robots.remove(c.uid);
        }
        toApps(c.uid, state(false));
    }

    private void toApps(String uid, String line) {
        Set<Conn> set;
        synchronized (this) {
            set = new HashSet<>(apps.getOrDefault(uid, new HashSet<>()));
        }
        for (Conn a : set) {
            a.send(line);
        }
    }

    private static String state(boolean online) {
        return "{\"type\":\"state\",\"state\":\"" + (online ? "OLE_ONLINE" : "OLE_OFFLINE") + "\"}";
    }
}
