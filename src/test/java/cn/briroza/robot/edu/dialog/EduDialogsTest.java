/*
 * Shows each edu dialog over a fresh activity and drives it through its views by id, checking the
 * text it shows, the selection rules it enforces, and what its confirm listener receives. Listener
 * calls are logged as strings in heard, so each test asserts both the values and the number of
 * calls. The dialogs are reused across show calls to check that dismissing and showing again keeps
 * their state.
 */
package cn.briroza.robot.edu.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.DayScheduleBean;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** The five edu dialogs, their checks and their listeners. */
@RunWith(RobolectricTestRunner.class)
public class EduDialogsTest {
    /**
     * A fixed instant; the expected time text is formatted in the default zone just as the dialogs
     * do, so the tests hold in any zone.
     */
    private static final long START = 1700000000000L;
    /**
     * JUnit creates a new instance for each test, so this log starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads a TextView from the dialog's content by id; the cast fails if the id names another
     * view type.
     */
    private static String text(BaseDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(BaseDialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void tryClassButtonClosesDialogAndActivity() {
        DialogGetTryClass dialog = new DialogGetTryClass(activity);
        dialog.show();
        click(dialog, R.id.buttonyueke);
        // The trial-class button both dismisses the dialog and finishes its host activity.
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dateDialogConfirmsThePreselectedOrTappedClassHour() {
        MyClassBean bean = new MyClassBean();
        List<MyClassBean.Classhours> hours = new ArrayList<>();
        // Ids are offset per index so the listener string shows which hour was chosen; for
        // example, index 2 gives course 12, class hour 22 and type 2, so with schedule 7 it yields
        // 12/7/22/2.
        for (int i = 0; i < 3; i++) {
            MyClassBean.Classhours hour = new MyClassBean.Classhours();
            hour.setCourseName("course" + i);
            hour.setCourseId(10 + i);
            hour.setId(20 + i);
            hour.setCourseType(i);
            hours.add(hour);
        }
        bean.setClasshours(hours);
        DayScheduleBean.Schedules slot = new DayScheduleBean.Schedules();
        slot.setId(7);
        slot.setStartTime(START);
        DialogDate dialog = new DialogDate(activity, bean, slot, "Ms Li");
        dialog.setRvItemOnclickListener((courseId, scheduleId, classhourId, courseType) ->
                heard.add(courseId + "/" + scheduleId + "/" + classhourId + "/" + courseType));
        dialog.show();

        assertEquals("Ms Li", text(dialog, R.id.teachername));
        assertEquals(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(START), text(dialog, R.id.time));
        ViewGroup tags = (ViewGroup) dialog.findViewById(R.id.tagview);
        assertEquals(3, tags.getChildCount());
        assertEquals("course2", ((TextView) tags.getChildAt(2)).getText().toString());
        // The first class hour is selected before any tap.
        assertTrue(tags.getChildAt(0).isSelected());

        click(dialog, R.id.yes);
        // Confirming at once reports the preselected first hour: course 10, schedule 7, class hour
        // 20, type 0.
        assertEquals(List.of("10/7/20/0"), heard);
        assertFalse(dialog.isShowing());

        dialog.show();
        // The same tag views survive a dismiss and a new show, and a tap moves the selection so
        // only one tag stays selected.
        tags.getChildAt(2).performClick();
        assertFalse(tags.getChildAt(0).isSelected());
        assertTrue(tags.getChildAt(2).isSelected());
        click(dialog, R.id.yes);
        assertEquals("12/7/22/2", heard.get(1));

        dialog.show();
        click(dialog, R.id.no);
        assertFalse(dialog.isShowing());
        // Pressing no dismisses without calling the listener, so the log keeps its two entries.
        assertEquals(2, heard.size());
    }

    @Test
    public void experienceNeedsAGradeThenALevel() {
        DialogGetExperience dialog = new DialogGetExperience(activity, "msg");
        dialog.setRvItemOnclickListener((classNum, levelNum) -> heard.add(classNum + "/" + levelNum));
        dialog.show();

        click(dialog, R.id.yes);
        // Confirming with nothing chosen shows the grade prompt toast and does not call the
        // listener.
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.class7);
        // Grades are single choice: tapping class4 after class7 leaves only class4 selected.
        click(dialog, R.id.class4);
        click(dialog, R.id.yes);
        assertEquals("请选择基础", ShadowToast.getTextOfLatestToast());
        // A grade alone is not enough: the level prompt appears and the dialog stays open.
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.class4).isSelected());
        assertFalse(dialog.findViewById(R.id.class7).isSelected());

        click(dialog, R.id.level1);
        click(dialog, R.id.level6);
        assertFalse(dialog.findViewById(R.id.level1).isSelected());
        click(dialog, R.id.yes);
        // The listener gets the numbers of the chosen grade and level views, 4 and 6, and the
        // earlier level1 tap is replaced.
        assertEquals(List.of("4/6"), heard);
        assertFalse(dialog.isShowing());

        // Without a listener the complete choice still closes the dialog.
        DialogGetExperience bare = new DialogGetExperience(activity, null);
        bare.show();
        click(bare, R.id.class10);
        click(bare, R.id.level2);
        click(bare, R.id.yes);
        assertFalse(bare.isShowing());
    }

    @Test
    public void enterTipsShowsBothLinesAndConfirmsWithZero() {
        DialogEnterTips dialog = new DialogEnterTips(activity, "first", null);
        dialog.setRvItemOnclickListener(position -> heard.add("tips " + position));
        dialog.show();
        assertEquals("first", text(dialog, R.id.tips));
        // A null second line is shown as the text null rather than an empty view.
        assertEquals("null", text(dialog, R.id.tiptwo));
        click(dialog, R.id.no);
        assertFalse(dialog.isShowing());
        assertTrue(heard.isEmpty());

        dialog.show();
        click(dialog, R.id.yes);
        // The tips dialog's confirm passes 0, and only yes calls the listener.
        assertEquals(List.of("tips 0"), heard);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelShowsTheSubscriptionAndConfirmsItsId() {
        StudentSchedueBean.Subscriptions subscription = new StudentSchedueBean.Subscriptions();
        subscription.setTeacherName("Mr Wang");
        subscription.setCourseName("Phonics");
        subscription.setStartTime(START);
        subscription.setSubscribeId(42);
        DialogCancel dialog = new DialogCancel(activity, subscription);
        dialog.setRvItemOnclickListener(id -> heard.add("cancel " + id));
        dialog.show();
        assertEquals("Mr Wang", text(dialog, R.id.teachername));
        assertEquals("Phonics", text(dialog, R.id.classname));
        assertEquals(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(START), text(dialog, R.id.time));
        click(dialog, R.id.yes);
        // Confirming passes the subscription's subscribe id and then dismisses the dialog.
        assertEquals(List.of("cancel 42"), heard);
        assertFalse(dialog.isShowing());
    }
}
