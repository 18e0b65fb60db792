package cn.briroza.robot.ui.activity;

import android.app.Activity;

/**
 * The play screen of a pushed song list (extras songlist, position, songurl, albumgbg, isfloat). The app starts it; it has no behaviour of its own.
 */
public class PlaypushActivity extends Activity {
}
