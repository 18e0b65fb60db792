/*
 * Holds an app's name and its launch count as a plain record, with no change notification for
 * bound views.
 */
package cn.briroza.robot.logic.bean;

/**
 * How often an app was launched (item_baobao_rz).
 */
public class UsageBean {
    private String appName;
    private int launchCount;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }
}
