/*
 * Tests HBWifiActivity, the screen that hands Wi-Fi credentials to a robot and then binds it. Each
 * test fakes the phone's current network, a scan that finds a home network and the robot's hotspot
 * (WIFI_NAME), and a typed password. On send, the robot gets the credentials, the phone joins that
 * network, and a bind event carrying the robot's mid starts AddDeviceActivity for a result. That
 * screen is run separately, and its result is fed back to choose between the success toast
 * followed by MainActivity and the failure toast. Smart config over UDP, the eight-character
 * password rule and the hotspot guide are tested separately.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.BindCMDEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.RobotUser;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.stub.Robot;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Binding the robot from HBWifiActivity. */
@RunWith(RobolectricTestRunner.class)
public class HBWifiActivityTest {
    /**
     * Kept in a field so tearDown can destroy the activity even when a test fails partway.
     */
    private ActivityController<HBWifiActivity> controller;
    private RobotUser user;

    private HBWifiActivity open(String ssid, String password) throws Exception {
        user = new RobotUser();
        connectedTo(ssid);
        // The home SSID is given in quotes, as the platform reports SSIDs, while the spinner must
        // show it bare; the hotspot is listed with no security flags.
        shadowOf(wifi()).setScanResults(Arrays.asList(ShadowScanResult.newInstance("\"home\"", "b1", "[WPA2-PSK]", -40, 2412),
                ShadowScanResult.newInstance(HBWifiActivity.WIFI_NAME, "b2", "", -50, 2437)));
        // setup() runs through resume, so the screen has read the connection and the scan before
        // the password is typed.
        controller = Robolectric.buildActivity(HBWifiActivity.class).setup();
        HBWifiActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        return activity;
    }

