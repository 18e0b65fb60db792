/*
 * Drives the feedback screen under Robolectric against a server. One test submits text as a
 * freshly created RobotUser and waits for the screen to close with a success toast. The other
 * stores a token the server never issued, checks that empty text is refused before any request,
 * and then checks that the server's refusal leaves the screen open with the typed text intact.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.RobotUser;
import cn.briroza.stub.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback screen sends the opinion with the login token. */
@RunWith(RobolectricTestRunner.class)
public class AdvicebackActivityTest {

    /**
     * setup() runs create, start and resume, so the views exist and respond before the first
     * click.
     */
    private static AdvicebackActivity open() {
        return Robolectric.buildActivity(AdvicebackActivity.class).setup().get();
    }

    @Test
    public void opinionIsSentAndTheScreenCloses() throws Exception {
        // The instance is not kept; only what its constructor sets up is relied on.
        new RobotUser();
        AdvicebackActivity activity = open();
        activity.editText.setText("希望多一些英语儿歌");
        activity.apply.performClick();
        // The request finishes later than the click, so the test polls for finish instead of
        // asserting right away.
        Await.until(activity::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextIsRefusedAndAServerRefusalKeepsTheText() {
        Servers.start();
        // A login the server never issued: the server answers 401.
        LoginInfoBean stale = new LoginInfoBean();
        stale.setToken("not-issued");
        stale.setUid("0");
        APPDataPersistent.getInstance().setLoginInfoBean(stale);
        AdvicebackActivity activity = open();
        // The field is still empty here, so this toast comes from the local check, not the server.
        activity.apply.performClick();
        assertEquals(activity.getString(R.string.pleasetext), ShadowToast.getTextOfLatestToast());

        activity.editText.setText("声音太小");
        activity.apply.performClick();
        Await.until(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("声音太小", activity.editText.getText().toString());
    }
}
