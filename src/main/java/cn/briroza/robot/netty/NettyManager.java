/*
 * Keeps one newline-delimited TCP connection to the push server for the logged-in user. connect
 * reuses an open channel for the same uid; otherwise it closes the old one and dials again on a
 * single daemon event-loop thread, and the handler logs in once the socket is active. Each
 * incoming line is parsed as JSON and routed by "type": state goes to SharedPreferences, while
 * status and cmd become EventBus posts made from the event-loop thread. demandCMD writes through
 * whichever channel is current.
 */
package cn.briroza.robot.netty;

import android.content.Context;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.BindCMDEvent;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.PlayStatusEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.concurrent.DefaultThreadFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The push channel of the logged-in user (Const.PUSH_HOST:PUSH_PORT): one JSON object per line.
 * It logs in with the user's uid, sends the robot commands of demandCMD, stores the robot's
 * online state under "IsOnline" and posts the robot's play status (PlayStatusEvent) and the
 * server's commands such as bind 121000 (BindCMDEvent).
 */
public class NettyManager {
    /**
     * Created lazily under the class lock. The other fields are written by connect and read by
     * demandCMD and by the handler on the event-loop thread.
     */
    private static NettyManager mInstance;
    private EventLoopGroup group;
    private Channel channel;
    private String uid;
    private Context context;

    public static synchronized NettyManager getmInstance() {
        if (mInstance == null) {
            mInstance = new NettyManager();
        }
        return mInstance;
    }

    /**
     * Opens the channel for the logged-in user; called at the app's start and after login. Does
     * nothing without a login or when the channel of this user is already open.
     */
    public synchronized void connect(Context context) {
        this.context = context.getApplicationContext();
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        if (loginInfoBean == null || loginInfoBean.getUid() == null) {
            return;
        }
        if (channel != null && channel.isOpen() && loginInfoBean.getUid().equals(uid)) {
            return;
        }
        // channel is cleared before the old one is closed, so the old channel's channelInactive no
        // longer matches the current channel and does not mark the robot offline.
        Channel old = channel;
        channel = null;
        if (old != null) {
            old.close();
        }
        uid = loginInfoBean.getUid();
        if (group == null) {
            // A single thread is enough for one channel. It is created as a daemon and kept for
            // later reconnects.
            group = new NioEventLoopGroup(1, new DefaultThreadFactory("push", true));
        }
        // Each handler captures the uid current at dial time, so a later connect for another user
        // cannot change what an older channel logs in as.
        final String loginUid = uid;
        Bootstrap bootstrap = new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Incoming bytes are split on newlines, with at most 8192 bytes per line
                        // and the newline stripped, before they are decoded to String. Outgoing
                        // Strings are only encoded, so each one must end with its own newline.
                        ch.pipeline().addLast(new LineBasedFrameDecoder(8192),
                                new StringDecoder(StandardCharsets.UTF_8),
                                new StringEncoder(StandardCharsets.UTF_8),
                                new PushHandler(loginUid));
                    }
                });
        LogUtil.debug("push connect " + Const.PUSH_HOST + ":" + Const.PUSH_PORT + " uid " + uid);
        // connect() is asynchronous: the channel is stored at once but only becomes active when
        // the connection completes, and demandCMD drops commands sent before that.
        channel = bootstrap.connect(Const.PUSH_HOST, Const.PUSH_PORT).channel();
    }

    /** Sends a robot command: 130001 play, 130002 pause/stop, 130003 next, 130004 previous. */
    public void demandCMD(int cmd) {
        Channel ch = channel;
        if (ch == null || !ch.isActive()) {
            LogUtil.debug("push channel not connected, cmd " + cmd + " not sent");
            return;
        }
        // For example, cmd 130003 goes out as {"type":"cmd","cmd":130003} followed by a newline,
        // one object per line.
        ch.writeAndFlush("{\"type\":\"cmd\",\"cmd\":" + cmd + "}\n");
    }

    private class PushHandler extends SimpleChannelInboundHandler<String> {
        private final String loginUid;

        PushHandler(String loginUid) {
            this.loginUid = loginUid;
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            // toJSONString quotes and escapes the uid, so uid abc is sent as "uid":"abc".
            ctx.writeAndFlush("{\"type\":\"login\",\"role\":\"app\",\"uid\":" + JSON.toJSONString(loginUid) + "}\n");
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String line) {
            LogUtil.debug("push message " + line);
            // A line that is not a JSON object throws here, which reaches exceptionCaught and
            // closes the channel; a message whose type matches none of the three branches is
            // ignored.
            JSONObject msg = JSON.parseObject(line);
            String type = msg.getString("type");
            if ("state".equals(type)) {
                SharedPreferencesUtils.setParam(context, "IsOnline", msg.getString("state"));
            } else if ("status".equals(type)) {
                // getIntValue yields 0 for a missing key, so a status message without duration
                // posts 0 instead of failing.
                EventBus.getDefault().post(new PlayStatusEvent(msg.getIntValue("playpos"), msg.getIntValue("duration"),
                        msg.getIntValue("isPlayingValue"), msg.getString("songname"), msg.getIntValue("listpos")));
            } else if ("cmd".equals(type)) {
                EventBus.getDefault().post(new BindCMDEvent(msg.getIntValue("cmd"), msg.getString("mid")));
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            // Without the channel the robot's state is unknown: it counts as offline.
            if (ctx.channel() == channel) {
                SharedPreferencesUtils.setParam(context, "IsOnline", "OLE_OFFLINE");
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            LogUtil.debug("push channel error " + cause);
            // Closing fires channelInactive; the handler itself never reconnects.
            ctx.close();
        }
    }
}
