package cn.briroza.robot.ui.activity;

import android.app.Activity;

/**
 * The play screen of the Naner player (extra isfloat). The first commit only starts it and gives it no behaviour.
 */
public class NanerPlaypushActivity extends Activity {
}
