package cn.briroza.robot.ui.activity;

import android.app.Activity;

/**
 * The play screen of the Naner player (extra isfloat). The app starts it; it has no behaviour of its own.
 */
public class NanerPlaypushActivity extends Activity {
}
