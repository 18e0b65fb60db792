/*
 * Drives the password reset screen, reusing the registration layout and RegisterLogic under a
 * reset title. Clicks are routed to onClick. The verify-code button checks the phone number and
 * asks RegisterLogic to send a code. The login button runs the same local password and code checks
 * as sign-up, then calls Resetaccount. The country picker, started with request code 1002, fills
 * phonecode with the returned dialing code, and the back arrow always closes the screen.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityRegisterBinding;
import cn.briroza.robot.edu.ui.ServieceActivity;
import cn.briroza.robot.logic.RegisterLogic;
import cn.briroza.robot.utils.PhoneFormatCheckUtils;
import cn.briroza.xframework.core.common.assist.Toastor;

public class ResetPasswordActivity extends BasicActivity<ActivityRegisterBinding> {
    /**
     * Built in createViewBinding from this activity and its binding, so it is null until that
     * callback has run.
     */
    RegisterLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void createViewBinding() {
        mLogic = new RegisterLogic(this,mViewDataBinding);
        mViewDataBinding.setClickListener(this);

        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.reset));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no second step here, so back simply finishes the activity.
                finish();
            }
        });
    }

    /**
     * 点击事件操作处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.get_verify_code:
                // Follows the same order as sign-up. An empty number gets a singleton toast, and
                // an illegal one gets a toast with no request. A legal one triggers sendcode and
                // restyles the button with the primary text color and the baisebanyuan background.
                String phone =mViewDataBinding.mobile.getText().toString();
                if (!TextUtils.isEmpty(mViewDataBinding.mobile.getText().toString())) {
                    if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                        new Toastor(this).showToast(getString(R.string.inputcorrectphone));
                        break;
                    }
                    mLogic.sendcode(phone);
                    mViewDataBinding.getVerifyCode.setTextColor(getResources().getColor(R.color.newcolorPrimary));
                    mViewDataBinding.getVerifyCode.setBackground(getDrawable(R.drawable.baisebanyuan));


                } else {
                    new Toastor(this).showSingletonToast(getString(R.string.phoneisnull));
                }
                break;
            case R.id.login:
                // A password under 6 characters (5, say) or an empty code field shows a toast and
                // returns early, so Resetaccount runs only when both checks pass.
                if (mViewDataBinding.password.getText().length()<6){
                    new Toastor(this).showToast(getString(R.string.password6));
                    return;
                }
                if (mViewDataBinding.verifyCodeEt.getText().toString().equals("")){
                    new Toastor(this).showToast(getString(R.string.textcode));
                    return;
                }
                mLogic.Resetaccount();
                break;

            case R.id.user_protocol:
                // The type extra tells ServieceActivity which agreement to display.
                Intent intent = new Intent(this, ServieceActivity.class);
                intent.putExtra("type", "user-agreement");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.privacy_protocol:
                Intent intent1 = new Intent(this, ServieceActivity.class);
                intent1.putExtra("type", "privacy-agreement");
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.phonecode:
                Intent intent2 = new Intent();
                intent2.setClass(this,CountryActivity.class);
                // The value 1002 must match the request code checked in onActivityResult.
                startActivityForResult(intent2,1002);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 1002 writes countryNumber into phonecode. Every result is
        // then passed on to the superclass.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");
            mViewDataBinding.phonecode.setText(countryNumber);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
