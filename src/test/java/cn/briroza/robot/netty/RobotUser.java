package cn.briroza.robot.netty;

import cn.briroza.robot.Await;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.PlayStatusEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.stub.ApiServer;
import cn.briroza.stub.Servers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertTrue;

import cn.briroza.robot.common.Const;

/** Test support: a fresh registered user, its push channel, its robot, and the status events seen. */
public class RobotUser {
    public final LoginInfoBean login;
    public final List<PlayStatusEvent> statuses = new CopyOnWriteArrayList<>();

    /** Registers a new user on the API server and saves the login as the app does. */
    public RobotUser() throws Exception {
        Servers.start();
        String phone = "139" + String.format("%08d", Math.abs(UUID.randomUUID().getLeastSignificantBits() % 100000000));
        assertTrue(post(Const.SEND_CODE, null, "phone", phone).contains("200"));
        JSONObject reply = JSON.parseObject(post(Const.REGISTER, null, "phone", phone, "password", "secret1",
                "code", ApiServer.smsCode(phone), "name", "tester"));
        login = JSON.parseObject(reply.getString("data"), LoginInfoBean.class);
        APPDataPersistent.getInstance().setLoginInfoBean(login);
    }

    /** Saves the login with a bound robot of this mid, as after AddDeviceActivity. */
    public RobotUser withDevice(String mid) {
        DeviceBean device = new DeviceBean();
        device.setMid(mid);
        login.setDevice(device);
        APPDataPersistent.getInstance().setLoginInfoBean(login);
        return this;
    }

    public static String post(String url, String token, String... params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Opens the app's push channel for this user and waits for the robot state it is sent. */
    public RobotUser connect() {
        NettyManager.getmInstance().connect(RuntimeEnvironment.getApplication());
        Await.until(() -> !isOnline().isEmpty());
        EventBus.getDefault().register(this);
        return this;
    }

    public String isOnline() {
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "IsOnline", "");
    }

    /** Gives the robot this user's Wi-Fi over its hotspot, as the app does; returns its answer. */
    public String joinRobot() throws Exception {
        try (Socket s = new Socket(Const.HOTSPOT_HOST, 6806)) {
            s.getOutputStream().write(("home;12345678;" + login.getUid() + "\n").getBytes(StandardCharsets.UTF_8));
            return new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
        }
    }

    public PlayStatusEvent last() {
        return statuses.isEmpty() ? null : statuses.get(statuses.size() - 1);
    }

    /** Waits for a status from the robot with this song and play state. */
    public void awaitStatus(String song, int playing) {
        Await.until(() -> last() != null && song.equals(last().getSongname()) && last().getIsPlayingValue() == playing);
    }

    public void close() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatus(PlayStatusEvent event) {
        statuses.add(event);
    }
}
