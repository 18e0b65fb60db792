package cn.briroza.robot.utils;

/**
 * Recorder helper; ShopFragment only keeps a field of this type.
 */
public class recorderutil {
}
