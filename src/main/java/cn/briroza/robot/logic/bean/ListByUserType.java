package cn.briroza.robot.logic.bean;

/**
 * One entry of the user-type list (item_user_type).
 */
public class ListByUserType {
    private UserType userType;

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }
}
