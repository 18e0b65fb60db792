package cn.briroza.robot.logic;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivityRegisteronlyBinding;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

/**
 * Server side of registration. The activity checks the fields of step one; sendcode asks the
 * server to text a code, comfirm registers phone, password and code with the step-two sex, birth
 * date and name. Accepted: the login is saved and MainActivity opens. Refused: the server's
 * message is shown and the screen stays.
 */
public class RegisteronlyLogic {
    private final Activity mActivity;
    private final ActivityRegisteronlyBinding mBinding;

    public RegisteronlyLogic(Activity activity, ActivityRegisteronlyBinding binding) {
        mActivity = activity;
        mBinding = binding;
    }

    public void sendcode(String phone) {
        RegisterLogic.sendcode(mActivity, phone);
    }

    public void comfirm() {
        String sex = mBinding.boyIcon.isChecked() ? "男" : mBinding.girlIcon.isChecked() ? "女" : "";
        StringReqeust stringReqeust = new StringReqeust(Const.REGISTER);
        stringReqeust.add("phone", mBinding.mobile.getText().toString());
        stringReqeust.add("password", mBinding.password.getText().toString());
        stringReqeust.add("code", mBinding.verifyCodeEt.getText().toString());
        stringReqeust.add("sex", sex);
        stringReqeust.add("birth", mBinding.tvBirth.getText().toString());
        stringReqeust.add("name", mBinding.tvName.getText().toString());
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                APPDataPersistent.getInstance().setLoginInfoBean(JSON.parseObject(result.getResult(), LoginInfoBean.class));
                mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                mActivity.finish();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                new Toastor(mActivity).showToast(message);
            }
        });
    }
}
