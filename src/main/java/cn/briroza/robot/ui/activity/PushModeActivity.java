package cn.briroza.robot.ui.activity;

import android.app.Activity;

/**
 * The push-mode screen (Ximalaya). The first commit only starts it and gives it no behaviour.
 */
public class PushModeActivity extends Activity {
}
