/*
 * Runs NanerFloatingService against the stub robot, which FloatingServiceTest's helpers start in a
 * paused state, with three covers stored in the Nanerplaylist preference. The overlay's song name,
 * play icon, rotation animation and cover are checked as they follow the robot's reported status.
 * The overlay's buttons send commands that change that status. Also checked: toPlay opening
 * NanerPlaypushActivity, a quiet event removing the window, destroy removing it, and backgrounding
 * the app removing it. The @After step backgrounds the app and waits for no overlays, so a later
 * test starts with none.
 */
package cn.briroza.robot.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.NanerPlayerQuietEvent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.RobotUser;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.activity.FloatingServiceTest;
import cn.briroza.robot.ui.activity.NanerPlaypushActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The Naner overlay shows the robot's status and the playlist's cover of the song played. */
@RunWith(RobolectricTestRunner.class)
public class NanerFloatingServiceTest {

    @After
    public void appToTheBackground() {
        FloatingServiceTest.appInBackground();
        Await.until(() -> FloatingServiceTest.overlays() == 0);
    }

    @Test
    public void overlayFollowsTheRobotAndThePlaylistCovers() throws Exception {
        RobotUser user = FloatingServiceTest.robotPaused();
        int pos = user.last().getListpos();
        // One cover per list position, matching the three songs the robot steps through.
        String covers = "[{\"picUrl\":\"" + Const.API_HOST + "img/n0.png\"},{\"picUrl\":\"" + Const.API_HOST
                + "img/n1.png\"},{\"picUrl\":\"" + Const.API_HOST + "img/n2.png\"}]";
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Nanerplaylist", covers);
        ServiceController<NanerFloatingService> controller = Robolectric.buildService(NanerFloatingService.class,
                new Intent().putExtra("listpos", pos)).create().startCommand(0, 1);
        NanerFloatingService service = controller.get();
        assertEquals(1, FloatingServiceTest.overlays());
        // the cover of the song at listpos arrives from the server in place of the placeholder
        Await.until(() -> shadowOf(service.albumbg.getDrawable()).getCreatedFromResId() != R.drawable.newloading);
        Drawable cover = service.albumbg.getDrawable();

        NettyManager.getmInstance().demandCMD(130001);
        user.awaitStatus(user.last().getSongname(), 1);
        Await.until(() -> user.last().getSongname().equals(service.songname.getText().toString()));
        assertEquals(R.drawable.recent_icon_pause, FloatingServiceTest.icon(service.playIv));
        assertNotNull(service.albumbg.getAnimation());
        // Changing only the play state keeps the same cover object; no reload happens.
        assertSame(cover, service.albumbg.getDrawable());

        // next: the robot's status names another list position, whose cover is loaded
        service.view.findViewById(R.id.rl_next).performClick();
        Await.until(() -> user.last().getListpos() == (pos + 1) % 3);
        // A new list position loads a different cover.
        Await.until(() -> service.albumbg.getDrawable() != cover);

        NettyManager.getmInstance().demandCMD(130002);
        user.awaitStatus(user.last().getSongname(), 0);
        // After the robot reports 0 the rotation stops and the icon shows play.
        Await.until(() -> service.albumbg.getAnimation() == null);
        assertEquals(R.drawable.recent_icon_play, FloatingServiceTest.icon(service.playIv));
        service.view.findViewById(R.id.rl_play).performClick();
        user.awaitStatus(user.last().getSongname(), 1);
        assertNotNull(service.albumbg.getAnimation());
        service.view.findViewById(R.id.rl_play).performClick();
        user.awaitStatus(user.last().getSongname(), 0);
        assertNull(service.albumbg.getAnimation());
        // next while paused: the robot plays the next song, and the overlay shows it playing
        service.view.findViewById(R.id.rl_next).performClick();
        // Next while paused both advances the position and starts playing.
        Await.until(() -> user.last().getListpos() == (pos + 2) % 3 && user.last().getIsPlayingValue() == 1);
        assertEquals(R.drawable.recent_icon_pause, FloatingServiceTest.icon(service.playIv));
        assertNotNull(service.albumbg.getAnimation());

        service.view.findViewById(R.id.toPlay).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NanerPlaypushActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isfloat", false));

        EventBus.getDefault().post(new NanerPlayerQuietEvent());
        // The quiet event clears view and removes the window, while the service keeps running, so
        // another start command shows it again.
        assertNull(service.view);
        assertEquals(0, FloatingServiceTest.overlays());
        controller.startCommand(0, 2);
        assertEquals(1, FloatingServiceTest.overlays());
        // the service stops while the window shows: the window goes with it
        user.close();
        controller.destroy();
        // Destroying the service while its window shows removes the window too.
        assertEquals(0, FloatingServiceTest.overlays());

        // Without a listpos extra the overlay is still shown.
        ServiceController<NanerFloatingService> again = Robolectric.buildService(NanerFloatingService.class, new Intent()).create().startCommand(0, 1);
        assertEquals(1, FloatingServiceTest.overlays());
        FloatingServiceTest.appInBackground();
        Await.until(() -> again.get().view == null);
        assertEquals(0, FloatingServiceTest.overlays());
        again.destroy();
    }
}
