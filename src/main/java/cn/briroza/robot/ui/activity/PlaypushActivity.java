package cn.briroza.robot.ui.activity;

import android.app.Activity;

/**
 * The play screen of a pushed song list (extras songlist, position, songurl, albumgbg, isfloat). The first commit only starts it and gives it no behaviour.
 */
public class PlaypushActivity extends Activity {
}
