package cn.briroza.robot.ui.activity;

import android.app.Activity;

/**
 * The learning screen of a category list (extras sublist, sublistpost, labelId, title). The app starts it; it has no behaviour of its own.
 */
public class LearningActivity extends Activity {
}
