/*
 * Drives the topic tag adapter inside a real RecyclerView hosted by an activity, checking that
 * each tag button shows its name and selected flag, that updata swaps in a new list, and that taps
 * go to the listener only once one is set. The button helper measures and lays out the list before
 * every lookup, so view holders are always bound to the adapter's current data.
 */
package cn.briroza.robot.edu.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.TopictagBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Topic tags show their names and selected state; a tap reports position and tag. */
@RunWith(RobolectricTestRunner.class)
public class TopictagAdapterTest {

    /**
     * Creates one tag per flag, named by its index; for example, tags(true, false, false) gives
     * tag0 selected and tag1 and tag2 unselected.
     */
    private static List<TopictagBean.Tags> tags(boolean... selected) {
        List<TopictagBean.Tags> list = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            TopictagBean.Tags tag = new TopictagBean.Tags();
            tag.setName("tag" + i);
            tag.setSelected(selected[i]);
            list.add(tag);
        }
        return list;
    }

    private static TextView button(RecyclerView rv, int position) {
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null; 1000 pixels leaves room for all
        // three rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button);
    }

    @Test
    public void tagsShowNamesFollowSelectionAndReportClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        topictagAdapter adapter = new topictagAdapter(activity, tags(true, false, false));
        rv.setAdapter(adapter);

        assertEquals("tag1", button(rv, 1).getText().toString());
        assertTrue(button(rv, 0).isSelected());
        assertFalse(button(rv, 1).isSelected());

        List<TopictagBean.Tags> next = tags(false, true, false);
        adapter.updata(next);
        // Idling runs anything the update posted, and the next button call lays out again, so the
        // holders rebind to the new list.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button(rv, 0).isSelected());
        assertTrue(button(rv, 1).isSelected());

        List<Object> heard = new ArrayList<>();
        // A tap with no listener set must not throw.
        button(rv, 2).performClick(); // no listener yet: nothing to report
        adapter.setRvItemOnclickListener((position, data, view) -> {
            heard.add(position);
            heard.add(data);
            heard.add(view);
        });
        // The view is fetched once so the listener's view argument can be compared by identity.
        TextView third = button(rv, 2);
        third.performClick();
        assertEquals(3, heard.size());
        assertEquals(2, heard.get(0));
        // The data passed is the tag object from the list given to updata, not a copy of it.
        assertSame(next.get(2), heard.get(1));
        assertSame(third, heard.get(2));
    }
}
