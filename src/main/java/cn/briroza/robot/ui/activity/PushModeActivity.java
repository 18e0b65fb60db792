package cn.briroza.robot.ui.activity;

import android.app.Activity;

/**
 * The push-mode screen (Ximalaya). The app starts it; it has no behaviour of its own.
 */
public class PushModeActivity extends Activity {
}
