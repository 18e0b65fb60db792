/*
 * Tests FloatingService, the player overlay window, with a robot connected through RobotUser and
 * NettyManager. Commands sent with demandCMD change the robot's play state, and the overlay must
 * mirror each status in its song name, time, play or pause icon and the rotate animation on the
 * cover. Overlays are counted as views added to the shadow WindowManager. The overlay only appears
 * when drawing over other apps is allowed. It goes away on a PlayerQuietEvent, when the service is
 * destroyed, or once the app is reported as in the background; the @After step uses the last of
 * these to end loops that are still running.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.AlbumBgEvent;
import cn.briroza.robot.logic.bean.PlayerQuietEvent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.RobotUser;
import cn.briroza.robot.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;

/** The player overlay follows the robot's status and goes away on demand or in the background. */
@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {

    /**
     * Returns the resource id the view's drawable was created from, as recorded by Robolectric.
     */
    public static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public static int overlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Each shown overlay is one view added through the window manager, so this is the number
        // of overlays.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size();
    }

    /** The app leaves the foreground: its process is cached, and from API 21 it sees only its own task. */
    public static void appInBackground() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The task list and the process list are both replaced, each with a single entry for this
        // app.
        task.topActivity = new ComponentName(app, MainActivity.class.getName());
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app, Process.myPid(), new String[]{app});
        // IMPORTANCE_CACHED ranks below foreground, which is what marks the app as in the
        // background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        shadowOf(am).setProcesses(Collections.singletonList(process));
    }

    /** A user whose robot is online and paused; returns the robot's song. */
    public static RobotUser robotPaused() throws Exception {
        // Without this permission the service adds no overlay, as the second test shows.
        ShadowSettings.setCanDrawOverlays(true);
        RobotUser user = new RobotUser().connect();
        user.joinRobot();
        // Waits for the robot's first status, so last() is not null for the commands below.
        Await.until(() -> user.last() != null);
        // This is the same command the test sends where the robot pauses, so every test starts
        // from status 0.
        NettyManager.getmInstance().demandCMD(130002);
        user.awaitStatus(user.last().getSongname(), 0);
        return user;
    }

    /** Measured as its window measures it, the overlay is one row tall and lies above the screen's bottom. */
    private static void fitsOnScreen(View view) {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // AT_MOST with the screen's size measures the view as a wrap-content window would, giving
        // its own height.
        view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        // Under xxhdpi the density is 3, so one 56 dp row is 168 px.
        assertEquals(Math.round(56 * screen.density), view.getMeasuredHeight());
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) view.getLayoutParams();
        // On the w360dp-h640dp screen the height is 1920 px; the window's y offset plus the
        // overlay's height must fit within it.
        assertTrue(window.y + view.getMeasuredHeight() <= screen.heightPixels);
    }

    /** Ends the overlays' watcher loops, which run until the app leaves the foreground or the overlay goes. */
    @After
    public void appToTheBackground() {
        appInBackground();
        // Removal happens on the watcher's next check, so it is awaited rather than asserted.
        Await.until(() -> overlays() == 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void overlayShowsTheRobotsStatusAndSendsCommands() throws Exception {
        RobotUser user = robotPaused();
        String song = user.last().getSongname();
        // startCommand(flags 0, start id 1); later starts in the second test use ids 2 to 4.
        ServiceController<FloatingService> controller = Robolectric.buildService(FloatingService.class, new Intent()).create().startCommand(0, 1);
        FloatingService service = controller.get();
        assertEquals(1, overlays());
        // No cover has been given yet, so the cover view starts with no drawable.
        assertNull(service.albumbg.getDrawable());
        fitsOnScreen(service.view);

        // the robot starts playing (as from PushFragment): song, pause icon, spinning cover
        NettyManager.getmInstance().demandCMD(130001);
        user.awaitStatus(song, 1);
        Await.until(() -> song.equals(service.songname.getText().toString()));
        assertEquals(R.drawable.recent_icon_pause, icon(service.playIv));
        assertSame(service.rotate, service.albumbg.getAnimation());
        // A marker start time shows whether the spin is restarted, since a restart would replace
        // it.
        service.rotate.setStartTime(1234);
        // the robot's next status (a second later) moves the time but does not restart the spin
        String time = service.mcurrentTime.getText().toString();
        // The time is shown as two two-digit fields, for example 00:05.
        assertTrue(time.matches("\\d\\d:\\d\\d"));
        Await.until(() -> !time.equals(service.mcurrentTime.getText().toString()));
        // The later status changed the time but left the marker, so the same animation kept
        // running.
        assertEquals(1234, service.rotate.getStartTime());

        // the robot pauses: play icon, the spin stops
        NettyManager.getmInstance().demandCMD(130002);
        user.awaitStatus(song, 0);
        Await.until(() -> service.albumbg.getAnimation() == null);
        assertEquals(R.drawable.recent_icon_play, icon(service.playIv));

        // the overlay's buttons: play and pause start and stop the spin, next while paused plays
        service.view.findViewById(R.id.rl_play).performClick();
        // The icon changes on the click itself, before the robot reports status 1.
        assertEquals(R.drawable.recent_icon_pause, icon(service.playIv));
        user.awaitStatus(song, 1);
        assertSame(service.rotate, service.albumbg.getAnimation());
        service.view.findViewById(R.id.rl_play).performClick();
        user.awaitStatus(song, 0);
        assertNull(service.albumbg.getAnimation());
        service.view.findViewById(R.id.rl_next).performClick();
        // Next while paused must lead to a different song that is playing.
        Await.until(() -> !song.equals(user.last().getSongname()) && user.last().getIsPlayingValue() == 1);
        assertEquals(R.drawable.recent_icon_pause, icon(service.playIv));
        assertSame(service.rotate, service.albumbg.getAnimation());
        service.view.findViewById(R.id.rl_play).performClick();
        // Pauses again, so the rest of the test runs with the robot paused.
        user.awaitStatus(user.last().getSongname(), 0);

        // the fold switch shows the open panel's icon, and the first tap folds it
        ImageView fold = service.view.findViewById(R.id.float_switch);
        assertEquals(R.drawable.recent_icon_display, icon(fold));
        service.view.findViewById(R.id.float_switch_ly).performClick();
        assertEquals(View.GONE, service.view.findViewById(R.id.long_ly).getVisibility());
        assertEquals(R.drawable.recent_icon_hidden, icon(fold));
        fitsOnScreen(service.view);
        // Folding leaves the next button's icon as it was.
        assertEquals(R.drawable.recent_icon_next, icon(service.nextIV));

        EventBus.getDefault().post(new AlbumBgEvent(Const.API_HOST + "img/cover.png"));
        // The assertion right after the post relies on the subscriber setting the drawable on the
        // posting thread.
        assertNotNull(service.albumbg.getDrawable());

        service.view.findViewById(R.id.toPlay).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaypushActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isfloat", false));
        // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
        // that is not an activity, such as a service.
        assertTrue((play.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        user.close();
        // the service stops while the overlay shows: the overlay goes with it
        controller.destroy();
        // The count is checked right after destroy, so the overlay is removed during destroy
        // itself.
        assertEquals(0, overlays());
    }

    @Test
    public void quietEventOrBackgroundRemovesTheOverlay() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        ServiceController<FloatingService> controller = Robolectric.buildService(FloatingService.class, new Intent()).create().startCommand(0, 1);
        // With the permission off, the service creates no view at all.
        assertNull(controller.get().view);
        assertEquals(0, overlays());

        ShadowSettings.setCanDrawOverlays(true);
        // withIntent replaces the intent for the next start; the bgvalue URL is loaded into the
        // cover.
        controller.withIntent(new Intent().putExtra("bgvalue", Const.API_HOST + "img/cover.png")).startCommand(0, 2);
        assertEquals(1, overlays());
        assertNotNull(controller.get().albumbg.getDrawable());
        // A third start while the overlay shows adds no second one.
        controller.startCommand(0, 3);
        assertEquals(1, overlays());
        EventBus.getDefault().post(new PlayerQuietEvent());
        // The quiet event both removes the overlay and clears the view field.
        assertNull(controller.get().view);
        assertEquals(0, overlays());

        // After a quiet event, a new start brings the overlay back.
        controller.startCommand(0, 4);
        assertEquals(1, overlays());
        appInBackground();
        // The background check happens in the watcher loop, so it is polled.
        Await.until(() -> controller.get().view == null);
        assertEquals(0, overlays());
        controller.destroy();
    }
}
