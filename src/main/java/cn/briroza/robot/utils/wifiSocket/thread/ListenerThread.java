package cn.briroza.robot.utils.wifiSocket.thread;

/**
 * Type of HBWifiActivity's listenerThread field, which the app never assigns: the app only
 * connects to the robot (ConnectThread) and listens on no socket of its own.
 */
public class ListenerThread {
}
