// Stand-in for the vendor smart-config encoder (com.demo.samrtconfig): sends the Wi-Fi name and
// the payload (uid + password) to the robot as UDP datagrams whose lengths carry the data.
package com.demo.samrtconfig;

import cn.briroza.robot.common.Const;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * One round is three start marks (datagrams of MARK_LENGTH bytes), then one datagram of
 * BASE_LENGTH + b bytes for each byte b of: the random char, the ssid's length, the ssid, the
 * payload's length, the payload (UTF-8). Rounds repeat every GAP_MS per datagram until
 * stopPacket() or SEND_TIME_MS. Every datagram is filled with zero bytes, so the random char (a
 * to z), which the robot sends back to say it got the data, never appears in what is sent.
 */
public class LinkEncoder {
    private static final int MARK_LENGTH = 1000;
    private static final int BASE_LENGTH = 100;
    private static final long GAP_MS = 5;
    private static final long SEND_TIME_MS = 30000;

    private final char mRandomChar;
    private final byte[] mMessage;
    private volatile boolean mStopped = false;

    public LinkEncoder(String ssid, String payload) {
        mRandomChar = (char) ('a' + new Random().nextInt(26));
        byte[] ssidBytes = ssid.getBytes(StandardCharsets.UTF_8);
        byte[] payloadBytes = payload.getBytes(StandardCharsets.UTF_8);
        mMessage = new byte[3 + ssidBytes.length + payloadBytes.length];
        mMessage[0] = (byte) mRandomChar;
        mMessage[1] = (byte) ssidBytes.length;
        System.arraycopy(ssidBytes, 0, mMessage, 2, ssidBytes.length);
        mMessage[2 + ssidBytes.length] = (byte) payloadBytes.length;
        System.arraycopy(payloadBytes, 0, mMessage, 3 + ssidBytes.length, payloadBytes.length);
    }

    public char getRandomChar() {
        return mRandomChar;
    }

    /**
     * Sends rounds to Const.SMART_CONFIG_HOST on the port until stopPacket() is called (true) or
     * the send time ends or sending fails (false).
     */
    public boolean sendPacket(int port) {
        byte[] zeros = new byte[MARK_LENGTH];
        long end = System.currentTimeMillis() + SEND_TIME_MS;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            InetAddress host = InetAddress.getByName(Const.SMART_CONFIG_HOST);
            while (!mStopped && System.currentTimeMillis() < end) {
                for (int i = 0; i < 3 + mMessage.length && !mStopped; i++) {
                    int length = i < 3 ? MARK_LENGTH : BASE_LENGTH + (mMessage[i - 3] & 0xff);
                    socket.send(new DatagramPacket(zeros, length, host, port));
                    Thread.sleep(GAP_MS);
                }
            }
        } catch (IOException | InterruptedException e) {
            return false;
        }
        return mStopped;
    }

    public void stopPacket() {
        mStopped = true;
    }
}
