package cn.briroza.robot.logic.bean;

/**
 * The data variable of activity_set_shenfen; no view reads a member of it.
 */
public class EquipmentGet {
}
