package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.ServerSocket;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A failed report: it goes to a server that is not running. Const reads its settings once per
 * Robolectric sandbox, so this class gets a sandbox of its own (its own instrumentation
 * configuration), in which briroza.api names a stopped server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.briroza.robot.common")
public class JuBaoActivityStoppedServerTest {

    @Test
    public void failedReportKeepsTheFormAndItsInput() throws Exception {
        String api = System.getProperty("briroza.api");
        try (ServerSocket stopped = new ServerSocket(0)) {
            System.setProperty("briroza.api", "http://127.0.0.1:" + stopped.getLocalPort() + "/");
        }
        try {
            assertEquals(System.getProperty("briroza.api") + "account/feedbackApp/save", Const.FEEDBACK_SAVE);
            JuBaoActivity activity = Robolectric.buildActivity(JuBaoActivity.class).setup().get();
            JuBaoActivityTest.fill(activity);
            JuBaoActivityTest.submit(activity);
            Await.until(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(activity.getString(R.string.str8), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            assertEquals(3, activity.radio.indexOfChild(activity.findViewById(activity.radio.getCheckedRadioButtonId())));
            assertEquals("盗用了别人的录音", activity.etReason.getText().toString());
            assertEquals("parent@example.cn", activity.etEmail.getText().toString());
        } finally {
            System.setProperty("briroza.api", api);
        }
    }
}
