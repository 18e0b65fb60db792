/*
 * Connects a RobotUser to the stub robot and waits until it is online and has reported a status.
 * It then opens PushFragment, which is built as an activity, and clicks its stop, play, next and
 * previous buttons. After each click it waits for the robot to report the expected song and play
 * state. The starting list position is taken from the robot, so the expectations are relative to
 * it.
 */
package cn.briroza.robot.ui.fragment;

import static org.junit.Assert.assertEquals;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.netty.RobotUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The control buttons reach the user's robot as 130001-130004 through NettyManager. */
@RunWith(RobolectricTestRunner.class)
public class PushFragmentTest {
    /**
     * Indexed by the robot's list position; next and previous wrap modulo 3, so from position 2
     * next gives 0.
     */
    private static final String[] SONGS = {"小星星", "两只老虎", "世上只有妈妈好"};

    @Test
    public void buttonsPlayStopAndStepThroughTheRobotsList() throws Exception {
        RobotUser user = new RobotUser().connect();
        assertEquals("ok;" + cn.briroza.stub.Robot.MID, user.joinRobot());
        // Both conditions are needed: last() supplies the starting list position below.
        Await.until(() -> "OLE_ONLINE".equals(user.isOnline()) && user.last() != null);
        int pos = user.last().getListpos();
        ActivityController<PushFragment> controller = Robolectric.buildActivity(PushFragment.class).setup();
        PushFragment push = controller.get();

        push.findViewById(R.id.bt_stop).performClick();
        user.awaitStatus(SONGS[pos], 0);
        push.findViewById(R.id.bt_play).performClick();
        user.awaitStatus(SONGS[pos], 1);
        push.findViewById(R.id.bt_next).performClick();
        user.awaitStatus(SONGS[(pos + 1) % 3], 1);
        assertEquals((pos + 1) % 3, user.last().getListpos());
        push.findViewById(R.id.bt_pre).performClick();
        user.awaitStatus(SONGS[pos], 1);
        push.findViewById(R.id.bt_stop).performClick();
        user.awaitStatus(SONGS[pos], 0);
        // Closes the connection before destroying the screen.
        user.close();
        controller.destroy();
    }
}
