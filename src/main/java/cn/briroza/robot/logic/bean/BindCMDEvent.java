package cn.briroza.robot.logic.bean;

/**
 * EventBus event posted by NettyManager when the push server sends a command for the user, such
 * as 121000 (bind) with the mid of the robot that has joined the user's Wi-Fi.
 */
public class BindCMDEvent {
    private int cmd;
    private String mid;

    public BindCMDEvent(int cmd, String mid) {
        this.cmd = cmd;
        this.mid = mid;
    }

    public int getCmd() {
        return cmd;
    }

    public String getMid() {
        return mid;
    }
}