    private static void connectedTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi()).setConnectionInfo(info);
    }

    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    @After
    public void tearDown() {
        if (user != null) {
            user.close();
        }
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void robotGetsTheWifiJoinsForTheUserAndIsBound() throws Exception {
        HBWifiActivity activity = open("home", "12345678");
        Spinner list = activity.findViewById(R.id.simplespinner);
        // Two scan results give two spinner entries, in scan order.
        assertEquals(2, list.getCount());
        assertEquals("home", list.getItemAtPosition(0));
        assertEquals(HBWifiActivity.WIFI_NAME, list.getItemAtPosition(1));
        // The name field is filled in from the SSID the phone is connected to.
        assertEquals("home", ((EditText) activity.findViewById(R.id.name)).getText().toString());
        // The user connects only after the screen opens, and the robot is still offline at this
        // point.
        user.connect();
        assertEquals("OLE_OFFLINE", user.isOnline());

        activity.findViewById(R.id.sendwifi).performClick();

        // the robot answered the credentials, so the phone joins the Wi-Fi with its password
        Await.until(() -> wifi().getConfiguredNetworks().size() > 0);
        WifiConfiguration joined = wifi().getConfiguredNetworks().get(0);
        assertEquals("\"home\"", joined.SSID);
        // The platform expects an ASCII passphrase in preSharedKey wrapped in quotes, so 12345678
        // is stored quoted.
        assertEquals("\"12345678\"", joined.preSharedKey);
        // The boolean is enableNetwork's disableOthers argument, so the phone was told to drop its
        // other networks.
        assertTrue(shadowOf(wifi()).getLastEnabledNetwork().second);

        // the robot joined the push server for this user: online, and bind 121000 with its mid
        ShadowActivity shadow = shadowOf(activity);
        // Starts for a result are recorded apart from plain starts, and peeking does not consume
        // the entry read below.
        Await.until(() -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals("OLE_ONLINE", user.isOnline());
        ShadowActivity.IntentForResult bind = shadow.getNextStartedActivityForResult();
        assertEquals(AddDeviceActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals(Robot.MID, bind.intent.getStringExtra(Const.EXTRA_MID));

        // The bind screen is run on its own; its result is then handed back by hand through
        // receiveResult.
        assertEquals(Activity.RESULT_OK, runAddDevice(bind.intent));
        // A successful bind stores the robot's mid on the saved login's device.
        assertEquals(Robot.MID, APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid());
        shadow.receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    private static int runAddDevice(Intent intent) {
        // Runs the bind screen with the same intent, waits until it finishes, reads the result
        // code it set, and then destroys it so it does not outlive the test.
        ActivityController<AddDeviceActivity> add = Robolectric.buildActivity(AddDeviceActivity.class, intent).setup();
        Await.until(() -> add.get().isFinishing());
        int result = shadowOf(add.get()).getResultCode();
        add.destroy();
        return result;
    }

    @Test
    public void otherCommandsAreIgnoredAndRefusedBindsFail() throws Exception {
        HBWifiActivity activity = open("home", "");
        // A BindCMDEvent with any code other than 121000 starts nothing.
        EventBus.getDefault().post(new BindCMDEvent(130001, Robot.MID));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A mid the server does not know still opens the bind screen, which then ends with
        // RESULT_CANCELED.
        EventBus.getDefault().post(new BindCMDEvent(121000, "BRZ999999-01"));
        Intent unknown = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Activity.RESULT_CANCELED, runAddDevice(unknown));
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(unknown, Activity.RESULT_CANCELED, null);
        assertEquals("绑定失败请重新扫码", ShadowToast.getTextOfLatestToast());
        // Drains every remaining plain start until null is returned; none of them may be
        // MainActivity.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
        // After a failed bind, no device is stored on the login.
        assertNull(APPDataPersistent.getInstance().getLoginInfoBean().getDevice());
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnythingIsSent() throws Exception {
        HBWifiActivity activity = open("home", "1234567");
        // Counting from here ignores any toasts shown while opening; each button shows one
        // refusal, so the count grows by two.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.sendwifi).performClick();
        activity.findViewById(R.id.button).performClick();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.password8), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smartConfigSucceedsOnTheRobotsReplyAndTimesOutWithout() throws Exception {
        HBWifiActivity activity = open("home", "12345678");
        activity.findViewById(R.id.button).performClick();
        // the robot's reply carries the random char, which is a letter; sent until the app has it
        byte[] reply = "abcdefghijklmnopqrstuvwxyz".getBytes(StandardCharsets.US_ASCII);
        try (DatagramSocket s = new DatagramSocket()) {
            Await.until(() -> {
                try {
                    // The reply is sent again on every poll, since the app may not be listening
                    // yet and UDP can drop packets.
                    s.send(new DatagramPacket(reply, reply.length, InetAddress.getByName(Const.SMART_CONFIG_HOST), 10000));
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
                // Any toast starting with this prefix ends the wait, whether it reports success or
                // a timeout.
                return ShadowToast.getTextOfLatestToast() != null
                        && ShadowToast.getTextOfLatestToast().startsWith("Wifi Smart Config");
            });
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Wifi Smart Config Successfully Done!"));

        // without a reply the encoder gives up after its 30 s
        activity.findViewById(R.id.button).performClick();
        // The sleep covers most of the encoder's 30 s; the polling wait below covers the rest.
        Thread.sleep(25000);
        // The prefix with T tells the timeout apart from the earlier success toast, which is still
        // the latest until then.
        Await.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Wifi Smart Config T"));
        assertEquals("Wifi Smart Config Timeout.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideShowsUntilThePhoneIsOnTheRobotHotspot() throws Exception {
        HBWifiActivity activity = open("home", "");
        // The phone is not on the hotspot, so both guide entries are shown.
        assertTrue(activity.findViewById(R.id.funtion1).isShown());
        assertTrue(activity.findViewById(R.id.funtion2).isShown());
        activity.findViewById(R.id.funtion1).performClick();
        assertTrue(activity.wifiguide.isShowing());
        // Opening the guide dims the window to half alpha; leaving the guide restores it to 1.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);

        connectedTo(HBWifiActivity.WIFI_NAME);
        // The connection changes while the screen is open, and the screen notices this later, so
        // the guide's closing is awaited.
        Await.until(() -> !activity.wifiguide.isShowing());
        // On the hotspot, the send button is shown and the smart config button is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sendwifi).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button).getVisibility());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
        assertFalse(activity.isFinishing());
    }
}
