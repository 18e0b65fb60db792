/*
 * Launches MainActivity under Robolectric in three login states and reads the next started intent
 * to see where the start screen sends the user. With no stored login it opens registration; with a
 * login but no bound robot it opens Wi-Fi binding; with both it stays and builds the home from
 * sections that the stub API server returns, which the test waits for through Await. The home test
 * also follows the more link of one section and switches between the shop and home tabs.
 */
package cn.briroza.robot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.netty.RobotUser;
import cn.briroza.robot.ui.activity.AlbumMoreActivity;
import cn.briroza.robot.ui.activity.HBWifiActivity;
import cn.briroza.robot.ui.activity.RegisteronlyActivity;
import cn.briroza.robot.ui.fragment.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start chooses registration, robot binding or the home. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so each call reads a
     * newer start; with nothing started it returns null and this throws.
     */
    private static String next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutLoginOpensRegistration() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(RegisteronlyActivity.class.getName(), next(activity));
        // The start screen finishes itself after redirecting, so back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInWithoutRobotOpensBinding() throws Exception {
        // The constructor registers a user on the stub server and stores the login with no device,
        // which is what sends the start screen to binding.
        new RobotUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HBWifiActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeShowsServerSectionsMoreAndShopTab() throws Exception {
        // Storing a device on the login keeps the user on the home screen.
        new RobotUser().withDevice("BRZ100001-01");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout sections = activity.findViewById(R.id.sections);
        // Sections come from the server on another thread; Await drains the main looper until all
        // four are added.
        Await.until(() -> sections.getChildCount() == 4);

        View first = sections.getChildAt(0);
        assertEquals("同步学习", ((TextView) first.findViewById(R.id.section_title)).getText().toString());
        // The first section's grid shows both of its items.
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.section_grid)).getAdapter().getItemCount());
        // "故事" has seven albums: the grid shows six, "more" passes all seven.
        View stories = sections.getChildAt(3);
        assertEquals(6, ((RecyclerView) stories.findViewById(R.id.section_grid)).getAdapter().getItemCount());
        stories.findViewById(R.id.section_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumMoreActivity.class.getName(), more.getComponent().getClassName());
        // The more intent carries the section id, its title and the full album list, not only the
        // six shown in the grid.
        assertEquals(4, more.getIntExtra("id", 0));
        assertEquals("故事", more.getStringExtra("title"));
        assertEquals(7, ((List<?>) more.getSerializableExtra("sublist")).size());

        activity.findViewById(R.id.tab_shop).performClick();
        // Idling lets the fragment transaction started by the tab click run before the shop's
        // state is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShopFragment shop = (ShopFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertFalse(shop.isHidden());
        // While the shop tab shows, the home layout is hidden, and switching back reverses both
        // states.
        assertEquals(View.GONE, activity.findViewById(R.id.home_layout).getVisibility());
        activity.findViewById(R.id.tab_home).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shop.isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_layout).getVisibility());
    }
}
