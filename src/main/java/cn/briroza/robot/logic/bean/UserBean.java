package cn.briroza.robot.logic.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cn.briroza.robot.BR;

/**
 * A user the robot is shared with; item_share_people shows the mobile number and follows its
 * change (BR.mobile).
 */
public class UserBean extends BaseObservable {
    private String mobile;

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }
}
