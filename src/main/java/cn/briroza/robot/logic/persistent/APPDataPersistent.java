/*
 * Stores the single logged-in LoginInfoBean as one JSON string in a private preferences file. It
 * reads and parses that string on every get, so each call returns a new object, and changing it
 * saves nothing until setLoginInfoBean is called.
 */
package cn.briroza.robot.logic.persistent;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.logic.bean.LoginInfoBean;

/**
 * Keeps the login (LoginInfoBean as JSON) in SharedPreferences, so it survives restarts.
 * getLoginInfoBean() is null while nobody is logged in.
 */
public class APPDataPersistent {
    private static final String FILE_NAME = "app_data";
    private static final String KEY_LOGIN = "login_info";
    private static final APPDataPersistent instance = new APPDataPersistent();

    public static APPDataPersistent getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return PluginAPP.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public LoginInfoBean getLoginInfoBean() {
        String json = prefs().getString(KEY_LOGIN, null);
        return json == null ? null : JSON.parseObject(json, LoginInfoBean.class);
    }

    /**
     * apply() writes to disk in the background, but a get that follows in the same process already
     * sees the new string, because the in-memory preferences update at once.
     */
    public void setLoginInfoBean(LoginInfoBean loginInfoBean) {
        prefs().edit().putString(KEY_LOGIN, JSON.toJSONString(loginInfoBean)).apply();
    }
}
