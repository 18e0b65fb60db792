package cn.briroza.robot.utils;

import android.content.Context;

import cn.briroza.robot.PluginAPP;

/**
 * The application context, for inflating views outside an activity.
 */
public class UIUtils {
    public static Context getContext() {
        return PluginAPP.getInstance();
    }
}
