/*
 * Drives HuibentinggushiActivity under Robolectric with a robot device already bound, calling its
 * bridge handlers the way the page's JavaScript would. Each test then inspects the results: the
 * JavaScript evaluated on the web view, toasts and started activities. The call helper gives each
 * request a numbered callback id and idles the main looper so posted work finishes. It then reads
 * the answer out of the last window.onBridgeResponse script, and pushed consumes the player Intent
 * a push started. Because ids come from the shared counter calls, a test can work out the id of an
 * answer that arrives later, as the scanner result does.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.List;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.netty.RobotUser;
import cn.briroza.robot.netty.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The picture-book page and the bridge handlers it calls. */
@RunWith(RobolectricTestRunner.class)
public class HuibentinggushiActivityTest {
    /**
     * A full track: the push test expects id, ablumid and duration to come back as the strings
     * "9001", "900" and "300" on the Songlistbean.
     */
    private static final String SONG = "{\"id\":9001,\"name\":\"猜猜我有多爱你\",\"url\":\"http://media.example/mp3/9001.mp3\","
            + "\"duration\":300,\"ablumid\":900,\"albumName\":\"绘本故事\"}";
    /**
     * Has no url or duration and is only pushed inside an album, where its own ablumid 901 and
     * albumName are expected to give way to the album's.
     */
    private static final String SONG2 = "{\"id\":9002,\"name\":\"好饿的毛毛虫\",\"ablumid\":901,\"albumName\":\"单本\"}";
    private HuibentinggushiActivity activity;
    private BridgeWebView web;
    /**
     * Suffix of the callback ids; JUnit makes a fresh instance per test, so the first id in every
     * test is "cb1".
     */
    private int calls;

    @Before
    public void openWithBoundRobot() throws Exception {
        // Binds the device before the activity starts; getHardwareMsg later reports it as sn
        // "BRZ100004", without the "-01" part. IsOnline is not set here, which is why status first
        // reads 1 and pushes are refused.
        new RobotUser().withDevice("BRZ100004-01");
        activity = Robolectric.buildActivity(HuibentinggushiActivity.class).setup().get();
        // The bridge view is found by its id test_bridge_webView; the activity's other views are
        // not used.
        web = activity.findViewById(R.id.test_bridge_webView);
    }

