/*
 * Stands in for the robot device (mid BRZ100001-01, the first entry of data/devices.json).
 * Its hotspot socket (Const.HOTSPOT_HOST, port 6806, as HBWifiActivity has it) takes one line
 * "ssid;password;uid" and answers one line "ok;<mid>" (or "error;..."); the robot then "joins
 * that Wi-Fi": it logs in to the push server for the uid (see PushServer for the protocol).
 * It plays its own list: 130001 play, 130002 pause, 130003 next, 130004 previous; each change,
 * and each second while playing, goes back to the push server as a status line.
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

public class Robot {
    public static final String MID = "BRZ100001-01";
    private static final String[] SONGS = {"小星星", "两只老虎", "世上只有妈妈好"};
    private static final int[] DURATIONS = {95, 80, 120};

    private String pushHost;
    private int pushPort;
    private Socket push;
    private int listpos, playpos;
    private boolean playing;

    void start(String host, int port, String pushHost, int pushPort) throws IOException {
        this.pushHost = pushHost;
        this.pushPort = pushPort;
        ServerSocket hotspot = new ServerSocket();
        hotspot.bind(new InetSocketAddress(host, port));
        Servers.daemon("robot-hotspot", () -> {
            while (true) {
                Socket s = hotspot.accept();
                Servers.daemon("robot-setup", () -> setup(s));
            }
        });
        Servers.daemon("robot-player", () -> {
            while (true) {
                Thread.sleep(1000);
                tick();
            }
        });
        System.out.println("[robot] " + MID + " hotspot on " + host + ":" + port);
    }

    /** One hotspot session: credentials in, one answer line out, then join the Wi-Fi. */
    private void setup(Socket s) throws IOException {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line = in.readLine();
            String[] parts = line == null ? new String[0] : line.split(";", -1);
            if (parts.length != 3 || parts[0].isEmpty() || parts[2].isEmpty()) {
                send(socket, "error;expected ssid;password;uid");
                return;
            }
            System.out.println("[robot] got Wi-Fi " + parts[0] + " for user " + parts[2]);
            send(socket, "ok;" + MID);
            join(parts[2]);
            socket.setSoTimeout(5000);
            try {
                System.out.println("[robot] app says: " + in.readLine());
            } catch (IOException ignored) {
            }
        }
    }

    /** Joins the Wi-Fi: a new push connection for the user, in place of the old one. */
    private synchronized void join(String uid) throws IOException {
        if (push != null) {
            push.close();
        }
        Socket socket = new Socket(pushHost, pushPort);
        push = socket;
        JSONObject login = new JSONObject(true);
        login.put("type", "login");
        login.put("role", "robot");
        login.put("uid", uid);
        login.put("mid", MID);
        send(socket, login.toJSONString());
        send(socket, status());
        Servers.daemon("robot-push", () -> listen(socket));
    }

    private void listen(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                JSONObject m = JSON.parseObject(line);
                if ("cmd".equals(m.getString("type"))) {
                    command(m.getIntValue("cmd"));
                }
            }
        } catch (IOException e) {
            System.out.println("[robot] push connection closed: " + e);
        }
    }

    private synchronized void command(int cmd) {
        System.out.println("[robot] command " + cmd);
        switch (cmd) {
            case 130001:
                playing = true;
                break;
            case 130002:
                playing = false;
                break;
            case 130003:
                move(1);
                break;
            case 130004:
                move(SONGS.length - 1);
                break;
            default:
                return;
        }
        send(push, status());
    }

    private void move(int step) {
        listpos = (listpos + step) % SONGS.length;
        playpos = 0;
        playing = true;
    }

    private synchronized void tick() {
        if (!playing || push == null) {
            return;
        }
        if (++playpos >= DURATIONS[listpos]) {
            move(1);
        }
        send(push, status());
    }

    private String status() {
        JSONObject s = new JSONObject(true);
        s.put("type", "status");
        s.put("playpos", playpos);
        s.put("duration", DURATIONS[listpos]);
        s.put("isPlayingValue", playing ? 1 : 0);
        s.put("songname", SONGS[listpos]);
        s.put("listpos", listpos);
        return s.toJSONString();
    }

    private static void send(Socket socket, String line) {
        Servers.sendLine(socket, line, "robot");
    }
}
