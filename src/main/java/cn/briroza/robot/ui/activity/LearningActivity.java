package cn.briroza.robot.ui.activity;

import android.app.Activity;

/**
 * The learning screen of a category list (extras sublist, sublistpost, labelId, title). The first commit only starts it and gives it no behaviour.
 */
public class LearningActivity extends Activity {
}