    /** Calls a handler as the page does, through the JavaScript interface; returns its answer or null. */
    private String call(String handler, String data) throws Exception {
        // Pre-increment, so ids run cb1, cb2, … and the scanner test can predict the next one as
        // calls + 1.
        String id = "cb" + (++calls);
        ((BridgeWebView) shadowOf(web).getJavascriptInterface(BridgeWebView.JS_NAME)).callHandler(handler, data, id);
        // Handlers may post their answer to the main looper, so it is run before the last script
        // is read.
        idle();
        // Only the last evaluated script is checked, so a handler that does not answer leaves the
        // previous call's script, whose id does not match the prefix, and null is returned.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        String prefix = "window.onBridgeResponse(" + JSONObject.quote(id) + ",";
        // Example: for js = window.onBridgeResponse("cb2","") the text between the prefix and the
        // final ")" is the JSON string "", wrapped as ["\"\""] and read back as an empty Java
        // string.
        return js == null || !js.startsWith(prefix) ? null
                : new JSONArray("[" + js.substring(prefix.length(), js.length() - 1) + "]").getString(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<?> pushed() {
        // getNextStartedActivity removes the Intent it returns, so each push is checked once and a
        // later assertNull proves nothing new started.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaypushActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra("position", -1));
        return (List<?>) play.getSerializableExtra("songlist");
    }

    @Test
    public void pageLoadsAndGetsTheRobotsSerial() throws Exception {
        assertEquals(Const.HUIBEN_TINGTING, shadowOf(web).getLastLoadedUrl());
        JSONObject msg = new JSONObject(call("getHardwareMsg", ""));
        assertEquals("BRZ100004", msg.getString("sn"));
        assertEquals("YHK_book_zm236_H5", msg.getString("channel"));
    }

    @Test
    public void robotStateDecidesStatusAndPush() throws Exception {
        // Status 1 comes before IsOnline is set; the push below is still answered with "" but
        // starts no player and toasts offonline_not_push.
        assertEquals(1, new JSONObject(call("getHardwareStatus", "")).getInt("status"));
        String single = new JSONObject().put("ablumidMsg", "").put("singleMsg", SONG).toString();
        assertEquals("", call("pushMedia", single));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.offonline_not_push), ShadowToast.getTextOfLatestToast());

        // Setting IsOnline to OLE_ONLINE is what turns status to 0 and lets the same push start
        // PlaypushActivity.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "IsOnline", "OLE_ONLINE");
        assertEquals(0, new JSONObject(call("getHardwareStatus", "")).getInt("status"));
        call("pushMedia", single);
        Songlistbean song = (Songlistbean) pushed().get(0);
        assertEquals("9001", song.getThridProgramId());
        assertEquals("900", song.getAlbumId());
        // channelId is a fixed value the mapping adds; it does not come from SONG.
        assertEquals("percentage-002", song.getChannelId());
        assertEquals("300", song.getDuration());

        // An album: every track takes the album's id and name.
        String album = new JSONObject().put("ablumidMsg", "{\"ablumid\":\"950\",\"albumName\":\"晚安绘本\"}")
                .put("singleMsg", "[" + SONG + "," + SONG2 + "]").toString();
        call("pushMedia", album);
        List<?> songs = pushed();
        assertEquals(2, songs.size());
        // The second track keeps its own name, while its album id and name come from ablumidMsg
        // rather than its own 901 and 单本.
        assertEquals("好饿的毛毛虫", ((Songlistbean) songs.get(1)).getProgramName());
        assertEquals("950", ((Songlistbean) songs.get(1)).getAlbumId());
        assertEquals("晚安绘本", ((Songlistbean) songs.get(1)).getAlbumName());

        // A payload that is not JSON pushes nothing but is still answered.
        assertEquals("", call("pushMedia", "not json"));
        // A singleMsg cut off mid-object is handled like a non-JSON payload: answered with "" and
        // nothing started.
        assertEquals("", call("pushMedia", new JSONObject().put("ablumidMsg", "").put("singleMsg", "{\"id\":").toString()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void toastAndScannerResults() throws Exception {
        // The toast handler never answers the page, so call returns null.
        assertNull(call("toast", "{\"message\":\"欢迎来到绘本馆\"}"));
        assertEquals("欢迎来到绘本馆", ShadowToast.getTextOfLatestToast());
        // A non-JSON payload still shows a toast, with empty text.
        assertNull(call("toast", "not json"));
        assertEquals("", ShadowToast.getTextOfLatestToast());

        // Scanned: result_type 1 answers the page with the text.
        ShadowActivity shadow = shadowOf(activity);
        // Taken before call increments the counter; the scan answer only comes later through the
        // activity result, so call itself cannot see it.
        String id = "cb" + (calls + 1);
        call("scanBarcode", "");
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(HuibentinggushiActivity.REQUEST_CODE, scan.requestCode);
        Intent request = scan.intent;
        // The capture screen is built from a copy of the request with EXTRA_SCANNED set, and its
        // result code and Intent are fed back exactly as it finished.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(request).putExtra(CaptureActivity.EXTRA_SCANNED, "BOOK-0042")).setup().get();
        shadow.receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
        // The exact script shows the scan answer goes to the id of the scanBarcode call, here cb3
        // after the two toast calls.
        assertEquals("window.onBridgeResponse(\"" + id + "\",\"BOOK-0042\")", shadowOf(web).getLastEvaluatedJavascript());

        // Nothing readable: result_type 2 shows failedtoqrcode and leaves the page unanswered.
        call("scanBarcode", "");
        request = shadow.getNextStartedActivityForResult().intent;
        // Without EXTRA_SCANNED the capture screen reports nothing readable.
        capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        shadow.receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
        assertEquals(activity.getString(R.string.failedtoqrcode), ShadowToast.getTextOfLatestToast());
        // The last script still holds BOOK-0042, so the failed scan evaluated nothing new.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("BOOK-0042"));

        // Cancelled: no result, nothing happens.
        call("scanBarcode", "");
        request = shadow.getNextStartedActivityForResult().intent;
        // The toast count before and after shows a cancelled scan adds no toast.
        int toasts = ShadowToast.shownToastCount();
        shadow.receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void backKeyWalksThePageHistory() {
        // Two history entries, so one back step is possible from the book page.
        shadowOf(web).pushEntryToHistory(Const.HUIBEN_TINGTING);
        shadowOf(web).pushEntryToHistory(Const.HUIBEN_TINGTING + "#book/12");
        // A real WebView hands its keys to the view's OnKeyListener; Robolectric's WebView does not.
        View.OnKeyListener keys = ReflectionHelpers.getField(
                ReflectionHelpers.callInstanceMethod(web, "getListenerInfo"), "mOnKeyListener");
        // The listener is read out of the view's private ListenerInfo and called directly.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history left, back goes to the previous entry and returns true, consuming the key.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(Const.HUIBEN_TINGTING, web.getUrl());
        // Now at the first entry there is nothing to go back to, so the listener returns false and
        // leaves the key unhandled.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
    }
}
