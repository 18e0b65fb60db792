/*
 * Covers how category cells route. GridRvAdapter is driven by hand: holders are created, bound and
 * clicked, and the next intent started on the application is read. The third constructor argument
 * picks the route: 2 opens LearningActivity, -100 maps its two cells to PushModeActivity and
 * HuibentinggushiActivity, and 4 opens AlbumActivity, or CategoryActivity when hasChild is 1.
 * AlbumMoreActivity and CategoryActivity must list the same cells and route the same way;
 * CategoryActivity first fetches its children from a server.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Category;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.stub.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The category grid, the "more" list and the category screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Category category(int id, String name, int hasChild) {
        Category c = new Category();
        c.setId(id);
        c.setCategoryName(name);
        c.setHasChild(hasChild);
        return c;
    }

    /** Taps cell position of a grid with this section id; returns the intent it started. */
    private Intent tap(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
        // The position is also passed as the view type; the unattached FrameLayout only serves as
        // the parent for inflation.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), position);
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
        // The adapters are given the application as their context, so the starts are recorded on
        // the application's shadow.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void gridShowsAtMostSixAndRoutesBySectionAndChild() {
        ArrayList<Category> list = new ArrayList<>();
        // Seven categories with ids 40 to 46; only index 1 (id 41) has children, which makes cell
        // 1 the sub-category case.
        for (int i = 0; i < 7; i++) {
            list.add(category(40 + i, "c" + i, i == 1 ? 1 : 0));
        }
        // Seven in, six shown, because the grid caps its count at six; a two-item list shows both.
        assertEquals(6, new GridRvAdapter(app, list, 4).getItemCount());
        assertEquals(2, new GridRvAdapter(app, list.subList(0, 2), 4).getItemCount());

        Intent learning = tap(new GridRvAdapter(app, list, 2), 3);
        assertEquals(LearningActivity.class.getName(), target(learning));
        // Section 2 passes the tapped position as sublistpost and that cell's id as labelId, so
        // cell 3 gives 3 and 43.
        assertEquals(3, learning.getIntExtra("sublistpost", -1));
        assertEquals(43, learning.getIntExtra("labelId", 0));

        ArrayList<Category> third = new ArrayList<>();
        third.add(category(-101, "喜马拉雅", 0));
        third.add(category(-102, "绘本听听", 0));
        assertEquals(PushModeActivity.class.getName(), target(tap(new GridRvAdapter(app, third, -100), 0)));
        assertEquals(HuibentinggushiActivity.class.getName(), target(tap(new GridRvAdapter(app, third, -100), 1)));

        Intent album = tap(new GridRvAdapter(app, list, 4), 0);
        assertEquals(AlbumActivity.class.getName(), target(album));
        // albumid is a String extra ("40") while parentId below is an int, so each route must be
        // read with its own type.
        assertEquals("40", album.getStringExtra("albumid"));
        Intent sub = tap(new GridRvAdapter(app, list, 4), 1);
        assertEquals(CategoryActivity.class.getName(), target(sub));
        assertEquals(41, sub.getIntExtra("parentId", 0));
    }

    @Test
    public void moreListsTheWholeSectionAndRoutesLikeTheGrid() {
        ArrayList<Category> list = new ArrayList<>();
        list.add(category(31, "儿歌精选", 0));
        list.add(category(33, "国学启蒙", 1));
        Intent intent = new Intent(app, AlbumMoreActivity.class)
                .putExtra("sublist", list).putExtra("id", 3).putExtra("title", "儿歌");
        AlbumMoreActivity more = Robolectric.buildActivity(AlbumMoreActivity.class, intent).setup().get();
        assertEquals("儿歌", ((TextView) more.findViewById(R.id.bbtv_title)).getText().toString());
        RecyclerView rv = more.findViewById(R.id.categoryrvv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Idling the main looper lets the list lay out its children, so getChildAt(1) returns a
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), target(next));
        assertEquals(33, next.getIntExtra("parentId", 0));
    }

    @Test
    public void categoryLoadsChildrenFromServer() {
        Servers.start();
        LoginInfoBean login = new LoginInfoBean();
        login.setToken("t");
        APPDataPersistent.getInstance().setLoginInfoBean(login);
        Intent intent = new Intent(app, CategoryActivity.class).putExtra("parentId", 33).putExtra("title", "国学启蒙");
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.categoryrvv);
        // Waits for both the item count and the attached children, because the list fills after
        // the server replies and lays out later.
        Await.until(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        assertEquals("三字经", ((TextView) rv.getChildAt(0).findViewById(R.id.grid_name)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), target(album));
        // Child 331 of parent 33 has no children of its own, so tapping it opens an album.
        assertEquals("331", album.getStringExtra("albumid"));

        Intent missing = new Intent(app, CategoryActivity.class).putExtra("parentId", 999).putExtra("title", "x");
        // Parent 999 does not exist on the server; the screen reports that through a toast, which
        // is awaited.
        Robolectric.buildActivity(CategoryActivity.class, missing).setup();
        Await.until(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
