package cn.briroza.robot.logic.bean;

/**
 * EventBus event that closes the player overlay of FloatingService.
 */
public class PlayerQuietEvent {
}
