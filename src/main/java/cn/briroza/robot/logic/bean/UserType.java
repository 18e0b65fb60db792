package cn.briroza.robot.logic.bean;

/**
 * A kind of user (its description is what item_user_type shows).
 */
public class UserType {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
