package cn.briroza.robot.logic;

import android.app.Activity;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivityRegisterBinding;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

/**
 * Server side of the password reset. The activity checks the fields; sendcode asks the server to
 * text a code, Resetaccount sets the new password for phone and code. Accepted: a toast and the
 * screen closes. Refused: the server's message is shown and the screen stays.
 */
public class RegisterLogic {
    private final Activity mActivity;
    private final ActivityRegisterBinding mBinding;

    public RegisterLogic(Activity activity, ActivityRegisterBinding binding) {
        mActivity = activity;
        mBinding = binding;
    }

    public void sendcode(String phone) {
        sendcode(mActivity, phone);
    }

    /** Asks the server to text a code to phone; registration asks the same way. */
    static void sendcode(final Activity activity, String phone) {
        StringReqeust stringReqeust = new StringReqeust(Const.SEND_CODE);
        stringReqeust.add("phone", phone);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                new Toastor(activity).showToast(activity.getString(R.string.codesent));
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                new Toastor(activity).showToast(message);
            }
        });
    }

    public void Resetaccount() {
        StringReqeust stringReqeust = new StringReqeust(Const.RESET_PASSWORD);
        stringReqeust.add("phone", mBinding.mobile.getText().toString());
        stringReqeust.add("password", mBinding.password.getText().toString());
        stringReqeust.add("code", mBinding.verifyCodeEt.getText().toString());
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                new Toastor(mActivity).showToast(mActivity.getString(R.string.resetsuccess));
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
