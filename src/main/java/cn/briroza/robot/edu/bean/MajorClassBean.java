package cn.briroza.robot.edu.bean;

/**
 * Major classes; Majors is the user variable of moremajor_item (no member of it is read).
 */
public class MajorClassBean {

    public static class Majors {
    }
}
