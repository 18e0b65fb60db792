/*
 * Shows a centred waiting text, posts the robot id from the intent to the bind endpoint with the
 * stored login token, and closes itself whichever way the reply goes. On success the returned
 * device is set on the stored login and saved back. On failure the server's message is toasted.
 * Either callback ends in finish(), so the screen lives for one request.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;

/**
 * Binds the robot of Const.EXTRA_MID to the logged-in user on the server and keeps it in the
 * login. Answers RESULT_OK when bound, RESULT_CANCELED when the server refuses.
 */
public class AddDeviceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView state = new TextView(this);
        state.setGravity(Gravity.CENTER);
        state.setText("正在绑定设备…");
        setContentView(state);
        // getStringExtra returns null when the caller set no Const.EXTRA_MID.
        bindDevice(getIntent().getStringExtra(Const.EXTRA_MID));
    }

    private void bindDevice(String mid) {
        // The login is read once here, and the same object is updated in onSucceed. The saved
        // login therefore keeps its token and other fields, and only its device changes.
        final LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        StringReqeust stringReqeust = new StringReqeust(Const.BIND_DEVICE);
        stringReqeust.add("mid", mid);
        stringReqeust.addHeader("token", loginInfoBean.getToken());
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                // result holds the reply's "data" as JSON text, as DefaultResponseListener passes
                // it, and is parsed here into the device.
                loginInfoBean.setDevice(JSON.parseObject(result.getResult().toString(), DeviceBean.class));
                APPDataPersistent.getInstance().setLoginInfoBean(loginInfoBean);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("bind " + message);
                Toast.makeText(AddDeviceActivity.this, message, Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
