package cn.briroza.robot;

import android.app.Application;

/**
 * The app's Application. Screens and helpers reach the application context through getInstance().
 */
public class PluginAPP extends Application {
    private static PluginAPP instance;

    public static PluginAPP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
