/*
 * Opens JuBaoActivity against the stub servers and drives the report form. Three static helpers
 * are also used by JuBaoActivityStoppedServerTest: open starts the servers and then the activity,
 * fill checks the fourth radio button and types a reason and email, and submit taps the button. A
 * complete form posts and closes with str7. Missing fields are reported one at a time in the order
 * type, description, email.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.briroza.robot.Await;
import cn.briroza.robot.R;
import cn.briroza.stub.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The report form's checks and its post to Const.FEEDBACK_SAVE. */
@RunWith(RobolectricTestRunner.class)
public class JuBaoActivityTest {

    static JuBaoActivity open() {
        Servers.start();
        return Robolectric.buildActivity(JuBaoActivity.class).setup().get();
    }

    /** Taps the form's submit button (android:onClick="doClick"). */
    static void submit(JuBaoActivity activity) {
        // The button has no id here, so it is found by position: the last child of the form, the
        // content root's first child. A layout that adds a view after it breaks submit.
        ViewGroup root = activity.findViewById(android.R.id.content);
        ViewGroup form = (ViewGroup) root.getChildAt(0);
        form.getChildAt(form.getChildCount() - 1).performClick();
    }

    static void fill(JuBaoActivity activity) {
        ((RadioButton) activity.radio.getChildAt(3)).setChecked(true);
        activity.etReason.setText("盗用了别人的录音");
        activity.etEmail.setText("parent@example.cn");
    }

    @Test
    public void reportIsPostedAndTheFormCloses() {
        JuBaoActivity activity = open();
        fill(activity);
        submit(activity);
        // The post completes off the test thread, so the test waits for the activity to finish
        // instead of asserting at once.
        Await.until(activity::isFinishing);
        assertEquals(activity.getString(R.string.str7), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typeThenDescriptionThenEmailAreRequired() {
        JuBaoActivity activity = open();
        submit(activity);
        assertEquals(activity.getString(R.string.str4), ShadowToast.getTextOfLatestToast());
        ((RadioButton) activity.radio.getChildAt(0)).setChecked(true);
        activity.etEmail.setText("parent@example.cn");
        submit(activity);
        assertEquals(activity.getString(R.string.str5), ShadowToast.getTextOfLatestToast());
        activity.etReason.setText("内容不适合儿童");
        // An email of only spaces is still refused with str6, so blank text counts as missing.
        activity.etEmail.setText("  ");
        submit(activity);
        assertEquals(activity.getString(R.string.str6), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
