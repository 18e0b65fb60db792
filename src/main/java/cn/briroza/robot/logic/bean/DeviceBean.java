package cn.briroza.robot.logic.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cn.briroza.robot.BR;

/**
 * A robot bound to the user: its mid (serial) and the name shown for it. Part of the saved login
 * (LoginInfoBean.device) and shown by item_device, which follows a rename (BR.midName).
 */
public class DeviceBean extends BaseObservable {
    private String mid;
    private String midName;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
        notifyChange();
    }

    @Bindable
    public String getMidName() {
        return midName;
    }

    public void setMidName(String midName) {
        this.midName = midName;
        notifyPropertyChanged(BR.midName);
    }
}
