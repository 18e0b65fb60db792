package cn.briroza.robot.logic.bean;

/**
 * EventBus event that closes the overlay of NanerFloatingService.
 */
public class NanerPlayerQuietEvent {
}
