package cn.briroza.robot.logic.bean;

/**
 * The logged-in user: the token sent with every request, the user id and the bound robot (null
 * while no robot is bound). Kept by APPDataPersistent.
 */
public class LoginInfoBean {
    private String token;
    private String uid;
    private DeviceBean device;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }
}
