/*
 * Exercises AlbumActivity with the extras the grid adapter sends, against album 31 on a server.
 * Tests wait for listbean before asserting on the loaded screen. They read the heart by the
 * drawable resource it was created from, and check the server's favourites with a direct post
 * using the user's token. Play all and a tapped song must both start PlaypushActivity with a start
 * position, the album cover and the songs as JSON; without the stored online flag, a toast is
 * shown instead. The user field is set per test because favouriteOnServer reads its login.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.netty.RobotUser;
import cn.briroza.robot.netty.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An album's songs, its favourite heart, play all and report. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    private static final String ICON = Const.API_HOST + "img/c31b.png";
    private RobotUser user;

    /** Opens album 31 ("儿歌精选", three songs) with the extras GridRvAdapter puts. */
    private AlbumActivity open() throws Exception {
        AlbumActivity activity = open("31");
        // listbean stays null until the album's songs arrive, so callers get a screen that has
        // already loaded.
        Await.until(() -> activity.listbean != null);
        return activity;
    }

    private static AlbumActivity open(String albumid) {
        Bundle bundle = new Bundle();
        bundle.putString("albumid", albumid);
        bundle.putString("bigIcon", ICON);
        bundle.putString("info", "最受欢迎的儿歌");
        bundle.putString("pagetitle", "儿歌精选");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
    }

    private static void online() {
        // Play all only starts the play screen once this stored flag is set; the offline test
        // never sets it.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "IsOnline", "OLE_ONLINE");
    }

    private int heart(AlbumActivity activity) {
        // Robolectric records which resource a drawable came from, so like01 and like02 can be
        // compared as ids.
        return shadowOf(activity.image_favourite.getDrawable()).getCreatedFromResId();
    }

    private boolean favouriteOnServer() {
        try {
            // The raw response text is searched for the album id written as a quoted JSON string.
            return RobotUser.post(Const.GET_FAVOURITE_ALBUM, user.login.getToken()).contains("\"albumId\":\"31\"");
        } catch (Exception e) {
            // Turning the checked exception into an AssertionError keeps the helper usable in the
            // lambdas given to Await.until.
            throw new AssertionError(e);
        }
    }

    private static List<Songlistbean> playAll(AlbumActivity activity) {
        activity.findViewById(R.id.play_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaypushActivity.class.getName(), play.getComponent().getClassName());
        // Play all always starts at position 0, while a tapped song starts at its own position.
        assertEquals(0, play.getIntExtra("position", -1));
        assertEquals(ICON, play.getStringExtra("albumgbg"));
        List<Songlistbean> songs = JSON.parseArray(play.getStringExtra("songurl"), Songlistbean.class);
        // The Serializable list and the JSON string carry the same songs, so their sizes must
        // match.
        assertEquals(((List<?>) play.getSerializableExtra("songlist")).size(), songs.size());
        return songs;
    }

    @Test
    public void showsTheSongsAndPlaysThemAllOnTheRobot() throws Exception {
        user = new RobotUser();
        online();
        AlbumActivity activity = open();
        assertEquals("儿歌精选", activity.bbtv_title.getText().toString());
        assertEquals("最受欢迎的儿歌", activity.info.getText().toString());
        assertEquals("3", activity.listnum.getText().toString());
        RecyclerView list = activity.albumrv;
        // Measuring and laying out at 1080x1920 creates the view holders that
        // findViewHolderForAdapterPosition returns.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("小星星", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.song_title)).getText().toString());

        // a tapped song is pushed from its position on
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent tapped = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, tapped.getIntExtra("position", -1));
        assertEquals(ICON, tapped.getStringExtra("albumgbg"));
        assertEquals(3, JSON.parseArray(tapped.getStringExtra("songurl"), Songlistbean.class).size());

        List<Songlistbean> songs = playAll(activity);
        assertEquals(3, songs.size());
        assertEquals("小星星", songs.get(0).getProgramName());
        assertEquals("31", songs.get(2).getAlbumId());
    }

    @Test
    public void heartShowsTheFavouriteAndTapsRemoveThenAddIt() throws Exception {
        user = new RobotUser();
        // Adds album 31 to the server's favourites before the screen opens, so the heart is
        // expected to start as like02.
        RobotUser.post(Const.PUSH_FAVOURITE_ALBUM, user.login.getToken(), "userId", user.login.getUid(), "albumId", "31");
        AlbumActivity activity = open();
        Await.until(() -> heart(activity) == R.drawable.playing_icon_like02);

        activity.image_favourite_ly.performClick();
        // The icon changes on the tap itself; only the server's removal is awaited.
        assertEquals(R.drawable.playing_icon_like01, heart(activity));
        Await.until(() -> !favouriteOnServer());

        activity.image_favourite_ly.performClick();
        assertEquals(R.drawable.playing_icon_like02, heart(activity));
        Await.until(this::favouriteOnServer);
        // The favourites are fetched again after the add; the play screen still gets the songs.
        Await.until(() -> activity.mHashMap.containsKey("31"));
        // The online flag is set only now, so play all goes through the push path after the
        // favourites have been fetched again.
        online();
        assertEquals("小星星", playAll(activity).get(0).getProgramName());

        // An album whose songs the server does not give: its heart still answers a tap.
        AlbumActivity unloaded = open("99");
        // open(String) does not wait for listbean, so this tap lands on a screen without songs.
        unloaded.image_favourite_ly.performClick();
        assertEquals(R.drawable.playing_icon_like02, heart(unloaded));
    }

    @Test
    public void offlineRobotGetsNothingAndReportOpensTheForm() throws Exception {
        user = new RobotUser();
        AlbumActivity activity = open();
        activity.findViewById(R.id.play_layout).performClick();
        // No online flag was stored in this test, so nothing starts and the offline toast is
        // shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.offonline_not_push), ShadowToast.getTextOfLatestToast());

        activity.tvJuBao.performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(JuBaoActivity.class.getName(), report.getComponent().getClassName());
        // The report form is given only the album id.
        assertEquals("31", report.getStringExtra("albumid"));
    }
}
